/*
 * Connects HealthProfessionalActivity's toolbar field and its connect and know-more buttons to the
 * inflated view. Clicks pass through DebouncedClickListener to connect() and knowMoreButton().
 * unbind clears the target's toolbar field and removes both listeners, so the views stop holding a
 * reference to the activity.
 */
package com.ui.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.google.android.gms.R;

import unnamed.DebouncedClickListener;
import butterknife.internal.Utils;

public class HealthProfessionalActivity_ViewBinding implements Unbinder {
  private HealthProfessionalActivity target;

  private View connectButtonView;

  private View knowMoreButtonView;

  @UiThread
  public HealthProfessionalActivity_ViewBinding(HealthProfessionalActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The layout must contain both button ids, because each lookup result is used without a null
    // check, unlike the optional toolbar lookup.
    connectButtonView = source.findViewById(com.lorlemex.android.R.id.connectButton);
    connectButtonView.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View view) {
        target.connect();
      }
    });
    knowMoreButtonView = source.findViewById(com.lorlemex.android.R.id.know_more_button);
    knowMoreButtonView.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View view) {
        target.knowMoreButton();
      }
    });
  }

  @Override
  public void unbind() {
    HealthProfessionalActivity target = this.target;
    this.target = null;

    target.mToolbar = null;

    connectButtonView.setOnClickListener(null);
    connectButtonView = null;
    knowMoreButtonView.setOnClickListener(null);
    knowMoreButtonView = null;
  }
}

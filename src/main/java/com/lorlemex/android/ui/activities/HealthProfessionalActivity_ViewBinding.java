/*
 * Binds HealthProfessionalActivity's toolbar and its two button handlers, connect and
 * knowMoreButton. connect_button is optional, so a layout without it still binds and then has no
 * connect handler; know_more_button is required. unbind nulls the toolbar field and detaches
 * whichever listeners were set.
 */
package com.lorlemex.android.ui.activities;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lorlemex.android.R;

/**
 * Binds HealthProfessionalActivity's annotated fields and click handlers to views in the given root; unbind drops them.
 */
public class HealthProfessionalActivity_ViewBinding implements Unbinder {
  private HealthProfessionalActivity target;

  /**
   * Stays null when the layout has no connect_button.
   */
  private View connectbuttonView;

  private View knowmorebuttonView;

  @UiThread
  public HealthProfessionalActivity_ViewBinding(HealthProfessionalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthProfessionalActivity_ViewBinding(final HealthProfessionalActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Plain findViewById, not a required lookup: a missing view yields null instead of an
    // exception.
    view = source.findViewById(R.id.connect_button);
    if (view != null) {
      connectbuttonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.connect();
        }
      });
    }
    // Bound only for its click method; no field of the activity receives this view.
    view = Utils.findRequiredView(source, R.id.know_more_button, "method 'knowMoreButton'");
    knowmorebuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.knowMoreButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthProfessionalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    // The null check matches the optional lookup; without it unbind would throw on layouts lacking
    // the button.
    if (connectbuttonView != null) {
      connectbuttonView.setOnClickListener(null);
      connectbuttonView = null;
    }
    knowmorebuttonView.setOnClickListener(null);
    knowmorebuttonView = null;
  }
}

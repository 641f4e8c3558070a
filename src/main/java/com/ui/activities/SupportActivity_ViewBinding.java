/*
 * Wires SupportActivity's views for the given root view. The toolbar field is filled, and both
 * buttons get debounced click listeners that call sendEmail and visitWeb on the target. unbind
 * reverses this only once: it clears the toolbar reference and detaches both listeners, and a
 * second call throws.
 */
package com.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.google.android.gms.R;

import unnamed.DebouncedClickListener;
import butterknife.internal.Utils;

public class SupportActivity_ViewBinding implements Unbinder {
  private SupportActivity target;

  private View sendEmailView;

  private View visitWebView;

  @UiThread
  public SupportActivity_ViewBinding(final SupportActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar lookup is optional, but both button ids are read with findViewById and used at
    // once, so source must contain them.
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = source.findViewById(com.lorlemex.android.R.id.sendEmailbutton);
    sendEmailView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.sendEmail();
      }
    });
    view = source.findViewById(com.lorlemex.android.R.id.visitWebButton);
    visitWebView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.visitWeb();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold
    // callbacks that reach the activity.
    sendEmailView.setOnClickListener(null);
    sendEmailView = null;
    visitWebView.setOnClickListener(null);
    visitWebView = null;
  }
}

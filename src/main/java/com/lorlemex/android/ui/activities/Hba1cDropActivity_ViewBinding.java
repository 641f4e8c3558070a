/*
 * Binds the four view fields of Hba1cDropActivity and wires accept_button to
 * onClickAcceptButton(), undoing both in unbind(). The button has no field in the activity, so
 * this binding keeps its own reference in acceptButtonView only to remove the listener later.
 */
package com.lorlemex.android.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlemex.android.R;

public class Hba1cDropActivity_ViewBinding implements Unbinder {
  private Hba1cDropActivity target;

  private View acceptButtonView;

  public Hba1cDropActivity_ViewBinding(Hba1cDropActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Hba1cDropActivity_ViewBinding(final Hba1cDropActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or of another class, naming the field in
    // the message. Utils here is the binding library's helper, not the app's Utils used by the
    // activity.
    target.controlsTextView = Utils.findRequiredViewAsType(source, R.id.controls_textView, "field 'controlsTextView'", TextView.class);
    target.hba1cTextView = Utils.findRequiredViewAsType(source, R.id.hba1c_message, "field 'hba1cTextView'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLottieAnimation = Utils.findRequiredViewAsType(source, R.id.lottieAnimation, "field 'mLottieAnimation'", LottieAnimationView.class);
    View view;
    // The description names only the method because this view is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.accept_button, "method 'onClickAcceptButton'");
    acceptButtonView = view;
    // The debouncing listener ignores repeat clicks that arrive before the first has been handled,
    // so a quick double tap calls onClickAcceptButton() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAcceptButton();
      }
    });
  }

  @Override
  public void unbind() {
    Hba1cDropActivity target = this.target;
    // A second unbind() finds target already null and throws rather than touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.controlsTextView = null;
    target.hba1cTextView = null;
    target.mToolbar = null;
    target.mLottieAnimation = null;

    // Detaching the listener stops a late click from calling finish() on an activity whose
    // bindings are gone.
    acceptButtonView.setOnClickListener(null);
    acceptButtonView = null;
  }
}

/*
 * Binds the email field, the toolbar and the send button of ForgotPasswordActivity, and routes
 * debounced taps on the button to onClickSendButton. The button view is kept here so unbind can
 * detach its listener after nulling the fields; unbind may run once.
 */
package com.lorlemex.android.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lorlemex.android.R;

/**
 * Binds ForgotPasswordActivity's annotated fields and click handlers to views in the given root; unbind drops them.
 */
public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View sendLinkButtonView;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email_edittext, "field 'emailEditText'", EditText.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Required: a layout without sendLinkButton fails with an exception naming both the field and
    // the method.
    target.sendLinkButton = Utils.castView(view = Utils.findRequiredView(source, R.id.sendLinkButton, "field 'sendLinkButton' and method 'onClickSendButton'"), R.id.sendLinkButton, "field 'sendLinkButton'", Button.class);
    sendLinkButtonView = view;
    // A repeated tap arriving before the first is handled is dropped, so one quick double tap
    // calls onClickSendButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEditText = null;
    target.mToolbar = null;
    target.sendLinkButton = null;

    // Detaching the listener releases the activity held by the anonymous class.
    sendLinkButtonView.setOnClickListener(null);
    sendLinkButtonView = null;
  }
}

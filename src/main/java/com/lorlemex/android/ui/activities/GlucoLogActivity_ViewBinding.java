/*
 * Binds GlucoLogActivity's toolbar, progress bar, code group, message text, image and OtpTextView,
 * and routes debounced taps on the send button to onClickSendButton. unbind nulls those seven
 * fields and detaches the button's listener; it may run once.
 */
package com.lorlemex.android.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import in.aabhasjindal.otptextview.OtpTextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lorlemex.android.R;

/**
 * Binds GlucoLogActivity's annotated fields and click handlers to views in the given root; unbind drops them.
 */
public class GlucoLogActivity_ViewBinding implements Unbinder {
  private GlucoLogActivity target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View sendLinkButtonView;

  @UiThread
  public GlucoLogActivity_ViewBinding(GlucoLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlucoLogActivity_ViewBinding(final GlucoLogActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The field names differ from their ids: progressBar is bound to progressBar13, codeScreen to
    // group and glucomenImageView to imageView10.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar13, "field 'progressBar'", ProgressBar.class);
    // A Group toggles its referenced views together without being their parent.
    target.codeScreen = Utils.findRequiredViewAsType(source, R.id.group, "field 'codeScreen'", Group.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.glucomenImageView = Utils.findRequiredViewAsType(source, R.id.imageView10, "field 'glucomenImageView'", ImageView.class);
    // An OtpTextView, a code-entry widget from an external library, is looked up like any other
    // view.
    target.codigo = Utils.findRequiredViewAsType(source, R.id.codigo, "field 'codigo'", OtpTextView.class);
    // Required: a missing button throws with both the field and the method named.
    target.sendLinkButton = Utils.castView(view = Utils.findRequiredView(source, R.id.sendLinkButton, "field 'sendLinkButton' and method 'onClickSendButton'"), R.id.sendLinkButton, "field 'sendLinkButton'", Button.class);
    sendLinkButtonView = view;
    // A second tap before the first is handled is dropped.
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
    GlucoLogActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.progressBar = null;
    target.codeScreen = null;
    target.msg = null;
    target.glucomenImageView = null;
    target.codigo = null;
    target.sendLinkButton = null;

    // Releases the activity captured by the listener.
    sendLinkButtonView.setOnClickListener(null);
    sendLinkButtonView = null;
  }
}

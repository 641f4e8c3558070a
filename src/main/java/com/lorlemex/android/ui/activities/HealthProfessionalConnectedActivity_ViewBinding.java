/*
 * Binds the annotated fields of HealthProfessionalConnectedActivity to views under a root and
 * wires the disconnect button to target.disconnect. The one-argument constructor uses the window's
 * decor view as that root. unbind clears every bound field and the stored click view, and it can
 * run only once.
 */
package com.lorlemex.android.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlemex.android.R;

public class HealthProfessionalConnectedActivity_ViewBinding implements Unbinder {
  private HealthProfessionalConnectedActivity target;

  private View view7f090230;

  @UiThread
  public HealthProfessionalConnectedActivity_ViewBinding(
      HealthProfessionalConnectedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthProfessionalConnectedActivity_ViewBinding(final HealthProfessionalConnectedActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type; the toolbar alone
    // is optional and may be left null.
    target.mHospitalTextView = Utils.findRequiredViewAsType(source, R.id.textView44, "field 'mHospitalTextView'", TextView.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.imageView26, "field 'logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.disconnect_button, "field 'disconnect_button' and method 'disconnect'");
    target.disconnect_button = Utils.castView(view, R.id.disconnect_button, "field 'disconnect_button'", TextView.class);
    // The clicked view is kept so that unbind can remove its listener later.
    view7f090230 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so fast
    // taps do not stack several confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disconnect();
      }
    });
    target.mBubbleChat = Utils.findRequiredViewAsType(source, R.id.bubble_chat, "field 'mBubbleChat'", TextView.class);
    target.chatDesc = Utils.findRequiredViewAsType(source, R.id.chat_desc, "field 'chatDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthProfessionalConnectedActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHospitalTextView = null;
    target.mToolbar = null;
    target.logo = null;
    target.disconnect_button = null;
    target.mBubbleChat = null;
    target.chatDesc = null;

    view7f090230.setOnClickListener(null);
    view7f090230 = null;
  }
}

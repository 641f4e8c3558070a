/*
 * Binds the four switches and the password button of SettingsFragment by id, and sends button
 * clicks to onClickChangePassword through a debouncing listener. The button view is also kept in
 * changePassView, so unbind can detach that listener as well as null the fields. unbind throws if
 * it runs a second time.
 */
package com.lorlemex.android.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlemex.android.R;

public final class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  private View changePassView;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    target.mDibiSwitch = Utils.findRequiredViewAsType(source, R.id.dibi_switch, "field 'mDibiSwitch'", Switch.class);
    target.mAndroidWearSwitch = Utils.findRequiredViewAsType(source, R.id.android_wear_switch, "field 'mAndroidWearSwitch'", Switch.class);
    target.mFitbitSwitch = Utils.findRequiredViewAsType(source, R.id.fitbit_switch, "field 'mFitbitSwitch'", Switch.class);
    target.mHealthConnectSwitch = Utils.findRequiredViewAsType(source, R.id.healthconnect_switch, "field 'mHealthConnectSwitch'", Switch.class);
    // The message names both the field and the method because this one view backs both; castView
    // then checks that it is a Button.
    View view = Utils.findRequiredView(source, R.id.change_password_button, "field 'changePassButton' and method 'onClickChangePassword'");
    target.changePassButton = Utils.castView(view, R.id.change_password_button, "field 'changePassButton'", Button.class);
    changePassView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one, so a double tap calls
    // onClickChangePassword only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangePassword();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDibiSwitch = null;
    target.mAndroidWearSwitch = null;
    target.mFitbitSwitch = null;
    target.mHealthConnectSwitch = null;
    target.changePassButton = null;

    // Detaching the listener stops the button from keeping the fragment reachable through the
    // anonymous click handler once bindings are cleared.
    changePassView.setOnClickListener(null);
    changePassView = null;
  }
}

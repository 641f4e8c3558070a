/*
 * Wires SettingsFragment's views for ButterKnife. It finds each required view in the inflated
 * layout, assigns it to the matching fragment field, and routes clicks on change_password_button
 * to onClickChangePassword. unbind reverses all of this once; a second call throws.
 */
package com.ui.fragments;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;

import com.lorlemex.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * Kept only so unbind can remove the click listener, because the fragment has no field for this
   * button.
   */
  private View changePasswordView;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or is not a Switch; the description string names the field in
    // that error.
    target.mAndroidWearSwitch = Utils.findRequiredViewAsType(source, R.id.android_wear_switch, "field 'mAndroidWearSwitch'",
        Switch.class);
    target.mPebbleWatchSwitch = Utils.findRequiredViewAsType(source, R.id.pebble_watch_switch, "field 'mPebbleWatchSwitch'",
        Switch.class);
    target.mFitbitSwitch = Utils.findRequiredViewAsType(source, R.id.fitbit_switch, "field 'mFitbitSwitch'", Switch.class);
    target.mGoogleFitSwitch = Utils.findRequiredViewAsType(source, R.id.googlefit_switch, "field 'mGoogleFitSwitch'", Switch.class);
    target.mVoiceSwitch = Utils.findRequiredViewAsType(source, R.id.voice_switch, "field 'mVoiceSwitch'", Switch.class);
    target.mGpsSwitch = Utils.findRequiredViewAsType(source, R.id.gps_switch, "field 'mGpsSwitch'", Switch.class);
    target.mNotificationsSwitch = Utils.findRequiredViewAsType(source, R.id.notifications_switch, "field 'mNotificationsSwitch'",
        Switch.class);
    view = Utils.findRequiredView(source, R.id.change_password_button, "method 'onClickChangePassword'");
    changePasswordView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession, so
    // one fast double tap starts a single activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickChangePassword();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // Clearing target first makes any later unbind fail fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAndroidWearSwitch = null;
    target.mPebbleWatchSwitch = null;
    target.mFitbitSwitch = null;
    target.mGoogleFitSwitch = null;
    target.mVoiceSwitch = null;
    target.mGpsSwitch = null;
    target.mNotificationsSwitch = null;

    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
  }
}

/*
 * Shows switches that mirror fields of the User held by the activity-scoped ProfileViewModel, and
 * writes each toggle back. The LiveData observer stores each emitted User and calls
 * updateSwitches, which sets every switch from its field and then attaches this fragment as the
 * change listener. onCheckedChanged records an EventTracker event, changes the same User object
 * and passes it to the host through setUser, so the host must be a ProfileActivity or the cast
 * throws. Turning GPS on may first need a runtime location permission, whose answer arrives in
 * onRequestPermissionsResult.
 */
package com.ui.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorlemex.android.database.model.User;
import com.beltafen.FitBitLogin;
import com.lorlemex.android.R;
import com.lorlemex.android.ui.activities.ForgotPasswordActivity;
import com.lorlemex.android.ui.activities.GoogleFitActivity;
import com.ui.activities.ProfileActivity;
import com.ui.viewmodel.ProfileViewModel;

import unnamed.EventTracker;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import unnamed.PermissionHelper;

public class SettingsFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

  @BindView(R.id.android_wear_switch) Switch mAndroidWearSwitch;
  @BindView(R.id.pebble_watch_switch) Switch mPebbleWatchSwitch;
  @BindView(R.id.fitbit_switch) Switch mFitbitSwitch;
  @BindView(R.id.googlefit_switch) Switch mGoogleFitSwitch;

  @BindView(R.id.voice_switch) Switch mVoiceSwitch;

  @BindView(R.id.gps_switch) Switch mGpsSwitch;

  @BindView(R.id.notifications_switch) Switch mNotificationsSwitch;

  /**
   * Latest User from the view model. The observer replaces it; the switch handlers and the
   * permission callback change it in place before handing it to the activity.
   */
  private User user;

  /**
   * Kept so onDestroyView can release the bound views. It is nulled afterwards because a second
   * unbind throws IllegalStateException.
   */
  private Unbinder unbinder;

  public static SettingsFragment newInstance() {
    SettingsFragment fragment = new SettingsFragment();
    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
    ProfileViewModel profileViewModel = ViewModelProviders.of(getActivity()).get(ProfileViewModel.class);

    unbinder = ButterKnife.bind(this, rootView);

    // The observer is tied to the fragment's lifecycle, not the view's, so it outlives
    // onDestroyView. Clearing earlier observers stops a recreated view from adding a second
    // observer to the same fragment.
    profileViewModel.getUser().removeObservers(this);
    profileViewModel.getUser().observe(this, new Observer<User>() {
      @Override public void onChanged(@Nullable User user) {
        this.handleUser(user);
      }

      public void handleUser(@Nullable User parcials) {
        user = parcials;
        updateSwitches();
      }
    });

    return rootView;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  /**
   * Integer fields map to switch states differently. Wear, pebble and notifications are on for any
   * non-zero value, and voice only for exactly 1. GPS is on when its value is 0, since
   * onCheckedChanged stores 1 for off. Ejercicio picks one exercise source: 2 checks Fitbit, 1
   * checks Google Fit and 0 leaves both off.
   */
  private void updateSwitches() {
    mAndroidWearSwitch.setChecked(user.getWear() != 0);
    mPebbleWatchSwitch.setChecked(user.getPebble() != 0);
    // Detached while the switch is set, so the change made here does not run onCheckedChanged,
    // which would open a login screen or reset ejercicio to 0.
    mFitbitSwitch.setOnCheckedChangeListener(null);
    mFitbitSwitch.setChecked(user.getEjercicio() == 2);
    mGoogleFitSwitch.setOnCheckedChangeListener(null);
    mGoogleFitSwitch.setChecked(user.getEjercicio() == 1);
    mFitbitSwitch.setOnCheckedChangeListener(this);
    mGoogleFitSwitch.setOnCheckedChangeListener(this);

    mVoiceSwitch.setChecked(user.getVoice() == 1);

    mGpsSwitch.setChecked(user.getGps() == 0);

    mNotificationsSwitch.setChecked(user.getShow_notification() != 0);

    mAndroidWearSwitch.setOnCheckedChangeListener(this);
    mPebbleWatchSwitch.setOnCheckedChangeListener(this);
    mVoiceSwitch.setOnCheckedChangeListener(this);
    mGpsSwitch.setOnCheckedChangeListener(this);
    mNotificationsSwitch.setOnCheckedChangeListener(this);
  }

  /**
   * If fine location is not yet granted, requests it with code 112 and leaves the outcome to
   * onRequestPermissionsResult. Otherwise stores 0 (GPS on) and sends the User to the activity at
   * once.
   */
  public void checkLocationPermission() {
    PermissionHelper permissionHelper = new PermissionHelper();
    if (!permissionHelper.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
      permissionHelper.requestPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, 112);
    } else {
      String[] permissions = getResources().getStringArray(R.array.active_array);
      user.setGps(0);
      ((ProfileActivity) getActivity()).setUser(user);
    }
  }

  /**
   * For code 112 every result must be granted. On the first denial it shows a toast, stores 1 and
   * unchecks the switch, then returns before setUser. If the switch was checked, unchecking fires
   * onCheckedChanged, whose off branch stores 1 and calls setUser. If the results array is empty,
   * the loop does nothing and the unchanged User is sent.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case 112:
        for (int result : grantResults) {
          if (result == PackageManager.PERMISSION_DENIED) {
            Toast.makeText(getActivity(), R.string.permisions, Toast.LENGTH_SHORT).show();

            user.setGps(1);
            mGpsSwitch.setChecked(false);
            return;
          } else {
            user.setGps(0);
          }
        }

        ((ProfileActivity) getActivity()).setUser(user);
        break;
      default:
        break;
    }
  }

  @OnClick(value = R.id.change_password_button) public void onClickChangePassword() {
    Intent intent = new Intent(getActivity(), ForgotPasswordActivity.class);
    startActivity(intent);
  }

  @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    switch (buttonView.getId()) {
      case R.id.android_wear_switch:
        EventTracker.track("Profile.AndroidWear", "Android Wear user", isChecked ? "Yes" : "No");
        user.setWear(isChecked ? 1 : 0);
        ((ProfileActivity) getActivity()).setUser(user);
        break;
      case R.id.pebble_watch_switch:
        EventTracker.track("Profile.PebbleWatch", "Pebble Watch user", isChecked ? "Yes" : "No");
        user.setPebble(isChecked ? 1 : 0);
        ((ProfileActivity) getActivity()).setUser(user);
        break;
      case R.id.fitbit_switch:
        EventTracker.track("Profile.Fitbit", "Fitbit user", isChecked ? "Yes" : "No");
        // Turning Fitbit on unchecks Google Fit. If Google Fit was on, that runs its off branch
        // below, which stores ejercicio 0 and calls setUser. This branch stores nothing itself; it
        // only opens FitBitLogin.
        if (isChecked) {
          mGoogleFitSwitch.setChecked(false);
          Intent fitbitLogin = new Intent(getActivity(), FitBitLogin.class);
          startActivity(fitbitLogin);
        } else {
          user.setEjercicio(0);
          ((ProfileActivity) getActivity()).setUser(user);
        }
        break;
      case R.id.googlefit_switch:
        EventTracker.track("Profile.GoogleFit", "Google fit user", isChecked ? "Yes" : "No");
        // Mirrors the Fitbit case: unchecking Fitbit may reset ejercicio to 0, then
        // GoogleFitActivity opens without a value being stored here.
        if (isChecked) {
          mFitbitSwitch.setChecked(false);
          Intent googleFitActivity = new Intent(getActivity(), GoogleFitActivity.class);
          startActivity(googleFitActivity);
        } else {
          user.setEjercicio(0);
          ((ProfileActivity) getActivity()).setUser(user);
        }
        break;
      case R.id.voice_switch:
        EventTracker.track("Profile.Voice", "Voice active", isChecked ? "Yes" : "No");
        user.setVoice(isChecked ? 1 : 0);
        ((ProfileActivity) getActivity()).setUser(user);
        break;
      case R.id.gps_switch:
        EventTracker.track("Profile.GPSLocation", "GPS Location active", isChecked ? "Yes" : "No");
        // Runtime permissions exist only above API 22, so older versions store 0 directly. setUser
        // below runs even while a permission request is pending, so the activity then receives the
        // User with its previous GPS value.
        if (isChecked) {
          if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            checkLocationPermission();
          } else {
            user.setGps(0);
          }
        } else {
          user.setGps(1);
        }
        ((ProfileActivity) getActivity()).setUser(user);
        break;
      case R.id.notifications_switch:
        EventTracker.track("Profile.Notifications", "Notifications active", isChecked ? "Yes" : "No");
        user.setShow_notification(isChecked ? 1 : 0);
        ((ProfileActivity) getActivity()).setUser(user);
        break;
      default:
        break;
    }
  }
}

/*
 * Plain view binding for the fragment_settings layout, with no data-binding machinery. inflate
 * creates the view tree and always routes through bind. bind finds each required child by id and
 * returns a binding holding the root ScrollView and those children. The first child not found
 * stops the search, and bind throws a NullPointerException naming that id.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Switch androidWearSwitch;

  @NonNull
  public final Switch biometrics;

  @NonNull
  public final Button changePasswordButton;

  @NonNull
  public final Switch dibiSwitch;

  @NonNull
  public final Switch fitbitSwitch;

  @NonNull
  public final Switch healthconnectSwitch;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final View visi;

  private FragmentSettingsBinding(@NonNull ScrollView rootView,
      @NonNull Switch androidWearSwitch, @NonNull Switch biometrics,
      @NonNull Button changePasswordButton, @NonNull Switch dibiSwitch,
      @NonNull Switch fitbitSwitch, @NonNull Switch healthconnectSwitch,
      @NonNull Button logoutButton, @NonNull View visi) {
    this.rootView = rootView;
    this.androidWearSwitch = androidWearSwitch;
    this.biometrics = biometrics;
    this.changePasswordButton = changePasswordButton;
    this.dibiSwitch = dibiSwitch;
    this.fitbitSwitch = fitbitSwitch;
    this.healthconnectSwitch = healthconnectSwitch;
    this.logoutButton = logoutButton;
    this.visi = visi;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attach set to false lets the root take layout params from
    // parent; attaching is done separately below. parent must be non-null when attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so after break missingId the id still
    // names the view that failed. Lookups run in field order, so if both biometrics and
    // logout_button are absent, the message names biometrics.
    missingId: {
      id = R.id.android_wear_switch;
      Switch androidWearSwitch = ViewBindings.findChildViewById(rootView, id);
      if (androidWearSwitch == null) {
        break missingId;
      }

      id = R.id.biometrics;
      Switch biometrics = ViewBindings.findChildViewById(rootView, id);
      if (biometrics == null) {
        break missingId;
      }

      id = R.id.change_password_button;
      Button changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.dibi_switch;
      Switch dibiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dibiSwitch == null) {
        break missingId;
      }

      id = R.id.fitbit_switch;
      Switch fitbitSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fitbitSwitch == null) {
        break missingId;
      }

      id = R.id.healthconnect_switch;
      Switch healthconnectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (healthconnectSwitch == null) {
        break missingId;
      }

      id = R.id.logout_button;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.visi;
      View visi = ViewBindings.findChildViewById(rootView, id);
      if (visi == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a ScrollView; any other view type throws
      // ClassCastException.
      return new FragmentSettingsBinding((ScrollView) rootView, androidWearSwitch, biometrics,
          changePasswordButton, dibiSwitch, fitbitSwitch, healthconnectSwitch, logoutButton, visi);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds the activity_dev layout and exposes its ScrollView root and two LinearLayouts
 * as final fields. Both inflate overloads end in bind. bind finds each required view beneath the
 * root and then either builds the binding or throws, naming the first absent id.
 */
package com.obveria.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obveria.nutrition.R;

public final class ActivityDevBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final LinearLayout profileSettingsLayout;

  private ActivityDevBinding(@NonNull ScrollView rootView, @NonNull LinearLayout settingsLayout, @NonNull LinearLayout profileSettingsLayout) {
    this.rootView = rootView;
    this.settingsLayout = settingsLayout;
    this.profileSettingsLayout = profileSettingsLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout itself rather than parent, and attaches it
    // separately; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed; with neither
    // view present, the error names settings_layout.
    missingId: {
      id = R.id.settings_layout;
      LinearLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.profile_settings_layout;
      LinearLayout profileSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsLayout == null) {
        break missingId;
      }

      // The root must itself be a ScrollView, otherwise this cast throws ClassCastException.
      return new ActivityDevBinding((ScrollView) rootView, settingsLayout, profileSettingsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

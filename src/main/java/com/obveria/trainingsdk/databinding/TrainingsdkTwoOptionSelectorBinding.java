/*
 * Binds the trainingsdk_two_option_selector layout: a LinearLayout root holding two
 * AppCompatToggleButton options. Both inflate overloads pass the inflated root to bind, which
 * finds the two buttons by ID and throws if either is absent. As a result, both fields are
 * non-null on every instance.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.trainingsdk.R;

public final class TrainingsdkTwoOptionSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatToggleButton option1Button;

  @NonNull
  public final AppCompatToggleButton option2Button;

  private TrainingsdkTwoOptionSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatToggleButton option1Button, @NonNull AppCompatToggleButton option2Button) {
    this.rootView = rootView;
    this.option1Button = option1Button;
    this.option2Button = option2Button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingsdkTwoOptionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkTwoOptionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here; addView attaches afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.trainingsdk_two_option_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingsdkTwoOptionSelectorBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a break reports option1Button if both buttons are
    // absent, and option2Button if only that one is.
    int id;
    missingId: {
      id = R.id.option1Button;
      // Searches only below rootView and returns null for a missing ID; a view of another class
      // throws ClassCastException here.
      AppCompatToggleButton option1Button = ViewBindings.findChildViewById(rootView, id);
      if (option1Button == null) {
        break missingId;
      }

      id = R.id.option2Button;
      AppCompatToggleButton option2Button = ViewBindings.findChildViewById(rootView, id);
      if (option2Button == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new TrainingsdkTwoOptionSelectorBinding((LinearLayout) rootView, option1Button,
          option2Button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

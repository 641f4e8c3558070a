/*
 * Keeps typed references to the root ConstraintLayout and the dismiss button of the
 * activity_nutrition_splash layout. Both inflate overloads inflate the layout, attach it to the
 * parent if asked and pass it to bind. bind looks the button up by id and throws a
 * NullPointerException that names the id when the button is missing.
 */
package com.ralleno.healthbird.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ralleno.healthbird.sdk.R;

public final class ActivityNutritionSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDismiss;

  private ActivityNutritionSplashBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnDismiss) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNutritionSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNutritionSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the inflated root itself is returned; the parent is
    // passed only so the root gets layout params that fit it.
    View root = inflater.inflate(R.layout.activity_nutrition_splash, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNutritionSplashBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left with id still holding the id that was not found, so the error
    // message can name it.
    missingId: {
      id = R.id.btn_dismiss;
      MaterialButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityNutritionSplashBinding((ConstraintLayout) rootView, btnDismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

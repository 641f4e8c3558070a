/*
 * Binds the activity_nutrition_dashboard layout, whose root is itself the FragmentContainerView
 * exposed as navContainer. inflate inflates the layout and forwards the root to bind, which does
 * no child lookup.
 */
package com.obveria.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.obveria.nutrition.R;

public final class ActivityNutritionDashboardBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView navContainer;

  private ActivityNutritionDashboardBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navContainer) {
    this.rootView = rootView;
    this.navContainer = navContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNutritionDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNutritionDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nutrition_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNutritionDashboardBinding bind(@NonNull View rootView) {
    // The check is explicit because no lookup here would otherwise fail on a null root; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // navContainer and rootView are the same object, so getRoot and navContainer return one view.
    // A root of any other type throws ClassCastException at this cast.
    FragmentContainerView navContainer = (FragmentContainerView) rootView;

    return new ActivityNutritionDashboardBinding((FragmentContainerView) rootView, navContainer);
  }
}

/*
 * Wraps the activity_weekly_menu layout, whose root is itself the one FragmentContainerView, so
 * the root and navHostFragment are the same object. inflate builds the tree and passes it to bind,
 * and bind can also be called directly on an existing tree.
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

public final class ActivityWeeklyMenuBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Same instance as rootView, because bind assigns both from one cast.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityWeeklyMenuBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeeklyMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeeklyMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only provides layout parameters; a true attachToParent with a
    // null parent fails at addView below.
    View root = inflater.inflate(R.layout.activity_weekly_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeeklyMenuBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made because the root is the container; a root that is not a
    // FragmentContainerView throws ClassCastException here.
    FragmentContainerView navHostFragment = (FragmentContainerView) rootView;

    return new ActivityWeeklyMenuBinding((FragmentContainerView) rootView, navHostFragment);
  }
}

/*
 * Binds the trainingsdk_view_bars_selector layout: a LinearLayout root holding five CustomButton
 * views, found under the IDs hard1_opt to hard5_opt. Both inflate overloads hand the inflated root
 * to bind, which checks the five IDs in order before calling the private constructor. A layout
 * missing any of them throws a NullPointerException naming the first missing ID, so an instance
 * always has all five buttons.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.trainingsdk.R;
import com.obveria.trainingsdk.legacy.CustomButton;

public final class TrainingsdkViewBarsSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton hard1Opt;

  @NonNull
  public final CustomButton hard2Opt;

  @NonNull
  public final CustomButton hard3Opt;

  @NonNull
  public final CustomButton hard4Opt;

  @NonNull
  public final CustomButton hard5Opt;

  /**
   * Private so that bind, after its null checks, is the only source of instances.
   */
  private TrainingsdkViewBarsSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton hard1Opt, @NonNull CustomButton hard2Opt,
      @NonNull CustomButton hard3Opt, @NonNull CustomButton hard4Opt,
      @NonNull CustomButton hard5Opt) {
    this.rootView = rootView;
    this.hard1Opt = hard1Opt;
    this.hard2Opt = hard2Opt;
    this.hard3Opt = hard3Opt;
    this.hard4Opt = hard4Opt;
    this.hard5Opt = hard5Opt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingsdkViewBarsSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkViewBarsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams since attachToRoot is false; when attachToParent is
    // true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.trainingsdk_view_bars_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingsdkViewBarsSelectorBinding bind(@NonNull View rootView) {
    // id is set before each search, so a break leaves the failing ID in it. Example: if hard3_opt
    // is absent, hard1_opt and hard2_opt pass, the third check breaks, and hard4_opt and hard5_opt
    // are never looked up.
    int id;
    missingId: {
      id = R.id.hard1_opt;
      // Only descendants of rootView are searched, and a missing ID gives null; a view with the ID
      // that is not a CustomButton throws ClassCastException on assignment.
      CustomButton hard1Opt = ViewBindings.findChildViewById(rootView, id);
      if (hard1Opt == null) {
        break missingId;
      }

      id = R.id.hard2_opt;
      CustomButton hard2Opt = ViewBindings.findChildViewById(rootView, id);
      if (hard2Opt == null) {
        break missingId;
      }

      id = R.id.hard3_opt;
      CustomButton hard3Opt = ViewBindings.findChildViewById(rootView, id);
      if (hard3Opt == null) {
        break missingId;
      }

      id = R.id.hard4_opt;
      CustomButton hard4Opt = ViewBindings.findChildViewById(rootView, id);
      if (hard4Opt == null) {
        break missingId;
      }

      id = R.id.hard5_opt;
      CustomButton hard5Opt = ViewBindings.findChildViewById(rootView, id);
      if (hard5Opt == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout, or this cast throws ClassCastException.
      return new TrainingsdkViewBarsSelectorBinding((LinearLayout) rootView, hard1Opt, hard2Opt,
          hard3Opt, hard4Opt, hard5Opt);
    }
    // The numeric ID is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

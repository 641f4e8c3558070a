/*
 * Inflates the trainingsdk_activity_weekly_training layout, whose FrameLayout root also serves as
 * fragmentContainer, so getRoot and fragmentContainer return the same view and bind needs no id
 * lookup.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obveria.trainingsdk.R;

/**
 * A view binding representing an XML file.
 */
public final class TrainingsdkActivityWeeklyTrainingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root itself, so adding or removing children here changes the root's own
   * children.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  private TrainingsdkActivityWeeklyTrainingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingsdkActivityWeeklyTrainingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkActivityWeeklyTrainingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the addView below and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.trainingsdk_activity_weekly_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingsdkActivityWeeklyTrainingBinding bind(@NonNull View rootView) {
    // The only failure cases are a null view, which throws a NullPointerException with message
    // rootView, and a view that is not a FrameLayout, which throws a ClassCastException at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new TrainingsdkActivityWeeklyTrainingBinding((FrameLayout) rootView, fragmentContainer);
  }
}

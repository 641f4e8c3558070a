/*
 * Binds a layout whose FrameLayout root also serves as mainContainer. bind needs no child lookup:
 * it only rejects null before it casts the root.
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

public final class TrainingsdkActivityStatsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mainContainer;

  private TrainingsdkActivityStatsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mainContainer) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingsdkActivityStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkActivityStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. If attachToParent is true, the view is added to parent by hand, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.trainingsdk_activity_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingsdkActivityStatsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mainContainer is the root view itself, not a child. Both fields refer to one instance, so
    // changes made through either one affect the same view.
    FrameLayout mainContainer = (FrameLayout) rootView;
    return new TrainingsdkActivityStatsBinding((FrameLayout) rootView, mainContainer);
  }
}

/*
 * Holds typed references to the views of the trainingsdk_fragment_stats_item layout: a BarChart, a
 * ProgressBar and the root container. inflate builds the layout and hands its root to bind, which
 * finds the two children by id and throws a NullPointerException naming the first missing id.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.obveria.trainingsdk.R;

public final class TrainingsdkFragmentStatsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarChart bargraph;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final ProgressBar progressBar;

  private TrainingsdkFragmentStatsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull BarChart bargraph, @NonNull RelativeLayout mainContainer,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bargraph = bargraph;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingsdkFragmentStatsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkFragmentStatsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trainingsdk_fragment_stats_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingsdkFragmentStatsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing bargraph is reported before the root is cast, so a layout lacking it fails with
    // NullPointerException even if its root is not a RelativeLayout.
    missingId: {
      id = R.id.bargraph;
      BarChart bargraph = ViewBindings.findChildViewById(rootView, id);
      if (bargraph == null) {
        break missingId;
      }

      // mainContainer is the root view itself, so it is cast rather than searched for, since the
      // lookup helper searches only under the root; mainContainer and rootView therefore refer to
      // the same object.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new TrainingsdkFragmentStatsItemBinding((RelativeLayout) rootView, bargraph,
          mainContainer, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the home screen layout, which has a ScrollView root holding a ConstraintLayout content
 * area and three pairs of a ShapeableImageView and a FrameLayout, named stats, training and
 * wearables. inflate builds the view tree and passes it to bind. bind finds each of the seven
 * children by id and fails with a NullPointerException naming the first one that is absent. The
 * resulting object keeps those views in final fields, so a screen can set listeners or images
 * without further lookups.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.obveria.trainingsdk.R;

public final class TrainingsdkActivityHomeBinding implements ViewBinding {
  /**
   * Private and returned as a ScrollView by getRoot; bind casts the view it is given to this type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout homeContent;

  /**
   * Each image is paired with a FrameLayout field that has the same prefix. The ids use
   * underscores, such as stats_button, while the fields use camel case.
   */
  @NonNull
  public final ShapeableImageView stats;

  @NonNull
  public final FrameLayout statsButton;

  @NonNull
  public final ShapeableImageView training;

  @NonNull
  public final FrameLayout trainingButton;

  @NonNull
  public final ShapeableImageView wearables;

  @NonNull
  public final FrameLayout wearablesButton;

  /**
   * Parameter order matches the order of the lookups in bind. The three images share a type, as do
   * the three buttons, so mixed-up arguments would still compile.
   */
  private TrainingsdkActivityHomeBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout homeContent, @NonNull ShapeableImageView stats,
      @NonNull FrameLayout statsButton, @NonNull ShapeableImageView training,
      @NonNull FrameLayout trainingButton, @NonNull ShapeableImageView wearables,
      @NonNull FrameLayout wearablesButton) {
    this.rootView = rootView;
    this.homeContent = homeContent;
    this.stats = stats;
    this.statsButton = statsButton;
    this.training = training;
    this.trainingButton = trainingButton;
    this.wearables = wearables;
    this.wearablesButton = wearablesButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingsdkActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The manual addView below requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.trainingsdk_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. For example, with R.id.training absent, the first three succeed
   * and the fourth breaks out with id set to that resource.
   */
  @NonNull
  public static TrainingsdkActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.home_content;
      ConstraintLayout homeContent = ViewBindings.findChildViewById(rootView, id);
      if (homeContent == null) {
        break missingId;
      }

      id = R.id.stats;
      ShapeableImageView stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      id = R.id.stats_button;
      FrameLayout statsButton = ViewBindings.findChildViewById(rootView, id);
      if (statsButton == null) {
        break missingId;
      }

      id = R.id.training;
      ShapeableImageView training = ViewBindings.findChildViewById(rootView, id);
      if (training == null) {
        break missingId;
      }

      id = R.id.training_button;
      FrameLayout trainingButton = ViewBindings.findChildViewById(rootView, id);
      if (trainingButton == null) {
        break missingId;
      }

      id = R.id.wearables;
      ShapeableImageView wearables = ViewBindings.findChildViewById(rootView, id);
      if (wearables == null) {
        break missingId;
      }

      id = R.id.wearables_button;
      FrameLayout wearablesButton = ViewBindings.findChildViewById(rootView, id);
      if (wearablesButton == null) {
        break missingId;
      }

      // The root must itself be a ScrollView, otherwise this cast throws ClassCastException after
      // every child has been found.
      return new TrainingsdkActivityHomeBinding((ScrollView) rootView, homeContent, stats,
          statsButton, training, trainingButton, wearables, wearablesButton);
    }
    // Turns the id left by the failed lookup into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

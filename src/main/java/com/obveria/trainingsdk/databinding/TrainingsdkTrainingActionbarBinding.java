/*
 * Binds the trainingsdk_training_actionbar layout, whose ConstraintLayout root contains a back
 * button, an AppCompatImageView image, two right-hand ImageView buttons and a MaterialTextView
 * title. Inflating goes through bind, which finds the five children by ID before building the
 * instance. A layout lacking any of them ends in a NullPointerException naming that ID, so no
 * instance is ever created with a missing view.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obveria.trainingsdk.R;

public final class TrainingsdkTrainingActionbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ImageView rightMainButton;

  @NonNull
  public final ImageView rightSecondaryButton;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private TrainingsdkTrainingActionbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull AppCompatImageView image,
      @NonNull ImageView rightMainButton, @NonNull ImageView rightSecondaryButton,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.image = image;
    this.rightMainButton = rightMainButton;
    this.rightSecondaryButton = rightSecondaryButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingsdkTrainingActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its layout_ attributes are not turned into
    // LayoutParams and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkTrainingActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching LayoutParams;
    // attaching, when requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.trainingsdk_training_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingsdkTrainingActionbarBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break leaves it pointing at the missing view; checks
    // run in the order backButton, image, rightMainButton, rightSecondaryButton, title and stop at
    // the first miss.
    int id;
    missingId: {
      id = R.id.backButton;
      // Searches only below rootView and yields null on a missing ID; a view of the wrong class
      // makes the assignment throw ClassCastException.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rightMainButton;
      ImageView rightMainButton = ViewBindings.findChildViewById(rootView, id);
      if (rightMainButton == null) {
        break missingId;
      }

      id = R.id.rightSecondaryButton;
      ImageView rightSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (rightSecondaryButton == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new TrainingsdkTrainingActionbarBinding((ConstraintLayout) rootView, backButton, image,
          rightMainButton, rightSecondaryButton, title);
    }
    // Converts the failed ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

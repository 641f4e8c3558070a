/*
 * Gives typed access to the views of the trainingsdk_fragment_weekly_training layout: a
 * ConstraintLayout root plus ten required children. These are two MaterialButtons, a
 * LinearLayoutCompat, a CurrentWeekDaySelector, a nested ConstraintLayout, an image view and four
 * text views. Both inflate overloads end in bind, which looks up each child by id in a fixed order
 * and either builds the holder with all of them or throws an exception naming the first one
 * missing. Once built, every field is final and non-null, so callers need no null checks.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obveria.trainingsdk.R;
import com.obveria.trainingsdk.presentation.ui.custom.CurrentWeekDaySelector;

/**
 * It is used to access the views of the trainingsdk_fragment_weekly_training layout.
 */

public final class TrainingsdkFragmentWeeklyTrainingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it with the same view it searched, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton changeClassButton;

  @NonNull
  public final CurrentWeekDaySelector currentWeekDaySelector;

  /**
   * Typed as LinearLayoutCompat rather than a button class. Its lookup id is settings_button, the
   * only snake_case id in this layout, so renaming either the field or the id must keep that
   * mapping.
   */
  @NonNull
  public final LinearLayoutCompat settingsButton;

  @NonNull
  public final MaterialButton trainingButton;

  @NonNull
  public final ConstraintLayout trainingCardView;

  @NonNull
  public final MaterialTextView trainingDescriptionView;

  @NonNull
  public final MaterialTextView trainingDurationView;

  @NonNull
  public final AppCompatImageView trainingImageView;

  @NonNull
  public final MaterialTextView trainingKcalView;

  @NonNull
  public final MaterialTextView trainingNameView;

  private TrainingsdkFragmentWeeklyTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton changeClassButton,
      @NonNull CurrentWeekDaySelector currentWeekDaySelector,
      @NonNull LinearLayoutCompat settingsButton, @NonNull MaterialButton trainingButton,
      @NonNull ConstraintLayout trainingCardView,
      @NonNull MaterialTextView trainingDescriptionView,
      @NonNull MaterialTextView trainingDurationView, @NonNull AppCompatImageView trainingImageView,
      @NonNull MaterialTextView trainingKcalView, @NonNull MaterialTextView trainingNameView) {
    this.rootView = rootView;
    this.changeClassButton = changeClassButton;
    this.currentWeekDaySelector = currentWeekDaySelector;
    this.settingsButton = settingsButton;
    this.trainingButton = trainingButton;
    this.trainingCardView = trainingCardView;
    this.trainingDescriptionView = trainingDescriptionView;
    this.trainingDurationView = trainingDurationView;
    this.trainingImageView = trainingImageView;
    this.trainingKcalView = trainingKcalView;
    this.trainingNameView = trainingNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingsdkFragmentWeeklyTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkFragmentWeeklyTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the inflater never attaches, so the returned view is
    // this layout's root and not the parent. Attaching happens afterwards, and a true
    // attachToParent with a null parent ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.trainingsdk_fragment_weekly_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires all ten child views. The root is cast to ConstraintLayout only after every lookup
   * succeeds, so a missing child is reported before a wrong root type could raise
   * ClassCastException.
   */
  @NonNull
  public static TrainingsdkFragmentWeeklyTrainingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first null. For example, with both changeClassButton and
      // trainingNameView absent, only changeClassButton is named in the exception.
      id = R.id.changeClassButton;
      MaterialButton changeClassButton = ViewBindings.findChildViewById(rootView, id);
      if (changeClassButton == null) {
        break missingId;
      }

      id = R.id.currentWeekDaySelector;
      CurrentWeekDaySelector currentWeekDaySelector = ViewBindings.findChildViewById(rootView, id);
      if (currentWeekDaySelector == null) {
        break missingId;
      }

      id = R.id.settings_button;
      LinearLayoutCompat settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.trainingButton;
      MaterialButton trainingButton = ViewBindings.findChildViewById(rootView, id);
      if (trainingButton == null) {
        break missingId;
      }

      id = R.id.trainingCardView;
      // Found among the root's descendants, so this is a nested ConstraintLayout distinct from the
      // root returned by getRoot.
      ConstraintLayout trainingCardView = ViewBindings.findChildViewById(rootView, id);
      if (trainingCardView == null) {
        break missingId;
      }

      id = R.id.trainingDescriptionView;
      MaterialTextView trainingDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (trainingDescriptionView == null) {
        break missingId;
      }

      id = R.id.trainingDurationView;
      MaterialTextView trainingDurationView = ViewBindings.findChildViewById(rootView, id);
      if (trainingDurationView == null) {
        break missingId;
      }

      id = R.id.trainingImageView;
      AppCompatImageView trainingImageView = ViewBindings.findChildViewById(rootView, id);
      if (trainingImageView == null) {
        break missingId;
      }

      id = R.id.trainingKcalView;
      MaterialTextView trainingKcalView = ViewBindings.findChildViewById(rootView, id);
      if (trainingKcalView == null) {
        break missingId;
      }

      id = R.id.trainingNameView;
      MaterialTextView trainingNameView = ViewBindings.findChildViewById(rootView, id);
      if (trainingNameView == null) {
        break missingId;
      }

      return new TrainingsdkFragmentWeeklyTrainingBinding((ConstraintLayout) rootView,
          changeClassButton, currentWeekDaySelector, settingsButton, trainingButton,
          trainingCardView, trainingDescriptionView, trainingDurationView, trainingImageView,
          trainingKcalView, trainingNameView);
    }
    // Reaching here means some lookup returned null. id still holds the value assigned just before
    // that break, and this line resolves it to a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the goal bottom-sheet layout to typed fields. inflate turns the layout resource into a
 * view tree and then hands it to bind, while bind can also be called on a tree already inflated
 * from the same layout. bind looks up seven required children under the root and passes them, with
 * the root, to the private constructor. The result holds only final references, so it never looks
 * the views up again, and getRoot returns the NestedScrollView that bind was given. A missing
 * child stops construction with an exception naming the absent id, so no field is ever left null.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obveria.trainingsdk.R;
import com.obveria.trainingsdk.legacy.core.CustomTextView;

public final class TrainingsdkViewTrainingConfigurationGoalBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final CustomTextView closeButton;

  @NonNull
  public final AppCompatEditText goalDate;

  @NonNull
  public final AppCompatImageView goalDateIcon;

  @NonNull
  public final AppCompatEditText goalRhythm;

  @NonNull
  public final TextView goalTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private TrainingsdkViewTrainingConfigurationGoalBottomSheetDialogBinding(
      @NonNull NestedScrollView rootView, @NonNull MaterialButton acceptButton,
      @NonNull ConstraintLayout bottomSheet, @NonNull CustomTextView closeButton,
      @NonNull AppCompatEditText goalDate, @NonNull AppCompatImageView goalDateIcon,
      @NonNull AppCompatEditText goalRhythm, @NonNull TextView goalTitle) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.bottomSheet = bottomSheet;
    this.closeButton = closeButton;
    this.goalDate = goalDate;
    this.goalDateIcon = goalDateIcon;
    this.goalRhythm = goalRhythm;
    this.goalTitle = goalTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingsdkViewTrainingConfigurationGoalBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout's root params are not resolved against a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkViewTrainingConfigurationGoalBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // params and root stays the layout's own root. Inflating with attach true would return parent
    // instead, which bind would then search and cast.
    View root = inflater.inflate(R.layout.trainingsdk_view_training_configuration_goal_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingsdkViewTrainingConfigurationGoalBottomSheetDialogBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so breaking out on a null leaves id holding the
    // id that was missing. The checks run in field order, so if goal_date and goal_title are both
    // absent, only goal_date is reported.
    missingId: {
      id = R.id.accept_button;
      MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.closeButton;
      CustomTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.goal_date;
      AppCompatEditText goalDate = ViewBindings.findChildViewById(rootView, id);
      if (goalDate == null) {
        break missingId;
      }

      id = R.id.goal_date_icon;
      AppCompatImageView goalDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (goalDateIcon == null) {
        break missingId;
      }

      id = R.id.goal_rhythm;
      AppCompatEditText goalRhythm = ViewBindings.findChildViewById(rootView, id);
      if (goalRhythm == null) {
        break missingId;
      }

      id = R.id.goal_title;
      TextView goalTitle = ViewBindings.findChildViewById(rootView, id);
      if (goalTitle == null) {
        break missingId;
      }

      // The cast expects the bound tree's root to be a NestedScrollView; any other root type fails
      // here with ClassCastException, even when all seven children were found.
      return new TrainingsdkViewTrainingConfigurationGoalBottomSheetDialogBinding((NestedScrollView) rootView,
          acceptButton, bottomSheet, closeButton, goalDate, goalDateIcon, goalRhythm, goalTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

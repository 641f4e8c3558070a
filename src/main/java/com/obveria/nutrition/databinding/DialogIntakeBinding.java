/*
 * Binds the dialog_intake layout: a FrameLayout root holding an ImageView, a CustomTextView, three
 * MaterialTextViews, two LinearLayouts, a RecyclerView, a ProgressBar and a Button. inflate builds
 * the tree and hands it to bind. bind looks up the ten children in a fixed order and reuses the
 * root as mainContainer. It either returns a binding holding every view or throws a
 * NullPointerException that names the first missing ID.
 */
package com.obveria.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obveria.nutrition.R;
import com.obveria.nutrition.core.CustomTextView;

public final class DialogIntakeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView alternativeIntake;

  /**
   * Typed as the core CustomTextView, and the lookup casts to that class, so a view with this ID
   * that is not a CustomTextView throws ClassCastException.
   */
  @NonNull
  public final CustomTextView dialogCloseButton;

  @NonNull
  public final MaterialTextView dialogTitle;

  @NonNull
  public final LinearLayout dialogTitleContainer;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final MaterialTextView intakeCalories;

  /**
   * Stored exactly as found; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView intakeDishList;

  @NonNull
  public final MaterialTextView intakeName;

  /**
   * Not a child view: bind fills it with the root itself, so it is the same object as getRoot().
   */
  @NonNull
  public final FrameLayout mainContainer;

  /**
   * Required like every other child, so a layout without this ID makes bind throw.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button showMenuButton;

  private DialogIntakeBinding(@NonNull FrameLayout rootView, @NonNull ImageView alternativeIntake,
      @NonNull CustomTextView dialogCloseButton, @NonNull MaterialTextView dialogTitle,
      @NonNull LinearLayout dialogTitleContainer, @NonNull LinearLayout infoContainer,
      @NonNull MaterialTextView intakeCalories, @NonNull RecyclerView intakeDishList,
      @NonNull MaterialTextView intakeName, @NonNull FrameLayout mainContainer,
      @NonNull ProgressBar progressBar, @NonNull Button showMenuButton) {
    this.rootView = rootView;
    this.alternativeIntake = alternativeIntake;
    this.dialogCloseButton = dialogCloseButton;
    this.dialogTitle = dialogTitle;
    this.dialogTitleContainer = dialogTitleContainer;
    this.infoContainer = infoContainer;
    this.intakeCalories = intakeCalories;
    this.intakeDishList = intakeDishList;
    this.intakeName = intakeName;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
    this.showMenuButton = showMenuButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIntakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only supplies layout parameters; attachToParent true with a
    // null parent fails at addView below.
    View root = inflater.inflate(R.layout.dialog_intake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntakeBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every search so that a break leaves it on the view not found; for
    // example, if the first seven lookups pass and intakeName is missing, the message names
    // intakeName.
    missingId: {
      id = R.id.alternativeIntake;
      // The lookup infers ImageView from this assignment, so a view of an unrelated type with this
      // ID throws ClassCastException.
      ImageView alternativeIntake = ViewBindings.findChildViewById(rootView, id);
      if (alternativeIntake == null) {
        break missingId;
      }

      id = R.id.dialogCloseButton;
      CustomTextView dialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseButton == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      MaterialTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialogTitleContainer;
      LinearLayout dialogTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleContainer == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.intakeCalories;
      MaterialTextView intakeCalories = ViewBindings.findChildViewById(rootView, id);
      if (intakeCalories == null) {
        break missingId;
      }

      id = R.id.intakeDishList;
      RecyclerView intakeDishList = ViewBindings.findChildViewById(rootView, id);
      if (intakeDishList == null) {
        break missingId;
      }

      id = R.id.intakeName;
      MaterialTextView intakeName = ViewBindings.findChildViewById(rootView, id);
      if (intakeName == null) {
        break missingId;
      }

      // The root is cast here, between the intakeName and progressBar lookups, so a root that is
      // not a FrameLayout throws ClassCastException before the last two views are checked; id is
      // not changed by this step.
      FrameLayout mainContainer = (FrameLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.showMenuButton;
      Button showMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (showMenuButton == null) {
        break missingId;
      }

      // All ten lookups passed; the root cast repeats the one above and cannot fail now.
      return new DialogIntakeBinding((FrameLayout) rootView, alternativeIntake, dialogCloseButton,
          dialogTitle, dialogTitleContainer, infoContainer, intakeCalories, intakeDishList,
          intakeName, mainContainer, progressBar, showMenuButton);
    }
    // Turns the ID of the failed lookup into its resource name so that the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

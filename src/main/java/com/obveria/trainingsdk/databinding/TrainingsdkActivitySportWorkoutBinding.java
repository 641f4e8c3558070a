/*
 * Binds the sport workout screen. Its ConstraintLayout root holds a top ConstraintLayout, a bottom
 * ScrollView, a LinearLayoutCompat named scrollContainer, four MaterialTextView labels (title, day
 * of week, phase name, phase length), a check image and a plain View named separator1. inflate
 * creates the tree, and bind resolves all nine children by id before it builds the object. If any
 * child is absent, bind throws and no binding is created. Callers then read and update the views
 * through the public final fields.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obveria.trainingsdk.R;

public final class TrainingsdkActivitySportWorkoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView bottomElement;

  @NonNull
  public final AppCompatImageView check;

  @NonNull
  public final MaterialTextView dayOfWeek;

  @NonNull
  public final MaterialTextView phaseLength;

  @NonNull
  public final MaterialTextView phaseName;

  @NonNull
  public final LinearLayoutCompat scrollContainer;

  /**
   * Typed as plain View, so any view class the layout uses for this id satisfies the lookup.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final ConstraintLayout topElement;

  /**
   * Argument order in bind must match this parameter list. Four of the parameters are
   * MaterialTextView, so swapping two of them would compile without complaint.
   */
  private TrainingsdkActivitySportWorkoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView bottomElement, @NonNull AppCompatImageView check,
      @NonNull MaterialTextView dayOfWeek, @NonNull MaterialTextView phaseLength,
      @NonNull MaterialTextView phaseName, @NonNull LinearLayoutCompat scrollContainer,
      @NonNull View separator1, @NonNull MaterialTextView title,
      @NonNull ConstraintLayout topElement) {
    this.rootView = rootView;
    this.bottomElement = bottomElement;
    this.check = check;
    this.dayOfWeek = dayOfWeek;
    this.phaseLength = phaseLength;
    this.phaseName = phaseName;
    this.scrollContainer = scrollContainer;
    this.separator1 = separator1;
    this.title = title;
    this.topElement = topElement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingsdkActivitySportWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkActivitySportWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.trainingsdk_activity_sport_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nine lookups in alphabetical order of id. For example, if only R.id.title were absent, the
   * first seven pass and the eighth breaks out, so the message names the title resource.
   */
  @NonNull
  public static TrainingsdkActivitySportWorkoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.bottomElement;
      ScrollView bottomElement = ViewBindings.findChildViewById(rootView, id);
      if (bottomElement == null) {
        break missingId;
      }

      id = R.id.check;
      AppCompatImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.dayOfWeek;
      MaterialTextView dayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek == null) {
        break missingId;
      }

      id = R.id.phaseLength;
      MaterialTextView phaseLength = ViewBindings.findChildViewById(rootView, id);
      if (phaseLength == null) {
        break missingId;
      }

      id = R.id.phaseName;
      MaterialTextView phaseName = ViewBindings.findChildViewById(rootView, id);
      if (phaseName == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      LinearLayoutCompat scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topElement;
      ConstraintLayout topElement = ViewBindings.findChildViewById(rootView, id);
      if (topElement == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TrainingsdkActivitySportWorkoutBinding((ConstraintLayout) rootView, bottomElement,
          check, dayOfWeek, phaseLength, phaseName, scrollContainer, separator1, title,
          topElement);
    }
    // Only a break reaches this line; it turns the id of the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

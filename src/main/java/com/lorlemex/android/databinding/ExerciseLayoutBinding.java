/*
 * Binds the exercise_layout tree, whose top view is a ConstraintLayout, to ten typed fields. These
 * are a custom SDEditText, a RadioGroup with three RadioButtons, a Guideline, an ImageView, two
 * TextViews and a plain View. inflate builds the tree and passes its top view to bind. bind looks
 * each id up in field-name order and throws on the first one absent, so every field of a returned
 * binding is non-null. The Guideline is also required, so a layout without guideline8 fails to
 * bind.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;
import com.lorlemex.android.ui.views.SDEditText;

public final class ExerciseLayoutBinding implements ViewBinding {
  /**
   * Top view of the tree, returned by getRoot, and cast to ConstraintLayout in bind only after all
   * ten lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the project's SDEditText class, so the view carrying duracion_textView must be
   * that class or a subclass of it.
   */
  @NonNull
  public final SDEditText duracionTextView;

  @NonNull
  public final RadioGroup exerciseRadioGroup;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final RadioButton intenseRadioButton;

  @NonNull
  public final RadioButton lightRadioButton;

  @NonNull
  public final RadioButton moderateRadioButton;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView80;

  /**
   * Plain View type, so this lookup checks only that the id exists and not the widget class.
   */
  @NonNull
  public final View view5;

  /**
   * Private, so bind is the only way to get an instance, after every child has been found.
   */
  private ExerciseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDEditText duracionTextView, @NonNull RadioGroup exerciseRadioGroup,
      @NonNull Guideline guideline8, @NonNull ImageView imageView4,
      @NonNull RadioButton intenseRadioButton, @NonNull RadioButton lightRadioButton,
      @NonNull RadioButton moderateRadioButton, @NonNull TextView textView52,
      @NonNull TextView textView80, @NonNull View view5) {
    this.rootView = rootView;
    this.duracionTextView = duracionTextView;
    this.exerciseRadioGroup = exerciseRadioGroup;
    this.guideline8 = guideline8;
    this.imageView4 = imageView4;
    this.intenseRadioButton = intenseRadioButton;
    this.lightRadioButton = lightRadioButton;
    this.moderateRadioButton = moderateRadioButton;
    this.textView52 = textView52;
    this.textView80 = textView80;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false so the inflater returns the layout's top view instead of the
    // parent. Attaching is then done manually, and it requires a non-null parent when requested.
    View root = inflater.inflate(R.layout.exercise_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field-name order, each assigning id first. For example, with the three
      // RadioButtons absent, duracion_textView through imageView4 succeed, the check stops at
      // intense_radioButton, and only that id is reported.
      id = R.id.duracion_textView;
      // findChildViewById is generic, so its result is cast to SDEditText on assignment. A
      // different view class with this id throws a ClassCastException here instead of reaching the
      // missing-view branch.
      SDEditText duracionTextView = ViewBindings.findChildViewById(rootView, id);
      if (duracionTextView == null) {
        break missingId;
      }

      id = R.id.exercise_radioGroup;
      RadioGroup exerciseRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (exerciseRadioGroup == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.intense_radioButton;
      RadioButton intenseRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (intenseRadioButton == null) {
        break missingId;
      }

      id = R.id.light_radioButton;
      RadioButton lightRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (lightRadioButton == null) {
        break missingId;
      }

      id = R.id.moderate_radioButton;
      RadioButton moderateRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (moderateRadioButton == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textView80;
      TextView textView80 = ViewBindings.findChildViewById(rootView, id);
      if (textView80 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The cast of rootView happens only at this point, so a tree with every id present but a
      // different top-view type fails with a ClassCastException.
      return new ExerciseLayoutBinding((ConstraintLayout) rootView, duracionTextView,
          exerciseRadioGroup, guideline8, imageView4, intenseRadioButton, lightRadioButton,
          moderateRadioButton, textView52, textView80, view5);
    }
    // Reached only by a break, so id always names the first lookup in order that returned null.
    // The exception message then reads, for example, Missing required view with ID:
    // package:id/intense_radioButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

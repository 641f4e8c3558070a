/*
 * Binds the values_control layout, rooted at a HorizontalScrollView, to 33 typed references to its
 * children: containers (LinearLayout, ConstraintLayout, RelativeLayout) and leaf views (TextView,
 * ImageView). Both inflate methods hand the inflated root to bind, and bind is the only path to
 * the private constructor. bind resolves every child by id in one fixed sequence and returns an
 * instance only when all 33 are present; otherwise it throws, naming the first id it could not
 * find.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class ValuesControlBinding implements ViewBinding {
  /**
   * The scroll view is the root passed to bind, not one of the looked-up children, so bind never
   * searches for it and only casts it at construction.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * Each public field below is final and assigned once from a view bind has already found, so none
   * is null on a returned instance. A view of a different class under one of these ids would fail
   * with ClassCastException inside bind, so field types must match the layout.
   */
  @NonNull
  public final LinearLayout a1cLayout;

  @NonNull
  public final TextView a1cTextView;

  @NonNull
  public final TextView a1cUnitsTextView;

  /**
   * Matches the layout id R.id.asdf; bind treats it like every other required child, so removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout asdf;

  @NonNull
  public final ConstraintLayout basalLayout;

  @NonNull
  public final TextView basalTagTextView;

  @NonNull
  public final TextView basalTv;

  @NonNull
  public final LinearLayout bloodPressureLayout;

  @NonNull
  public final TextView bloodPressureTextView;

  @NonNull
  public final LinearLayout borderBasal;

  @NonNull
  public final LinearLayout borderLinearLayout;

  @NonNull
  public final TextView bpmTextView;

  @NonNull
  public final LinearLayout cetonaLayout;

  @NonNull
  public final TextView cetonaTextView;

  @NonNull
  public final LinearLayout chLayout;

  @NonNull
  public final TextView chTextView;

  @NonNull
  public final ConstraintLayout exerciseLayout;

  @NonNull
  public final TextView exerciseTv;

  @NonNull
  public final ImageView glucometerIv;

  @NonNull
  public final LinearLayout glucosaBackground;

  @NonNull
  public final RelativeLayout glucosaLayout;

  @NonNull
  public final TextView glucoseTextView;

  @NonNull
  public final LinearLayout pillsLayout;

  @NonNull
  public final TextView pillsTextView;

  @NonNull
  public final ConstraintLayout rapidLayout;

  @NonNull
  public final TextView rapidTagTextView;

  @NonNull
  public final TextView rapidTv;

  @NonNull
  public final TextView typeExerciseTv;

  @NonNull
  public final TextView unitsChTextView;

  @NonNull
  public final TextView unitsGlucoseTv;

  @NonNull
  public final TextView unitsWeightTextView;

  @NonNull
  public final LinearLayout weightLayout;

  @NonNull
  public final TextView weightTextView;

  /**
   * Many neighbouring parameters share a type (runs of TextView and LinearLayout), so swapping two
   * arguments at the single call in bind would still compile but bind fields to the wrong views.
   */
  private ValuesControlBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout a1cLayout, @NonNull TextView a1cTextView,
      @NonNull TextView a1cUnitsTextView, @NonNull LinearLayout asdf,
      @NonNull ConstraintLayout basalLayout, @NonNull TextView basalTagTextView,
      @NonNull TextView basalTv, @NonNull LinearLayout bloodPressureLayout,
      @NonNull TextView bloodPressureTextView, @NonNull LinearLayout borderBasal,
      @NonNull LinearLayout borderLinearLayout, @NonNull TextView bpmTextView,
      @NonNull LinearLayout cetonaLayout, @NonNull TextView cetonaTextView,
      @NonNull LinearLayout chLayout, @NonNull TextView chTextView,
      @NonNull ConstraintLayout exerciseLayout, @NonNull TextView exerciseTv,
      @NonNull ImageView glucometerIv, @NonNull LinearLayout glucosaBackground,
      @NonNull RelativeLayout glucosaLayout, @NonNull TextView glucoseTextView,
      @NonNull LinearLayout pillsLayout, @NonNull TextView pillsTextView,
      @NonNull ConstraintLayout rapidLayout, @NonNull TextView rapidTagTextView,
      @NonNull TextView rapidTv, @NonNull TextView typeExerciseTv,
      @NonNull TextView unitsChTextView, @NonNull TextView unitsGlucoseTv,
      @NonNull TextView unitsWeightTextView, @NonNull LinearLayout weightLayout,
      @NonNull TextView weightTextView) {
    // Plain assignments with no checks; the non-null guarantee rests on bind.
    this.rootView = rootView;
    this.a1cLayout = a1cLayout;
    this.a1cTextView = a1cTextView;
    this.a1cUnitsTextView = a1cUnitsTextView;
    this.asdf = asdf;
    this.basalLayout = basalLayout;
    this.basalTagTextView = basalTagTextView;
    this.basalTv = basalTv;
    this.bloodPressureLayout = bloodPressureLayout;
    this.bloodPressureTextView = bloodPressureTextView;
    this.borderBasal = borderBasal;
    this.borderLinearLayout = borderLinearLayout;
    this.bpmTextView = bpmTextView;
    this.cetonaLayout = cetonaLayout;
    this.cetonaTextView = cetonaTextView;
    this.chLayout = chLayout;
    this.chTextView = chTextView;
    this.exerciseLayout = exerciseLayout;
    this.exerciseTv = exerciseTv;
    this.glucometerIv = glucometerIv;
    this.glucosaBackground = glucosaBackground;
    this.glucosaLayout = glucosaLayout;
    this.glucoseTextView = glucoseTextView;
    this.pillsLayout = pillsLayout;
    this.pillsTextView = pillsTextView;
    this.rapidLayout = rapidLayout;
    this.rapidTagTextView = rapidTagTextView;
    this.rapidTv = rapidTv;
    this.typeExerciseTv = typeExerciseTv;
    this.unitsChTextView = unitsChTextView;
    this.unitsGlucoseTv = unitsGlucoseTv;
    this.unitsWeightTextView = unitsWeightTextView;
    this.weightLayout = weightLayout;
    this.weightTextView = weightTextView;
  }

  /**
   * Narrows ViewBinding's View return type to HorizontalScrollView, so callers get scroll-view
   * methods without casting.
   */
  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ValuesControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root is built without layout parameters from any
    // container, and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValuesControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the scroll view itself, which bind needs as its
    // root; a given parent only supplies layout parameters. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.values_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValuesControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each lookup either continues or breaks out of this block; the lines after the block run only
    // when a view was missing.
    missingId: {
      // With a1c_layout present but a1c_textView missing, the chain stops at the second lookup and
      // the message names a1c_textView, without checking the 31 later ids.
      id = R.id.a1c_layout;
      LinearLayout a1cLayout = ViewBindings.findChildViewById(rootView, id);
      if (a1cLayout == null) {
        break missingId;
      }

      id = R.id.a1c_textView;
      TextView a1cTextView = ViewBindings.findChildViewById(rootView, id);
      if (a1cTextView == null) {
        break missingId;
      }

      id = R.id.a1c_units_textView;
      TextView a1cUnitsTextView = ViewBindings.findChildViewById(rootView, id);
      if (a1cUnitsTextView == null) {
        break missingId;
      }

      id = R.id.asdf;
      LinearLayout asdf = ViewBindings.findChildViewById(rootView, id);
      if (asdf == null) {
        break missingId;
      }

      id = R.id.basal_layout;
      ConstraintLayout basalLayout = ViewBindings.findChildViewById(rootView, id);
      if (basalLayout == null) {
        break missingId;
      }

      id = R.id.basal_tag_textView;
      TextView basalTagTextView = ViewBindings.findChildViewById(rootView, id);
      if (basalTagTextView == null) {
        break missingId;
      }

      id = R.id.basal_tv;
      TextView basalTv = ViewBindings.findChildViewById(rootView, id);
      if (basalTv == null) {
        break missingId;
      }

      id = R.id.blood_pressure_layout;
      LinearLayout bloodPressureLayout = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureLayout == null) {
        break missingId;
      }

      id = R.id.blood_pressure_textView;
      TextView bloodPressureTextView = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureTextView == null) {
        break missingId;
      }

      id = R.id.border_basal;
      LinearLayout borderBasal = ViewBindings.findChildViewById(rootView, id);
      if (borderBasal == null) {
        break missingId;
      }

      id = R.id.border_linearLayout;
      LinearLayout borderLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (borderLinearLayout == null) {
        break missingId;
      }

      id = R.id.bpm_textView;
      TextView bpmTextView = ViewBindings.findChildViewById(rootView, id);
      if (bpmTextView == null) {
        break missingId;
      }

      id = R.id.cetona_layout;
      LinearLayout cetonaLayout = ViewBindings.findChildViewById(rootView, id);
      if (cetonaLayout == null) {
        break missingId;
      }

      id = R.id.cetona_textView;
      TextView cetonaTextView = ViewBindings.findChildViewById(rootView, id);
      if (cetonaTextView == null) {
        break missingId;
      }

      id = R.id.ch_layout;
      LinearLayout chLayout = ViewBindings.findChildViewById(rootView, id);
      if (chLayout == null) {
        break missingId;
      }

      id = R.id.ch_textView;
      TextView chTextView = ViewBindings.findChildViewById(rootView, id);
      if (chTextView == null) {
        break missingId;
      }

      // The sequence follows the field names in alphabetical order, the same order as the
      // constructor parameters, so a new view belongs at the matching point in the fields, the
      // constructor and this chain.
      id = R.id.exercise_layout;
      ConstraintLayout exerciseLayout = ViewBindings.findChildViewById(rootView, id);
      if (exerciseLayout == null) {
        break missingId;
      }

      id = R.id.exerciseTv;
      TextView exerciseTv = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTv == null) {
        break missingId;
      }

      // glucometerIv is the only ImageView and glucosa_layout the only RelativeLayout; each
      // lookup's type comes from its local variable, so changing a view's class in the layout
      // means changing the field, the parameter and the local here.
      id = R.id.glucometerIv;
      ImageView glucometerIv = ViewBindings.findChildViewById(rootView, id);
      if (glucometerIv == null) {
        break missingId;
      }

      id = R.id.glucosa_background;
      LinearLayout glucosaBackground = ViewBindings.findChildViewById(rootView, id);
      if (glucosaBackground == null) {
        break missingId;
      }

      id = R.id.glucosa_layout;
      RelativeLayout glucosaLayout = ViewBindings.findChildViewById(rootView, id);
      if (glucosaLayout == null) {
        break missingId;
      }

      id = R.id.glucose_textView;
      TextView glucoseTextView = ViewBindings.findChildViewById(rootView, id);
      if (glucoseTextView == null) {
        break missingId;
      }

      id = R.id.pills_layout;
      LinearLayout pillsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillsLayout == null) {
        break missingId;
      }

      id = R.id.pills_textView;
      TextView pillsTextView = ViewBindings.findChildViewById(rootView, id);
      if (pillsTextView == null) {
        break missingId;
      }

      id = R.id.rapid_layout;
      ConstraintLayout rapidLayout = ViewBindings.findChildViewById(rootView, id);
      if (rapidLayout == null) {
        break missingId;
      }

      id = R.id.rapid_tag_textView;
      TextView rapidTagTextView = ViewBindings.findChildViewById(rootView, id);
      if (rapidTagTextView == null) {
        break missingId;
      }

      // Ids here mix spellings (rapid_tag_textView beside rapidTv and typeExerciseTv); R.id
      // constants keep the spelling from the layout, so renaming an id there means renaming it
      // here too.
      id = R.id.rapidTv;
      TextView rapidTv = ViewBindings.findChildViewById(rootView, id);
      if (rapidTv == null) {
        break missingId;
      }

      id = R.id.typeExerciseTv;
      TextView typeExerciseTv = ViewBindings.findChildViewById(rootView, id);
      if (typeExerciseTv == null) {
        break missingId;
      }

      id = R.id.units_ch_textView;
      TextView unitsChTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitsChTextView == null) {
        break missingId;
      }

      id = R.id.units_glucose_tv;
      TextView unitsGlucoseTv = ViewBindings.findChildViewById(rootView, id);
      if (unitsGlucoseTv == null) {
        break missingId;
      }

      id = R.id.units_weight_textView;
      TextView unitsWeightTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitsWeightTextView == null) {
        break missingId;
      }

      id = R.id.weight_layout;
      LinearLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightLayout == null) {
        break missingId;
      }

      // Last lookup; if weight_textView alone is missing, all 32 earlier views are found first and
      // the error still reports only this id.
      id = R.id.weight_textView;
      TextView weightTextView = ViewBindings.findChildViewById(rootView, id);
      if (weightTextView == null) {
        break missingId;
      }

      // Reached only after all 33 lookups succeed; the cast assumes the root is a
      // HorizontalScrollView, and any other root type throws ClassCastException here.
      return new ValuesControlBinding((HorizontalScrollView) rootView, a1cLayout, a1cTextView,
          a1cUnitsTextView, asdf, basalLayout, basalTagTextView, basalTv, bloodPressureLayout,
          bloodPressureTextView, borderBasal, borderLinearLayout, bpmTextView, cetonaLayout,
          cetonaTextView, chLayout, chTextView, exerciseLayout, exerciseTv, glucometerIv,
          glucosaBackground, glucosaLayout, glucoseTextView, pillsLayout, pillsTextView, rapidLayout,
          rapidTagTextView, rapidTv, typeExerciseTv, unitsChTextView, unitsGlucoseTv,
          unitsWeightTextView, weightLayout, weightTextView);
    }
    // getResourceName gives the package-qualified name of the failed id, so the message points at
    // the view in the layout rather than at a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that name, so code that wants to
    // handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

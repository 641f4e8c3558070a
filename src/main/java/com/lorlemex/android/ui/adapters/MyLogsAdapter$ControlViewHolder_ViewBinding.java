/*
 * Connects each field of a MyLogsAdapter.ControlViewHolder to a view inside one inflated log row,
 * and later disconnects them. The constructor runs when the holder's own constructor calls
 * ButterKnife.bind, and it looks up every bound id under the given row view. unbind reverses this
 * by clearing the same fields and dropping the holder, and it can succeed only once per binding
 * object. The fields assigned here mirror the @BindView annotations on the holder, id for id.
 */
package com.lorlemex.android.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlemex.android.R;

/**
 * Implements ButterKnife's Unbinder, so whoever holds the returned object can release the row's
 * views through it.
 */
public class MyLogsAdapter$ControlViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs and is null afterwards, which is how a second unbind
   * is detected.
   */
  private MyLogsAdapter.ControlViewHolder target;

  /**
   * source is the root of one inflated row, and every lookup searches under it, so the row must
   * come from a layout that contains all of the ids below.
   */
  public MyLogsAdapter$ControlViewHolder_ViewBinding(MyLogsAdapter.ControlViewHolder target,
      View source) {
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class. If the id is
    // absent it throws, and the quoted field description goes into that error message. A layout
    // missing any of these ids therefore fails here, when the holder is created, rather than later
    // during binding.
    target.mIndicador = Utils.findRequiredViewAsType(source, R.id.indicador, "field 'mIndicador'", ImageView.class);
    target.mHourTv = Utils.findRequiredViewAsType(source, R.id.hour_textView, "field 'mHourTv'", TextView.class);
    target.mMealTv = Utils.findRequiredViewAsType(source, R.id.meal_textView, "field 'mMealTv'", TextView.class);
    target.mWhenTv = Utils.findRequiredViewAsType(source, R.id.when_textView, "field 'mWhenTv'", TextView.class);
    target.mGlucoseTv = Utils.findRequiredViewAsType(source, R.id.glucose_textView, "field 'mGlucoseTv'", TextView.class);
    target.mGlucoseLayout = Utils.findRequiredViewAsType(source, R.id.glucosa_layout, "field 'mGlucoseLayout'", RelativeLayout.class);
    target.mUnitsGlucoseTv = Utils.findRequiredViewAsType(source, R.id.units_glucose_tv, "field 'mUnitsGlucoseTv'", TextView.class);
    target.mGlucosaBackground = Utils.findRequiredViewAsType(source, R.id.glucosa_background, "field 'mGlucosaBackground'", LinearLayout.class);
    target.mGlucometerIv = Utils.findRequiredViewAsType(source, R.id.glucometerIv, "field 'mGlucometerIv'", ImageView.class);
    target.mChLayout = Utils.findRequiredViewAsType(source, R.id.ch_layout, "field 'mChLayout'", LinearLayout.class);
    target.mChTv = Utils.findRequiredViewAsType(source, R.id.ch_textView, "field 'mChTv'", TextView.class);
    target.mUnitsChTv = Utils.findRequiredViewAsType(source, R.id.units_ch_textView, "field 'mUnitsChTv'", TextView.class);
    target.mRapidLayout = Utils.findRequiredViewAsType(source, R.id.rapid_layout, "field 'mRapidLayout'", ConstraintLayout.class);
    // Id names and field names differ in these two lines: border_linearLayout feeds borderRapida,
    // and border_basal feeds borderLenta.
    target.borderRapida = Utils.findRequiredViewAsType(source, R.id.border_linearLayout, "field 'borderRapida'", LinearLayout.class);
    target.borderLenta = Utils.findRequiredViewAsType(source, R.id.border_basal, "field 'borderLenta'", LinearLayout.class);
    target.rapida = Utils.findRequiredViewAsType(source, R.id.rapida, "field 'rapida'", ImageView.class);
    target.rapidaname = Utils.findRequiredViewAsType(source, R.id.rapidaname, "field 'rapidaname'", TextView.class);
    target.mRapidTv = Utils.findRequiredViewAsType(source, R.id.rapidTv, "field 'mRapidTv'", TextView.class);
    target.mBasalLayout = Utils.findRequiredViewAsType(source, R.id.basal_layout, "field 'mBasalLayout'", ConstraintLayout.class);
    target.mBasalTv = Utils.findRequiredViewAsType(source, R.id.basal_tv, "field 'mBasalTv'", TextView.class);
    target.lenta = Utils.findRequiredViewAsType(source, R.id.lenta, "field 'lenta'", ImageView.class);
    target.lentaname = Utils.findRequiredViewAsType(source, R.id.lentaname, "field 'lentaname'", TextView.class);
    target.mExerciseLayout = Utils.findRequiredViewAsType(source, R.id.exercise_layout, "field 'mExerciseLayout'", ConstraintLayout.class);
    target.mExerciseTv = Utils.findRequiredViewAsType(source, R.id.exerciseTv, "field 'mExerciseTv'", TextView.class);
    target.mTypeExerciseTv = Utils.findRequiredViewAsType(source, R.id.typeExerciseTv, "field 'mTypeExerciseTv'", TextView.class);
    target.mMoreOptionsLayout = Utils.findRequiredViewAsType(source, R.id.include_more_options, "field 'mMoreOptionsLayout'", LinearLayout.class);
    target.mEditIv = Utils.findRequiredViewAsType(source, R.id.edit_control_imageView, "field 'mEditIv'", ImageView.class);
    target.mPillsLayout = Utils.findRequiredViewAsType(source, R.id.pills_layout, "field 'mPillsLayout'", LinearLayout.class);
    target.mPillsTv = Utils.findRequiredViewAsType(source, R.id.pills_textView, "field 'mPillsTv'", TextView.class);
    target.pills = Utils.findRequiredViewAsType(source, R.id.pills, "field 'pills'", ImageView.class);
    target.pillsname = Utils.findRequiredViewAsType(source, R.id.pillsname, "field 'pillsname'", TextView.class);
    target.mEditionLayout = Utils.findRequiredViewAsType(source, R.id.edition_layout, "field 'mEditionLayout'", ConstraintLayout.class);
    // These are the edit panel's close, delete and edit icons; the adapter attaches fresh click
    // listeners to them on every bind.
    target.mCloseIv = Utils.findRequiredViewAsType(source, R.id.close_imageView, "field 'mCloseIv'", ImageView.class);
    target.mDeleteIv = Utils.findRequiredViewAsType(source, R.id.delete_imageView, "field 'mDeleteIv'", ImageView.class);
    target.mEditImageView = Utils.findRequiredViewAsType(source, R.id.edit_imageView, "field 'mEditImageView'", ImageView.class);
    target.mWeightLayout = Utils.findRequiredViewAsType(source, R.id.weight_layout, "field 'mWeightLayout'", LinearLayout.class);
    target.mWeightTv = Utils.findRequiredViewAsType(source, R.id.weight_textView, "field 'mWeightTv'", TextView.class);
    target.mUnitsWeightTv = Utils.findRequiredViewAsType(source, R.id.units_weight_textView, "field 'mUnitsWeightTv'", TextView.class);
    target.mA1cLayout = Utils.findRequiredViewAsType(source, R.id.a1c_layout, "field 'mA1cLayout'", LinearLayout.class);
    target.mA1cTv = Utils.findRequiredViewAsType(source, R.id.a1c_textView, "field 'mA1cTv'", TextView.class);
    target.mBloodPressureLayout = Utils.findRequiredViewAsType(source, R.id.blood_pressure_layout, "field 'mBloodPressureLayout'", LinearLayout.class);
    target.mBloodPressureTv = Utils.findRequiredViewAsType(source, R.id.blood_pressure_textView, "field 'mBloodPressureTv'", TextView.class);
    target.mBpm = Utils.findRequiredViewAsType(source, R.id.bpm_textView, "field 'mBpm'", TextView.class);
    target.mCetonaLayout = Utils.findRequiredViewAsType(source, R.id.cetona_layout, "field 'mCetonaLayout'", LinearLayout.class);
    target.mCetonaTv = Utils.findRequiredViewAsType(source, R.id.cetona_textView, "field 'mCetonaTv'", TextView.class);
    target.mCommentsIv = Utils.findRequiredViewAsType(source, R.id.comments_imageview, "field 'mCommentsIv'", ImageView.class);
    target.mTagsIv = Utils.findRequiredViewAsType(source, R.id.tags_imageview, "field 'mTagsIv'", ImageView.class);
    target.mEmotionsIv = Utils.findRequiredViewAsType(source, R.id.emotions_imageview, "field 'mEmotionsIv'", ImageView.class);
    target.mPhotoIv = Utils.findRequiredViewAsType(source, R.id.photo_imageview, "field 'mPhotoIv'", ImageView.class);
    target.mUnitsA1c = Utils.findRequiredViewAsType(source, R.id.a1c_units_textView, "field 'mUnitsA1c'", TextView.class);
    target.mRapidTagTv = Utils.findRequiredViewAsType(source, R.id.rapid_tag_textView, "field 'mRapidTagTv'", TextView.class);
    target.mBasalTagTv = Utils.findRequiredViewAsType(source, R.id.basal_tag_textView, "field 'mBasalTagTv'", TextView.class);
  }

  /**
   * Clears every reference taken in the constructor, so the holder no longer reaches the row's
   * views through these fields.
   */
  @Override
  public void unbind() {
    MyLogsAdapter.ControlViewHolder target = this.target;
    // A second call finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the fields are cleared, so any later call hits the check above.
    this.target = null;

    // Each field assigned in the constructor is set back to null here, in the same order.
    target.mIndicador = null;
    target.mHourTv = null;
    target.mMealTv = null;
    target.mWhenTv = null;
    target.mGlucoseTv = null;
    target.mGlucoseLayout = null;
    target.mUnitsGlucoseTv = null;
    target.mGlucosaBackground = null;
    target.mGlucometerIv = null;
    target.mChLayout = null;
    target.mChTv = null;
    target.mUnitsChTv = null;
    target.mRapidLayout = null;
    target.borderRapida = null;
    target.borderLenta = null;
    target.rapida = null;
    target.rapidaname = null;
    target.mRapidTv = null;
    target.mBasalLayout = null;
    target.mBasalTv = null;
    target.lenta = null;
    target.lentaname = null;
    target.mExerciseLayout = null;
    target.mExerciseTv = null;
    target.mTypeExerciseTv = null;
    target.mMoreOptionsLayout = null;
    target.mEditIv = null;
    target.mPillsLayout = null;
    target.mPillsTv = null;
    target.pills = null;
    target.pillsname = null;
    target.mEditionLayout = null;
    target.mCloseIv = null;
    target.mDeleteIv = null;
    target.mEditImageView = null;
    target.mWeightLayout = null;
    target.mWeightTv = null;
    target.mUnitsWeightTv = null;
    target.mA1cLayout = null;
    target.mA1cTv = null;
    target.mBloodPressureLayout = null;
    target.mBloodPressureTv = null;
    target.mBpm = null;
    target.mCetonaLayout = null;
    target.mCetonaTv = null;
    target.mCommentsIv = null;
    target.mTagsIv = null;
    target.mEmotionsIv = null;
    target.mPhotoIv = null;
    target.mUnitsA1c = null;
    target.mRapidTagTv = null;
    target.mBasalTagTv = null;
  }
}

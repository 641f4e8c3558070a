/*
 * Holds typed references to the alarma_insuline_home_layout views under a ConstraintLayout root: a
 * CheckBox, several TextViews, an ImageView and two plain Views. The inflate overloads build the
 * tree and hand its root to bind. bind looks up ten ids in a fixed order and uses the root itself
 * for alarmInsulineLayout, so twelve references end up in the holder. If any lookup fails,
 * construction is skipped and a NullPointerException names the first missing id. getRoot and
 * alarmInsulineLayout return the same object.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class AlarmaInsulineHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox alarmInsulinCheckBox;

  @NonNull
  public final TextView alarmInsulinDoseTv;

  @NonNull
  public final TextView alarmInsulinTimeTv;

  /**
   * Set from the root view in bind rather than found by id, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout alarmInsulineLayout;

  @NonNull
  public final TextView alarmInsulineTv;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView24;

  /**
   * view4 and view5 are typed as plain View, so callers must cast to reach anything beyond View
   * methods.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Private, so instances exist only through bind, with all eleven public fields non-null.
   */
  private AlarmaInsulineHomeLayoutBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final CheckBox alarmInsulinCheckBox, @NonNull final TextView alarmInsulinDoseTv,
      @NonNull final TextView alarmInsulinTimeTv,
      @NonNull final ConstraintLayout alarmInsulineLayout,
      @NonNull final TextView alarmInsulineTv, @NonNull final ImageView imageView3,
      @NonNull final TextView textView20, @NonNull final TextView textView22,
      @NonNull final TextView textView24, @NonNull final View view4, @NonNull final View view5) {
    this.rootView = rootView;
    this.alarmInsulinCheckBox = alarmInsulinCheckBox;
    this.alarmInsulinDoseTv = alarmInsulinDoseTv;
    this.alarmInsulinTimeTv = alarmInsulinTimeTv;
    this.alarmInsulineLayout = alarmInsulineLayout;
    this.alarmInsulineTv = alarmInsulineTv;
    this.imageView3 = imageView3;
    this.textView20 = textView20;
    this.textView22 = textView22;
    this.textView24 = textView24;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmaInsulineHomeLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmaInsulineHomeLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent provides layout parameters, but attaching happens below. bind therefore always
    // gets the inflated root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.alarma_insuline_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmaInsulineHomeLayoutBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id tracks the lookup in progress. If alarm_insulin_dose_tv and textView22 are both missing,
    // the block breaks at alarm_insulin_dose_tv, and textView22 is never searched.
    missingId: {
      id = R.id.alarm_insulin_checkBox;
      CheckBox alarmInsulinCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (alarmInsulinCheckBox == null) {
        break missingId;
      }

      id = R.id.alarm_insulin_dose_tv;
      TextView alarmInsulinDoseTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmInsulinDoseTv == null) {
        break missingId;
      }

      id = R.id.alarm_insulin_time_tv;
      TextView alarmInsulinTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmInsulinTimeTv == null) {
        break missingId;
      }

      // No lookup is done here because alarm_insuline_layout is the root itself, and
      // ViewBindings.findChildViewById searches only the root's children, not the root. A failed
      // cast here throws ClassCastException, not the missing-view exception.
      ConstraintLayout alarmInsulineLayout = (ConstraintLayout) rootView;

      id = R.id.alarm_insuline_tv;
      TextView alarmInsulineTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmInsulineTv == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      // view4 and view5 are still required: either one being absent aborts the whole bind.
      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as alarmInsulineLayout, so both point
      // to the same ConstraintLayout.
      return new AlarmaInsulineHomeLayoutBinding((ConstraintLayout) rootView, alarmInsulinCheckBox,
          alarmInsulinDoseTv, alarmInsulinTimeTv, alarmInsulineLayout, alarmInsulineTv, imageView3,
          textView20, textView22, textView24, view4, view5);
    }
    // getResourceName turns the failing id into a package:id/entry name. If only view5 is missing,
    // the message ends with the view5 entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

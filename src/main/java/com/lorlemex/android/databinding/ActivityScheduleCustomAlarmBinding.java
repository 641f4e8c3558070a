/*
 * Ties the activity_schedule_custom_alarm layout to typed references for nine child views plus its
 * ConstraintLayout root. Both inflate overloads end in bind, and bind checks each required id in
 * turn, so an instance exists only when all nine views are present. Several ids, such as
 * save_button, time_button and type_insuline_group, also appear in the schedule alarm binding.
 * Each binding searches only under its own root, so the shared names do not mix views between the
 * two screens.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

/**
 * Suppresses the unchecked warning from the generic findChildViewById calls; a view of the wrong
 * class fails at its assignment in bind.
 */
@SuppressWarnings("unchecked")
public final class ActivityScheduleCustomAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ProgressBar progressBar12;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView textView84;

  @NonNull
  public final Button timeButton;

  @NonNull
  public final Group typeInsulineGroup;

  @NonNull
  public final TextView typeMedicationsTv;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  /**
   * Private, so the only way to get an instance is through bind once all lookups have succeeded.
   */
  private ActivityScheduleCustomAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameTextView, @NonNull ProgressBar progressBar12, @NonNull Button saveButton,
      @NonNull TextView textView84, @NonNull Button timeButton,
      @NonNull Group typeInsulineGroup, @NonNull TextView typeMedicationsTv, @NonNull View view12,
      @NonNull View view13) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.progressBar12 = progressBar12;
    this.saveButton = saveButton;
    this.textView84 = textView84;
    this.timeButton = timeButton;
    this.typeInsulineGroup = typeInsulineGroup;
    this.typeMedicationsTv = typeMedicationsTv;
    this.view12 = view12;
    this.view13 = view13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller adds getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityScheduleCustomAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleCustomAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's root view, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_schedule_custom_alarm, parent, false);
    // Needs a non-null parent when true; addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleCustomAlarmBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // The labeled block turns each null lookup into a jump to the throw, with id still holding the
    // failed id. Order matters only for reporting: if both textView84 and view13 are missing,
    // textView84 is named.
    missingId: {
      id = R.id.name_textView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.progressBar12;
      ProgressBar progressBar12 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar12 == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.textView84;
      TextView textView84 = ViewBindings.findChildViewById(rootView, id);
      if (textView84 == null) {
        break missingId;
      }

      id = R.id.time_button;
      Button timeButton = ViewBindings.findChildViewById(rootView, id);
      if (timeButton == null) {
        break missingId;
      }

      id = R.id.type_insuline_group;
      Group typeInsulineGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeInsulineGroup == null) {
        break missingId;
      }

      id = R.id.type_medications_tv;
      TextView typeMedicationsTv = ViewBindings.findChildViewById(rootView, id);
      if (typeMedicationsTv == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root must also be a
      // ConstraintLayout or the cast throws.
      return new ActivityScheduleCustomAlarmBinding((ConstraintLayout) rootView, nameTextView,
          progressBar12, saveButton, textView84, timeButton, typeInsulineGroup, typeMedicationsTv,
          view12, view13);
    }
    // Converts the failed integer id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

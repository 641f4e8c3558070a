/*
 * Ties the activity_schedule_alarm layout to typed references for fourteen of its child views plus
 * its ConstraintLayout root. Callers either inflate the layout through an inflate overload, which
 * always ends in bind, or call bind on a view tree they already hold. bind looks up every required
 * child by id and builds an instance only when each lookup succeeds; otherwise it throws, so a
 * returned binding never holds a null view. All fields are final and set once in the private
 * constructor, so one binding keeps pointing at the same views for its whole life.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;
import com.lorlemex.android.ui.views.SDEditText;

/**
 * The unchecked suppression covers the generic return of findChildViewById, which is cast to each
 * declared type at its assignment in bind, so a layout element of the wrong class fails there with
 * a ClassCastException.
 */
@SuppressWarnings("unchecked")
public final class ActivityScheduleAlarmBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; typed ConstraintLayout because bind casts the view it is
   * given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as SDEditText, so the layout element with id dose_textView must be that class for
   * bind to succeed.
   */
  @NonNull
  public final SDEditText doseTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final EditText nombreAlarma;

  @NonNull
  public final ProgressBar progressBar12;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView textView81;

  @NonNull
  public final TextView textView83;

  @NonNull
  public final TextView textView84;

  @NonNull
  public final Button timeButton;

  @NonNull
  public final Button typeInsulineButton;

  @NonNull
  public final Group typeInsulineGroup;

  @NonNull
  public final TextView typeMedicationsTv;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  /**
   * Private, so instances come only from bind, after every lookup has passed.
   */
  private ActivityScheduleAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDEditText doseTextView, @NonNull TextView nameTextView,
      @NonNull EditText nombreAlarma, @NonNull ProgressBar progressBar12, @NonNull Button saveButton,
      @NonNull TextView textView81, @NonNull TextView textView83, @NonNull TextView textView84,
      @NonNull Button timeButton, @NonNull Button typeInsulineButton,
      @NonNull Group typeInsulineGroup, @NonNull TextView typeMedicationsTv, @NonNull View view12,
      @NonNull View view13) {
    this.rootView = rootView;
    this.doseTextView = doseTextView;
    this.nameTextView = nameTextView;
    this.nombreAlarma = nombreAlarma;
    this.progressBar12 = progressBar12;
    this.saveButton = saveButton;
    this.textView81 = textView81;
    this.textView83 = textView83;
    this.textView84 = textView84;
    this.timeButton = timeButton;
    this.typeInsulineButton = typeInsulineButton;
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
   * With no parent nothing is attached, and the caller must place getRoot() into its own
   * hierarchy.
   */
  @NonNull
  public static ActivityScheduleAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater returns the
    // parent rather than the layout's own root when asked to attach; passing parent still lets the
    // inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_schedule_alarm, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleAlarmBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; reaching the return
    // means all fourteen views were found. Lookups run in field order, so only the first missing
    // id is reported: if dose_textView is found but name_textView is not, id holds
    // R.id.name_textView when the block is left.
    missingId: {
      id = R.id.dose_textView;
      // findChildViewById returns null when no view under rootView has the id.
      SDEditText doseTextView = ViewBindings.findChildViewById(rootView, id);
      if (doseTextView == null) {
        break missingId;
      }

      id = R.id.name_textView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.nombre_alarma;
      EditText nombreAlarma = ViewBindings.findChildViewById(rootView, id);
      if (nombreAlarma == null) {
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

      id = R.id.textView81;
      TextView textView81 = ViewBindings.findChildViewById(rootView, id);
      if (textView81 == null) {
        break missingId;
      }

      id = R.id.textView83;
      TextView textView83 = ViewBindings.findChildViewById(rootView, id);
      if (textView83 == null) {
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

      id = R.id.type_insuline_button;
      Button typeInsulineButton = ViewBindings.findChildViewById(rootView, id);
      if (typeInsulineButton == null) {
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

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout; it runs
      // only after all lookups succeed.
      return new ActivityScheduleAlarmBinding((ConstraintLayout) rootView, doseTextView,
          nameTextView, nombreAlarma, progressBar12, saveButton, textView81, textView83, textView84,
          timeButton, typeInsulineButton, typeInsulineGroup, typeMedicationsTv, view12, view13);
    }
    // getResourceName turns the integer id into its resource name, so the message names the
    // missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

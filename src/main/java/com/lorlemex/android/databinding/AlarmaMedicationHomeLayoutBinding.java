/*
 * Exposes the child views of one inflated layout as typed final fields, so callers read them
 * directly instead of searching the tree each time. Both inflate overloads build the view tree
 * from the layout resource and pass its root to bind. Bind resolves every required child by id and
 * either returns a fully populated instance or throws, naming the first child it could not find.
 * Instances keep no other state, and every field points into the tree returned by getRoot.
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

public final class AlarmaMedicationHomeLayoutBinding implements ViewBinding {
  /**
   * Bind requires the inflated root to be a ConstraintLayout; alarmMedicationLayout refers to this
   * same object, not to a separate child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox alarmMedicationCheckBox;

  @NonNull
  public final TextView alarmMedicationDoseTv;

  @NonNull
  public final ConstraintLayout alarmMedicationLayout;

  @NonNull
  public final TextView alarmMedicationTimeTv;

  @NonNull
  public final TextView alarmMedicationeTv;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private AlarmaMedicationHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox alarmMedicationCheckBox, @NonNull TextView alarmMedicationDoseTv,
      @NonNull ConstraintLayout alarmMedicationLayout, @NonNull TextView alarmMedicationTimeTv,
      @NonNull TextView alarmMedicationeTv, @NonNull ImageView imageView3,
      @NonNull TextView textView20, @NonNull TextView textView22, @NonNull TextView textView24,
      @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.alarmMedicationCheckBox = alarmMedicationCheckBox;
    this.alarmMedicationDoseTv = alarmMedicationDoseTv;
    this.alarmMedicationLayout = alarmMedicationLayout;
    this.alarmMedicationTimeTv = alarmMedicationTimeTv;
    this.alarmMedicationeTv = alarmMedicationeTv;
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

  /**
   * With no parent, the root element's layout_ attributes are not turned into LayoutParams, so a
   * caller that later adds the root to a container must supply its own.
   */
  @NonNull
  public static AlarmaMedicationHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmaMedicationHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become matching LayoutParams.
    // Attachment stays false because an attaching inflate returns the parent rather than the new
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.alarma_medication_home_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming a view when a required child id is absent, and
   * ClassCastException when rootView is not a ConstraintLayout or a found view has the wrong type.
   */
  @NonNull
  public static AlarmaMedicationHomeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so breaking out on the first null result leaves id
    // naming exactly that view; later ids are never tried.
    missingId: {
      id = R.id.alarm_medication_checkBox;
      // findChildViewById searches rootView's descendants and yields null when the id is not
      // present.
      CheckBox alarmMedicationCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (alarmMedicationCheckBox == null) {
        break missingId;
      }

      id = R.id.alarm_medication_dose_tv;
      TextView alarmMedicationDoseTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmMedicationDoseTv == null) {
        break missingId;
      }

      // No lookup is needed here because this field is the root itself: it cannot be missing, only
      // of the wrong type.
      ConstraintLayout alarmMedicationLayout = (ConstraintLayout) rootView;

      id = R.id.alarm_medication_time_tv;
      TextView alarmMedicationTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmMedicationTimeTv == null) {
        break missingId;
      }

      id = R.id.alarm_medicatione_tv;
      TextView alarmMedicationeTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmMedicationeTv == null) {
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

      // Reached only when all ten lookups found their view.
      return new AlarmaMedicationHomeLayoutBinding((ConstraintLayout) rootView,
          alarmMedicationCheckBox, alarmMedicationDoseTv, alarmMedicationLayout,
          alarmMedicationTimeTv, alarmMedicationeTv, imageView3, textView20, textView22, textView24,
          view4, view5);
    }
    // Example: if textView22 is absent, the checks stop there with id holding R.id.textView22, and
    // getResourceName turns it into its full package:id/textView22 form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps typed references to the thirteen child views of the dialog_fragment_profile layout and its
 * root NestedScrollView. The children are the name and surname fields with their titles and
 * wrappers, two gender radio buttons, birthdate, height and weight fields, a save button and a
 * plain View. inflate creates the layout and passes the root to bind. bind finds each child by id
 * in a fixed order and stops at the first one missing, throwing a NullPointerException that names
 * that id. Callers reach the views only through the public final fields.
 */
package com.ralleno.healthbird.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.ralleno.healthbird.sdk.R;

public final class DialogFragmentProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound as a plain View, so only the View API is available on it.
   */
  @NonNull
  public final View nudge;

  @NonNull
  public final MaterialTextView nameTitle;

  @NonNull
  public final TextInputLayout outlinedTextField;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final MaterialTextView surnameTitle;

  @NonNull
  public final TextInputLayout outlinedTextField1;

  @NonNull
  public final TextInputEditText etLastname;

  @NonNull
  public final RadioButton btnRadioMale;

  @NonNull
  public final RadioButton btnRadioFemale;

  @NonNull
  public final TextInputEditText etBirthdate;

  @NonNull
  public final TextInputEditText etHeight;

  @NonNull
  public final TextInputEditText etWeight;

  @NonNull
  public final MaterialButton btnSaveProfile;

  /**
   * Private, so every instance comes from bind, which has checked each view for null beforehand.
   */
  private DialogFragmentProfileBinding(@NonNull NestedScrollView rootView, @NonNull View nudge, @NonNull MaterialTextView nameTitle, @NonNull TextInputLayout outlinedTextField, @NonNull TextInputEditText etName, @NonNull MaterialTextView surnameTitle, @NonNull TextInputLayout outlinedTextField1, @NonNull TextInputEditText etLastname, @NonNull RadioButton btnRadioMale, @NonNull RadioButton btnRadioFemale, @NonNull TextInputEditText etBirthdate, @NonNull TextInputEditText etHeight, @NonNull TextInputEditText etWeight, @NonNull MaterialButton btnSaveProfile) {
    this.rootView = rootView;
    this.nudge = nudge;
    this.nameTitle = nameTitle;
    this.outlinedTextField = outlinedTextField;
    this.etName = etName;
    this.surnameTitle = surnameTitle;
    this.outlinedTextField1 = outlinedTextField1;
    this.etLastname = etLastname;
    this.btnRadioMale = btnRadioMale;
    this.btnRadioFemale = btnRadioFemale;
    this.etBirthdate = etBirthdate;
    this.etHeight = etHeight;
    this.etWeight = etWeight;
    this.btnSaveProfile = btnSaveProfile;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the call returns the root itself; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_profile, parent, false);
    if (attachToParent) {
      // With attach true the parent must not be null, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentProfileBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that is missing.
    int id;
    missingId: {
      // The lookups run in the order of the fields; when several views are missing, only the first
      // in this order is reported.
      id = R.id.nudge;
      // Searches the whole subtree under rootView, so a match need not be a direct child.
      View nudge = ViewBindings.findChildViewById(rootView, id);
      if (nudge == null) {
        break missingId;
      }

      id = R.id.name_title;
      MaterialTextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.outlined_text_field;
      TextInputLayout outlinedTextField = ViewBindings.findChildViewById(rootView, id);
      if (outlinedTextField == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.surname_title;
      MaterialTextView surnameTitle = ViewBindings.findChildViewById(rootView, id);
      if (surnameTitle == null) {
        break missingId;
      }

      id = R.id.outlined_text_field_1;
      TextInputLayout outlinedTextField1 = ViewBindings.findChildViewById(rootView, id);
      if (outlinedTextField1 == null) {
        break missingId;
      }

      id = R.id.et_lastname;
      TextInputEditText etLastname = ViewBindings.findChildViewById(rootView, id);
      if (etLastname == null) {
        break missingId;
      }

      id = R.id.btn_radio_male;
      RadioButton btnRadioMale = ViewBindings.findChildViewById(rootView, id);
      if (btnRadioMale == null) {
        break missingId;
      }

      id = R.id.btn_radio_female;
      RadioButton btnRadioFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnRadioFemale == null) {
        break missingId;
      }

      id = R.id.et_birthdate;
      TextInputEditText etBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (etBirthdate == null) {
        break missingId;
      }

      id = R.id.et_height;
      TextInputEditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_weight;
      TextInputEditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.btn_save_profile;
      MaterialButton btnSaveProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveProfile == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; a layout with another root type throws
      // ClassCastException here.
      return new DialogFragmentProfileBinding((NestedScrollView) rootView, nudge, nameTitle, outlinedTextField, etName, surnameTitle, outlinedTextField1, etLastname, btnRadioMale, btnRadioFemale, etBirthdate, etHeight, etWeight, btnSaveProfile);
    }
    // getResourceName gives the full resource name of the missing id, for example in
    // package:id/et_weight form, so the message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

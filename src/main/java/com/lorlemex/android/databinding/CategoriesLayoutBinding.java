/*
 * Holds seven child views of categories_layout under a ConstraintLayout root so callers can use
 * them through typed final fields. inflate builds the view tree and hands its root to bind. bind
 * looks up each id in a fixed order and either returns a holder with all seven views or throws a
 * NullPointerException that names the first id it could not find. No view is optional, so a layout
 * variant that leaves out any of these ids cannot be bound.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class CategoriesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton beforeRadioButton;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to the views it
   * references.
   */
  @NonNull
  public final Group groupExpandableGlucose;

  /**
   * A Guideline only positions other views inside the ConstraintLayout and has no visible content.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final RadioButton radioButtonAfter;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final Spinner spnCategoria;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View view5;

  private CategoriesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton beforeRadioButton, @NonNull Group groupExpandableGlucose,
      @NonNull Guideline guideline3, @NonNull RadioButton radioButtonAfter,
      @NonNull RadioGroup radioGroup2, @NonNull Spinner spnCategoria, @NonNull View view5) {
    this.rootView = rootView;
    this.beforeRadioButton = beforeRadioButton;
    this.groupExpandableGlucose = groupExpandableGlucose;
    this.guideline3 = guideline3;
    this.radioButtonAfter = radioButtonAfter;
    this.radioGroup2 = radioGroup2;
    this.spnCategoria = spnCategoria;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the result is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true adds the root afterwards and
    // needs a non-null parent, otherwise addView is called on null.
    View root = inflater.inflate(R.layout.categories_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      // Ids are checked in this order, so if both beforeRadioButton and view5 are absent the
      // message names beforeRadioButton; reordering these steps changes which id gets reported.
      id = R.id.beforeRadioButton;
      RadioButton beforeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (beforeRadioButton == null) {
        break missingId;
      }

      id = R.id.group_expandable_glucose;
      Group groupExpandableGlucose = ViewBindings.findChildViewById(rootView, id);
      if (groupExpandableGlucose == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.radioButtonAfter;
      RadioButton radioButtonAfter = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAfter == null) {
        break missingId;
      }

      id = R.id.radioGroup2;
      RadioGroup radioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup2 == null) {
        break missingId;
      }

      id = R.id.spnCategoria;
      Spinner spnCategoria = ViewBindings.findChildViewById(rootView, id);
      if (spnCategoria == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new CategoriesLayoutBinding((ConstraintLayout) rootView, beforeRadioButton,
          groupExpandableGlucose, guideline3, radioButtonAfter, radioGroup2, spnCategoria, view5);
    }
    // Only a break reaches this point, and id still holds the lookup that failed; getResourceName
    // turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds eight child views of cell_tramo under a LinearLayout root: a toggle, two buttons, an
 * editable text field, a switch, a nested LinearLayout and two text views. inflate builds the tree
 * from the layout and passes its root to bind. bind looks up each id in a fixed order and returns
 * a holder only when all eight are present. Otherwise it throws a NullPointerException that names
 * the first id missing. Every field is public, final and non-null, so callers can use them right
 * after binding without null checks.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class CellTramoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton alarmaToggle;

  @NonNull
  public final Button buttonSetHour;

  @NonNull
  public final Button deleteButton;

  /**
   * Declared as EditText although the id is meal_textView; the view with this id must be an
   * EditText or a subclass of it.
   */
  @NonNull
  public final EditText mealTextView;

  @NonNull
  public final TextView propertyTextView;

  @NonNull
  public final Switch switchInsulinaLenta;

  /**
   * A nested container rather than a single control, exposed so callers can work with the group of
   * views inside it.
   */
  @NonNull
  public final LinearLayout switchsMealsLayout;

  @NonNull
  public final TextView unidadesLenta;

  private CellTramoBinding(@NonNull LinearLayout rootView, @NonNull ToggleButton alarmaToggle,
      @NonNull Button buttonSetHour, @NonNull Button deleteButton, @NonNull EditText mealTextView,
      @NonNull TextView propertyTextView, @NonNull Switch switchInsulinaLenta,
      @NonNull LinearLayout switchsMealsLayout, @NonNull TextView unidadesLenta) {
    this.rootView = rootView;
    this.alarmaToggle = alarmaToggle;
    this.buttonSetHour = buttonSetHour;
    this.deleteButton = deleteButton;
    this.mealTextView = mealTextView;
    this.propertyTextView = propertyTextView;
    this.switchInsulinaLenta = switchInsulinaLenta;
    this.switchsMealsLayout = switchsMealsLayout;
    this.unidadesLenta = unidadesLenta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTramoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTramoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true adds the root by hand and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.cell_tramo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTramoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      // Ids are checked in this order, so with both alarma_toggle and unidades_lenta absent the
      // message names alarma_toggle; reordering the steps changes which id is reported.
      id = R.id.alarma_toggle;
      ToggleButton alarmaToggle = ViewBindings.findChildViewById(rootView, id);
      if (alarmaToggle == null) {
        break missingId;
      }

      id = R.id.button_setHour;
      Button buttonSetHour = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetHour == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.meal_textView;
      // The result is cast to EditText, so a plain TextView with this id throws ClassCastException
      // rather than the missing-view error.
      EditText mealTextView = ViewBindings.findChildViewById(rootView, id);
      if (mealTextView == null) {
        break missingId;
      }

      id = R.id.property_textView;
      TextView propertyTextView = ViewBindings.findChildViewById(rootView, id);
      if (propertyTextView == null) {
        break missingId;
      }

      id = R.id.switch_insulina_lenta;
      Switch switchInsulinaLenta = ViewBindings.findChildViewById(rootView, id);
      if (switchInsulinaLenta == null) {
        break missingId;
      }

      id = R.id.switchs_meals_layout;
      LinearLayout switchsMealsLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchsMealsLayout == null) {
        break missingId;
      }

      id = R.id.unidades_lenta;
      TextView unidadesLenta = ViewBindings.findChildViewById(rootView, id);
      if (unidadesLenta == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new CellTramoBinding((LinearLayout) rootView, alarmaToggle, buttonSetHour, deleteButton,
          mealTextView, propertyTextView, switchInsulinaLenta, switchsMealsLayout, unidadesLenta);
    }
    // id still holds the lookup that failed; getResourceName gives its package:type/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

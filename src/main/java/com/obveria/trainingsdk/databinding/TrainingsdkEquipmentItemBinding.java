/*
 * Binds the trainingsdk_equipment_item layout, a ConstraintLayout root with an icon view and a
 * name text view, into one object whose fields point straight at them. inflate builds the layout
 * and passes it to bind, which finds both views by ID and throws if either is absent.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obveria.trainingsdk.R;

public final class TrainingsdkEquipmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so this ID can belong to a view of any class, and callers get only View
   * methods.
   */
  @NonNull
  public final View icon;

  @NonNull
  public final MaterialTextView name;

  private TrainingsdkEquipmentItemBinding(@NonNull ConstraintLayout rootView, @NonNull View icon,
      @NonNull MaterialTextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingsdkEquipmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkEquipmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned root is the item itself. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.trainingsdk_equipment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingsdkEquipmentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If icon is missing, bind stops there, and the message names icon even when name is also
    // absent.
    missingId: {
      id = R.id.icon;
      View icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new TrainingsdkEquipmentItemBinding((ConstraintLayout) rootView, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a bottom sheet layout whose NestedScrollView root holds a ConstraintLayout, a
 * CustomTextView close control, a LinearLayoutCompat named equipmentsContainer, a MaterialButton
 * and a title TextView. inflate inflates the layout and passes the root to bind. bind resolves the
 * five children by id in a fixed order and throws on the first one absent, so a returned binding
 * never holds a null view.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obveria.trainingsdk.R;
import com.obveria.trainingsdk.legacy.core.CustomTextView;

public final class TrainingsdkViewMoreEquipmentBottomSheetDialogBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as NestedScrollView, matching the cast in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final CustomTextView closeButton;

  @NonNull
  public final LinearLayoutCompat equipmentsContainer;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView title;

  private TrainingsdkViewMoreEquipmentBottomSheetDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull CustomTextView closeButton,
      @NonNull LinearLayoutCompat equipmentsContainer, @NonNull MaterialButton saveButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.closeButton = closeButton;
    this.equipmentsContainer = equipmentsContainer;
    this.saveButton = saveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingsdkViewMoreEquipmentBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkViewMoreEquipmentBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. The optional add
    // below keeps the returned view the layout root rather than parent.
    View root = inflater.inflate(R.layout.trainingsdk_view_more_equipment_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingsdkViewMoreEquipmentBottomSheetDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is bottom_sheet, closeButton, equipments_container, save_button, title. When
    // equipments_container is absent, id holds its value at the break and save_button and title
    // are not searched.
    missingId: {
      id = R.id.bottom_sheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.closeButton;
      CustomTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.equipments_container;
      LinearLayoutCompat equipmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (equipmentsContainer == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to NestedScrollView runs only after all five children are found, so a root of
      // another type gives ClassCastException instead of the missing-view message.
      return new TrainingsdkViewMoreEquipmentBottomSheetDialogBinding((NestedScrollView) rootView,
          bottomSheet, closeButton, equipmentsContainer, saveButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

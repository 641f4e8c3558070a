/*
 * Binds a bottom sheet layout whose NestedScrollView root holds a LinearLayoutCompat named
 * activitiesContainer, a ConstraintLayout, a CustomTextView close control, a MaterialButton and a
 * title TextView. inflate inflates the layout and hands the root to bind. bind resolves the five
 * children by id in a fixed order and throws on the first absent one, so every field of a returned
 * binding is non-null.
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

public final class TrainingsdkViewMoreActivitiesBottomSheetDialogBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as NestedScrollView, the type bind casts to.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayoutCompat activitiesContainer;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final CustomTextView closeButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView title;

  private TrainingsdkViewMoreActivitiesBottomSheetDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat activitiesContainer, @NonNull ConstraintLayout bottomSheet,
      @NonNull CustomTextView closeButton, @NonNull MaterialButton saveButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.activitiesContainer = activitiesContainer;
    this.bottomSheet = bottomSheet;
    this.closeButton = closeButton;
    this.saveButton = saveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingsdkViewMoreActivitiesBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkViewMoreActivitiesBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. Layout params still come
    // from parent, the add is done separately, and the returned view is always the layout root.
    View root = inflater.inflate(R.layout.trainingsdk_view_more_activities_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingsdkViewMoreActivitiesBottomSheetDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is activities_container, bottom_sheet, closeButton, save_button, title. id
    // tracks the current lookup, so a layout lacking both closeButton and title reports
    // closeButton.
    missingId: {
      id = R.id.activities_container;
      LinearLayoutCompat activitiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (activitiesContainer == null) {
        break missingId;
      }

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

      // The NestedScrollView cast runs only after all five children are found, so a wrong root
      // type surfaces as ClassCastException, not as the missing-view message.
      return new TrainingsdkViewMoreActivitiesBottomSheetDialogBinding((NestedScrollView) rootView,
          activitiesContainer, bottomSheet, closeButton, saveButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

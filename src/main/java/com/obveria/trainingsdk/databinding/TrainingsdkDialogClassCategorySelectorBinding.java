/*
 * Inflates the trainingsdk_dialog_class_category_selector layout and binds a CustomTextView with
 * id closeButton and a RecyclerView with id recycler_view under its LinearLayout root. Each
 * inflate overload hands the new view to bind, which checks closeButton before recycler_view and
 * throws a NullPointerException naming the first one missing, so a returned binding has both views
 * non-null.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.trainingsdk.R;
import com.obveria.trainingsdk.legacy.core.CustomTextView;

/**
 * A view binding representing an XML file.
 */
public final class TrainingsdkDialogClassCategorySelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView closeButton;

  /**
   * Bound from the id recycler_view; the field name differs from the id, which matters when
   * reading the error message.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private TrainingsdkDialogClassCategorySelectorBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView closeButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingsdkDialogClassCategorySelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkDialogClassCategorySelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent for layout params here; attaching happens in the addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.trainingsdk_dialog_class_category_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingsdkDialogClassCategorySelectorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.closeButton;
      // A view with this id that is not a CustomTextView fails the assignment with a
      // ClassCastException rather than the missing-view error.
      CustomTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException, only after
      // both lookups succeed.
      return new TrainingsdkDialogClassCategorySelectorBinding((LinearLayout) rootView, closeButton,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_nutrition_receipt_difficult layout to an object holding its NestedScrollView
 * root and one close button. bind is the single path to an instance: inflate calls it after
 * building the tree, and it rejects a tree lacking btn_close with a NullPointerException naming
 * that id.
 */
package com.obveria.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.nutrition.R;

public final class FragmentNutritionReceiptDifficultBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  private FragmentNutritionReceiptDifficultBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageButton btnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNutritionReceiptDifficultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNutritionReceiptDifficultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; when attachToParent is
    // true, the addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_nutrition_receipt_difficult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNutritionReceiptDifficultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id = R.id.btn_close;
    // The typed assignment casts the found view. A view with this id but not an
    // AppCompatImageButton throws ClassCastException here.
    AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
    // The only required view; when it is absent, the resource name is resolved and the error
    // thrown immediately.
    if (btnClose == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a NestedScrollView, or this cast throws.
    return new FragmentNutritionReceiptDifficultBinding((NestedScrollView) rootView, btnClose);
  }
}

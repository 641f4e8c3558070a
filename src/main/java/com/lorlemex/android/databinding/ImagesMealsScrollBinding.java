/*
 * Binds the images_meals_scroll layout, whose root is a horizontal scroll view holding a
 * LinearLayout; bind finds the LinearLayout by id and reuses the root itself for the scroll view
 * field.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class ImagesMealsScrollBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout imagesLayout;

  @NonNull
  public final HorizontalScrollView imagesScrollView;

  private ImagesMealsScrollBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout imagesLayout, @NonNull HorizontalScrollView imagesScrollView) {
    this.rootView = rootView;
    this.imagesLayout = imagesLayout;
    this.imagesScrollView = imagesScrollView;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagesMealsScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagesMealsScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the explicit addView below decides attachment; a null parent
    // is valid only when attachToParent is false.
    View root = inflater.inflate(R.layout.images_meals_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagesMealsScrollBinding bind(@NonNull View rootView) {
    // The only lookup by id; if it fails, the exception names images_layout through its resource
    // name.
    LinearLayout imagesLayout = ViewBindings.findChildViewById(rootView, R.id.images_layout);
    if (imagesLayout == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.images_layout)));
    }

    // The root view is itself the images scroll view.
    HorizontalScrollView imagesScrollView = (HorizontalScrollView) rootView;

    // rootView and imagesScrollView receive the same object, and the cast throws
    // ClassCastException when the root is not a HorizontalScrollView.
    return new ImagesMealsScrollBinding((HorizontalScrollView) rootView, imagesLayout,
        imagesScrollView);
  }
}

/*
 * Binds the dish_item layout, holding a LinearLayout root plus the dishCalories text view, the
 * dishImage image view and the dishName and dishTypeName text views. Inflating builds the tree and
 * hands it to bind, which looks up the four children in declaration order and stops at the first
 * absent one. The resulting binding keeps final references and does not look the views up again.
 */
package com.obveria.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obveria.nutrition.R;

/**
 * A viewbinding for the {@link LinearLayout} {@link R.layout#dish_item} layout file.
 */
public final class DishItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView dishCalories;

  @NonNull
  public final ImageView dishImage;

  @NonNull
  public final TextView dishName;

  @NonNull
  public final TextView dishTypeName;

  private DishItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView dishCalories, @NonNull ImageView dishImage,
      @NonNull TextView dishName, @NonNull TextView dishTypeName) {
    this.rootView = rootView;
    this.dishCalories = dishCalories;
    this.dishImage = dishImage;
    this.dishName = dishName;
    this.dishTypeName = dishTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DishItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DishItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dish_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DishItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id always holds the id of the lookup in progress, so on exit it names exactly the view that
    // was null; a layout lacking both dishImage and dishName reports dishImage, the first of the
    // two tried.
    missingId: {
      id = R.id.dishCalories;
      MaterialTextView dishCalories = ViewBindings.findChildViewById(rootView, id);
      if (dishCalories == null) {
        break missingId;
      }

      id = R.id.dishImage;
      ImageView dishImage = ViewBindings.findChildViewById(rootView, id);
      if (dishImage == null) {
        break missingId;
      }

      id = R.id.dishName;
      // The found view is assigned as a TextView, so a view with this id of another type fails
      // with ClassCastException.
      TextView dishName = ViewBindings.findChildViewById(rootView, id);
      if (dishName == null) {
        break missingId;
      }

      id = R.id.dishTypeName;
      TextView dishTypeName = ViewBindings.findChildViewById(rootView, id);
      if (dishTypeName == null) {
        break missingId;
      }

      return new DishItemBinding((LinearLayout) rootView, dishCalories, dishImage, dishName,
          dishTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

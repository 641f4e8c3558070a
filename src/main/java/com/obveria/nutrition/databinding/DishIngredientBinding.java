/*
 * Binds the dish_ingredient layout to a LinearLayout root and the one MaterialTextView with id
 * ingredient. The inflate overloads create the tree and send the root through bind, which finds
 * the text view and builds the immutable binding, or throws if it is absent.
 */
package com.obveria.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obveria.nutrition.R;

/**
 * A viewbinding for the {@link LinearLayout} {@link R.layout#dish_ingredient} layout file.
 */
public final class DishIngredientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView ingredient;

  private DishIngredientBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView ingredient) {
    this.rootView = rootView;
    this.ingredient = ingredient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DishIngredientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DishIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the inflated root, not parent, is what
    // goes on to bind; attachment, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.dish_ingredient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DishIngredientBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ingredient;
      MaterialTextView ingredient = ViewBindings.findChildViewById(rootView, id);
      if (ingredient == null) {
        break missingId;
      }

      return new DishIngredientBinding((LinearLayout) rootView, ingredient);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the error names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the favorite layout's ConstraintLayout root to its mealDescription text view, mealImage
 * image view and mealKcal text view. The inflate overloads build the tree and route its root
 * through bind. Bind looks each child up by id in that order and either constructs the binding or
 * throws, naming the first missing id.
 */
package com.obveria.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.nutrition.R;

/**
 * A viewbinding for the {@link ConstraintLayout} {@link R.layout#favorite} layout file.
 */
public final class FavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mealDescription;

  @NonNull
  public final ImageView mealImage;

  @NonNull
  public final TextView mealKcal;

  private FavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mealDescription, @NonNull ImageView mealImage,
      @NonNull TextView mealKcal) {
    this.rootView = rootView;
    this.mealDescription = mealDescription;
    this.mealImage = mealImage;
    this.mealKcal = mealKcal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of parent, which is what bind must receive;
    // the addView below attaches it when asked.
    View root = inflater.inflate(R.layout.favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.mealDescription;
      TextView mealDescription = ViewBindings.findChildViewById(rootView, id);
      if (mealDescription == null) {
        break missingId;
      }

      id = R.id.mealImage;
      ImageView mealImage = ViewBindings.findChildViewById(rootView, id);
      if (mealImage == null) {
        break missingId;
      }

      id = R.id.mealKcal;
      TextView mealKcal = ViewBindings.findChildViewById(rootView, id);
      if (mealKcal == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FavoriteBinding((ConstraintLayout) rootView, mealDescription, mealImage, mealKcal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, matching the @NonNull promise on every
    // public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

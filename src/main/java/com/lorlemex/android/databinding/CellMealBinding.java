/*
 * Holds the three child views of cell_meal under a LinearLayout root. It uses the same ids as
 * CellCircularMealBinding, but types meal_imageView as a plain ImageView. inflate builds the tree
 * and passes its root to bind. bind resolves the ids in order and returns the holder, or throws a
 * NullPointerException naming the first id not found.
 */
package com.lorlemex.android.databinding;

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

import com.lorlemex.android.R;

public final class CellMealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView duartionMealTv;

  /**
   * A plain ImageView type, so any ImageView subclass with this id also binds.
   */
  @NonNull
  public final ImageView mealImageView;

  @NonNull
  public final TextView nameMealTv;

  private CellMealBinding(@NonNull LinearLayout rootView, @NonNull TextView duartionMealTv,
      @NonNull ImageView mealImageView, @NonNull TextView nameMealTv) {
    this.rootView = rootView;
    this.duartionMealTv = duartionMealTv;
    this.mealImageView = mealImageView;
    this.nameMealTv = nameMealTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMealBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true adds the root by hand and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.cell_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMealBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with duartion_meal_tv and name_meal_tv both
      // absent, the message names duartion_meal_tv.
      id = R.id.duartion_meal_tv;
      TextView duartionMealTv = ViewBindings.findChildViewById(rootView, id);
      if (duartionMealTv == null) {
        break missingId;
      }

      id = R.id.meal_imageView;
      ImageView mealImageView = ViewBindings.findChildViewById(rootView, id);
      if (mealImageView == null) {
        break missingId;
      }

      id = R.id.name_meal_tv;
      TextView nameMealTv = ViewBindings.findChildViewById(rootView, id);
      if (nameMealTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException.
      return new CellMealBinding((LinearLayout) rootView, duartionMealTv, mealImageView,
          nameMealTv);
    }
    // Only the break reaches this point, with id still set to the missing view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the three child views of cell_circular_meal under a LinearLayout root: two text views and
 * an image of the app's own CircleImageView class. inflate builds the tree from the layout and
 * passes its root to bind. bind finds each id in turn and returns a holder with all three, or
 * throws a NullPointerException naming the first id that is absent.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;
import com.lorlemex.android.ui.views.CircleImageView;

public final class CellCircularMealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView duartionMealTv;

  /**
   * Typed as CircleImageView, so the view with meal_imageView must be of that class or a subclass
   * of it.
   */
  @NonNull
  public final CircleImageView mealImageView;

  @NonNull
  public final TextView nameMealTv;

  private CellCircularMealBinding(@NonNull LinearLayout rootView,
      @NonNull TextView duartionMealTv, @NonNull CircleImageView mealImageView,
      @NonNull TextView nameMealTv) {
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
  public static CellCircularMealBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCircularMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attachToParent true adds the root by hand and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.cell_circular_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCircularMealBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.duartion_meal_tv;
      TextView duartionMealTv = ViewBindings.findChildViewById(rootView, id);
      if (duartionMealTv == null) {
        break missingId;
      }

      id = R.id.meal_imageView;
      // The lookup result is cast to CircleImageView, so a view of another class with this id
      // throws ClassCastException instead of the missing-view error.
      CircleImageView mealImageView = ViewBindings.findChildViewById(rootView, id);
      if (mealImageView == null) {
        break missingId;
      }

      id = R.id.name_meal_tv;
      TextView nameMealTv = ViewBindings.findChildViewById(rootView, id);
      if (nameMealTv == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast requires a LinearLayout root.
      return new CellCircularMealBinding((LinearLayout) rootView, duartionMealTv, mealImageView,
          nameMealTv);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_weekly_menu layout, whose root is a
 * ScrollView. Both inflate overloads inflate the layout and pass its root to bind, and callers can
 * also hand an existing view tree to bind directly. bind looks up the four required child views by
 * id in a fixed order. It builds the instance only when all four are found; otherwise it throws,
 * naming the first missing id. Every field is final and is set once in the private constructor.
 */
package com.obveria.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.nutrition.R;
import com.obveria.nutrition.presentation.ui.custom.NutritionCurrentWeekDaySelector;

public final class FragmentWeeklyMenuBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final NutritionCurrentWeekDaySelector currentWeekDaySelector;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView watterBannerView;

  @NonNull
  public final RecyclerView weeklyMenuList;

  private FragmentWeeklyMenuBinding(@NonNull ScrollView rootView,
      @NonNull NutritionCurrentWeekDaySelector currentWeekDaySelector,
      @NonNull ProgressBar progressBar, @NonNull ImageView watterBannerView,
      @NonNull RecyclerView weeklyMenuList) {
    this.rootView = rootView;
    this.currentWeekDaySelector = currentWeekDaySelector;
    this.progressBar = progressBar;
    this.watterBannerView = watterBannerView;
    this.weeklyMenuList = weeklyMenuList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeeklyMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeeklyMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // while still returning the layout root. Inflating with true would return parent instead,
    // which bind could not use. The root is attached by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_weekly_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeeklyMenuBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.currentWeekDaySelector;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of another class under this id throws ClassCastException rather than breaking out.
      NutritionCurrentWeekDaySelector currentWeekDaySelector = ViewBindings.findChildViewById(rootView, id);
      if (currentWeekDaySelector == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.watterBannerView;
      ImageView watterBannerView = ViewBindings.findChildViewById(rootView, id);
      if (watterBannerView == null) {
        break missingId;
      }

      id = R.id.weeklyMenuList;
      RecyclerView weeklyMenuList = ViewBindings.findChildViewById(rootView, id);
      if (weeklyMenuList == null) {
        break missingId;
      }

      // rootView must itself be a ScrollView, or this cast throws ClassCastException even though
      // every child view was found.
      return new FragmentWeeklyMenuBinding((ScrollView) rootView, currentWeekDaySelector,
          progressBar, watterBannerView, weeklyMenuList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the six text views of the home_hypo layout in typed final fields. The inflate methods load
 * the layout and hand its root to bind, and bind can also take a root inflated elsewhere. bind
 * looks up each view in a fixed order. It returns an instance only when all six exist; otherwise
 * it throws a NullPointerException naming the first missing id.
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

/**
 * The constructor is private, so bind is the only way to obtain an instance, and its fields are
 * final once set.
 */
public final class HomeHypoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hipoMonthBreakfast;

  @NonNull
  public final TextView hipoMonthBreakfastPercent;

  @NonNull
  public final TextView hipoMonthDinner;

  @NonNull
  public final TextView hipoMonthDinnerPercent;

  @NonNull
  public final TextView hipoMonthLunch;

  @NonNull
  public final TextView hipoMonthLunchPercent;

  private HomeHypoBinding(@NonNull LinearLayout rootView, @NonNull TextView hipoMonthBreakfast,
      @NonNull TextView hipoMonthBreakfastPercent, @NonNull TextView hipoMonthDinner,
      @NonNull TextView hipoMonthDinnerPercent, @NonNull TextView hipoMonthLunch,
      @NonNull TextView hipoMonthLunchPercent) {
    this.rootView = rootView;
    this.hipoMonthBreakfast = hipoMonthBreakfast;
    this.hipoMonthBreakfastPercent = hipoMonthBreakfastPercent;
    this.hipoMonthDinner = hipoMonthDinner;
    this.hipoMonthDinnerPercent = hipoMonthDinnerPercent;
    this.hipoMonthLunch = hipoMonthLunch;
    this.hipoMonthLunchPercent = hipoMonthLunchPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHypoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHypoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only provides layout parameters here; attachment is forced off and
    // handled by the step below.
    View root = inflater.inflate(R.layout.home_hypo, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHypoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups matches the order of the fields. For example, if
    // hipo_month_breakfast_percent and hipo_month_lunch are both absent, the break happens at
    // hipo_month_breakfast_percent with id holding that value, and hipo_month_lunch is never
    // checked.
    missingId: {
      id = R.id.hipo_month_breakfast;
      TextView hipoMonthBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (hipoMonthBreakfast == null) {
        break missingId;
      }

      id = R.id.hipo_month_breakfast_percent;
      TextView hipoMonthBreakfastPercent = ViewBindings.findChildViewById(rootView, id);
      if (hipoMonthBreakfastPercent == null) {
        break missingId;
      }

      id = R.id.hipo_month_dinner;
      TextView hipoMonthDinner = ViewBindings.findChildViewById(rootView, id);
      if (hipoMonthDinner == null) {
        break missingId;
      }

      id = R.id.hipo_month_dinner_percent;
      TextView hipoMonthDinnerPercent = ViewBindings.findChildViewById(rootView, id);
      if (hipoMonthDinnerPercent == null) {
        break missingId;
      }

      id = R.id.hipo_month_lunch;
      TextView hipoMonthLunch = ViewBindings.findChildViewById(rootView, id);
      if (hipoMonthLunch == null) {
        break missingId;
      }

      id = R.id.hipo_month_lunch_percent;
      TextView hipoMonthLunchPercent = ViewBindings.findChildViewById(rootView, id);
      if (hipoMonthLunchPercent == null) {
        break missingId;
      }

      // The cast of the root happens only after all six lookups succeed, and it throws
      // ClassCastException if the root is not a LinearLayout.
      return new HomeHypoBinding((LinearLayout) rootView, hipoMonthBreakfast,
          hipoMonthBreakfastPercent, hipoMonthDinner, hipoMonthDinnerPercent, hipoMonthLunch,
          hipoMonthLunchPercent);
    }
    // getResourceName converts the id left from the failed lookup into a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

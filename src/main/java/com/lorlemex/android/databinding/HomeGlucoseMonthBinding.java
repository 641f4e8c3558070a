/*
 * Holds the six text views of the home_glucose_month layout in typed final fields. Either inflate
 * method loads the layout and passes the root to bind, which is also usable on a root inflated
 * elsewhere. bind looks up each view in turn. It builds an instance through the private
 * constructor once all six are found, and otherwise throws on the first one missing.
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
 * Every field is final and set once by the private constructor, which only bind calls.
 */
public final class HomeGlucoseMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avgMonthBreakfast;

  @NonNull
  public final TextView avgMonthBreakfastUnits;

  @NonNull
  public final TextView avgMonthDinner;

  @NonNull
  public final TextView avgMonthDinnerUnits;

  @NonNull
  public final TextView avgMonthLunch;

  @NonNull
  public final TextView avgMonthLunchUnits;

  private HomeGlucoseMonthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView avgMonthBreakfast, @NonNull TextView avgMonthBreakfastUnits,
      @NonNull TextView avgMonthDinner, @NonNull TextView avgMonthDinnerUnits,
      @NonNull TextView avgMonthLunch, @NonNull TextView avgMonthLunchUnits) {
    this.rootView = rootView;
    this.avgMonthBreakfast = avgMonthBreakfast;
    this.avgMonthBreakfastUnits = avgMonthBreakfastUnits;
    this.avgMonthDinner = avgMonthDinner;
    this.avgMonthDinnerUnits = avgMonthDinnerUnits;
    this.avgMonthLunch = avgMonthLunch;
    this.avgMonthLunchUnits = avgMonthLunchUnits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGlucoseMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is neither attached nor given
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGlucoseMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off here so that the decision rests with attachToParent below.
    View root = inflater.inflate(R.layout.home_glucose_month, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGlucoseMonthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run breakfast, breakfast_units, dinner, dinner_units, lunch, lunch_units, and this
    // order decides which id is reported when several are missing: with both dinner ids absent,
    // only avg_month_dinner is named.
    missingId: {
      id = R.id.avg_month_breakfast;
      TextView avgMonthBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (avgMonthBreakfast == null) {
        break missingId;
      }

      id = R.id.avg_month_breakfast_units;
      TextView avgMonthBreakfastUnits = ViewBindings.findChildViewById(rootView, id);
      if (avgMonthBreakfastUnits == null) {
        break missingId;
      }

      id = R.id.avg_month_dinner;
      TextView avgMonthDinner = ViewBindings.findChildViewById(rootView, id);
      if (avgMonthDinner == null) {
        break missingId;
      }

      id = R.id.avg_month_dinner_units;
      TextView avgMonthDinnerUnits = ViewBindings.findChildViewById(rootView, id);
      if (avgMonthDinnerUnits == null) {
        break missingId;
      }

      id = R.id.avg_month_lunch;
      TextView avgMonthLunch = ViewBindings.findChildViewById(rootView, id);
      if (avgMonthLunch == null) {
        break missingId;
      }

      id = R.id.avg_month_lunch_units;
      TextView avgMonthLunchUnits = ViewBindings.findChildViewById(rootView, id);
      if (avgMonthLunchUnits == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast here throws ClassCastException otherwise, and it
      // is reached only after all six lookups succeed.
      return new HomeGlucoseMonthBinding((LinearLayout) rootView, avgMonthBreakfast,
          avgMonthBreakfastUnits, avgMonthDinner, avgMonthDinnerUnits, avgMonthLunch,
          avgMonthLunchUnits);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

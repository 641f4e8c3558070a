/*
 * Holds the views of the home_glucose_avg layout in typed final fields. Inflation and binding
 * follow one path: either inflate method loads the layout and hands its root to bind. bind finds
 * eight children in a fixed order. It returns an instance only when all eight exist; otherwise it
 * throws a NullPointerException that names the first id it could not find.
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

public final class HomeGlucoseAvgBinding implements ViewBinding {
  /**
   * No public field aliases the root in this class, so getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avgMonth;

  @NonNull
  public final TextView avgMonthUnits;

  @NonNull
  public final TextView avgWeek;

  @NonNull
  public final TextView avgWeekUnits;

  @NonNull
  public final TextView avgYesterday;

  @NonNull
  public final TextView avgYesterdayUnits;

  @NonNull
  public final ImageView bolitasP1;

  /**
   * Declared as plain View, so whatever view class the layout uses for bolitas_p1_line is accepted
   * without a cast failure.
   */
  @NonNull
  public final View bolitasP1Line;

  private HomeGlucoseAvgBinding(@NonNull LinearLayout rootView, @NonNull TextView avgMonth,
      @NonNull TextView avgMonthUnits, @NonNull TextView avgWeek, @NonNull TextView avgWeekUnits,
      @NonNull TextView avgYesterday, @NonNull TextView avgYesterdayUnits,
      @NonNull ImageView bolitasP1, @NonNull View bolitasP1Line) {
    this.rootView = rootView;
    this.avgMonth = avgMonth;
    this.avgMonthUnits = avgMonthUnits;
    this.avgWeek = avgWeek;
    this.avgWeekUnits = avgWeekUnits;
    this.avgYesterday = avgYesterday;
    this.avgYesterdayUnits = avgYesterdayUnits;
    this.bolitasP1 = bolitasP1;
    this.bolitasP1Line = bolitasP1Line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGlucoseAvgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGlucoseAvgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment forced off, the parent only supplies layout parameters, and the step below
    // attaches the root when asked.
    View root = inflater.inflate(R.layout.home_glucose_avg, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGlucoseAvgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id into id first, so a break leaves id pointing at the failed
    // lookup. For example, if avg_month, avg_month_units and avg_week are found but avg_week_units
    // is not, the later four lookups never run and the error names avg_week_units.
    missingId: {
      id = R.id.avg_month;
      TextView avgMonth = ViewBindings.findChildViewById(rootView, id);
      if (avgMonth == null) {
        break missingId;
      }

      id = R.id.avg_month_units;
      TextView avgMonthUnits = ViewBindings.findChildViewById(rootView, id);
      if (avgMonthUnits == null) {
        break missingId;
      }

      id = R.id.avg_week;
      TextView avgWeek = ViewBindings.findChildViewById(rootView, id);
      if (avgWeek == null) {
        break missingId;
      }

      id = R.id.avg_week_units;
      TextView avgWeekUnits = ViewBindings.findChildViewById(rootView, id);
      if (avgWeekUnits == null) {
        break missingId;
      }

      id = R.id.avg_yesterday;
      TextView avgYesterday = ViewBindings.findChildViewById(rootView, id);
      if (avgYesterday == null) {
        break missingId;
      }

      id = R.id.avg_yesterday_units;
      TextView avgYesterdayUnits = ViewBindings.findChildViewById(rootView, id);
      if (avgYesterdayUnits == null) {
        break missingId;
      }

      id = R.id.bolitas_p1;
      ImageView bolitasP1 = ViewBindings.findChildViewById(rootView, id);
      if (bolitasP1 == null) {
        break missingId;
      }

      id = R.id.bolitas_p1_line;
      View bolitasP1Line = ViewBindings.findChildViewById(rootView, id);
      if (bolitasP1Line == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root that is not a
      // LinearLayout fails with ClassCastException only when all eight children were found.
      return new HomeGlucoseAvgBinding((LinearLayout) rootView, avgMonth, avgMonthUnits, avgWeek,
          avgWeekUnits, avgYesterday, avgYesterdayUnits, bolitasP1, bolitasP1Line);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mp_graf_glucosamedia layout, a LinearLayout root with one required MPAndroidChart
 * LineChart, to the chart1 field. Both entry points follow the same sequence: inflate detached,
 * optionally add to the parent, then look up the chart in bind.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.lorlemex.android.R;

public final class MpGrafGlucosamediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chart1;

  /**
   * The constructor is private, so bind is the only way to get an instance and chart1 is always
   * non-null.
   */
  private MpGrafGlucosamediaBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart1) {
    this.rootView = rootView;
    this.chart1 = chart1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpGrafGlucosamediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpGrafGlucosamediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag. With attachToParent true the next step
    // calls parent.addView, so parent must not be null.
    View root = inflater.inflate(R.layout.mp_graf_glucosamedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpGrafGlucosamediaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.chart1;
      LineChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      // The root cast is the last step, reached only after chart1 is found.
      return new MpGrafGlucosamediaBinding((LinearLayout) rootView, chart1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of R.layout.fsl_daily, whose root is a RelativeLayout
 * containing a CombinedChart, two TextViews and a LinearLayout. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each child by id and calls the private constructor
 * only once all four are found; if any is missing, it throws instead.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.lorlemex.android.R;

public final class FslDailyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CombinedChart chart1;

  @NonNull
  public final TextView fecha;

  @NonNull
  public final TextView nodata;

  @NonNull
  public final LinearLayout titulo;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has succeeded;
   * that is what keeps the NonNull fields non-null.
   */
  private FslDailyBinding(@NonNull RelativeLayout rootView, @NonNull CombinedChart chart1,
      @NonNull TextView fecha, @NonNull TextView nodata, @NonNull LinearLayout titulo) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.fecha = fecha;
    this.nodata = nodata;
    this.titulo = titulo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FslDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FslDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters. The addView
    // below does the attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fsl_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FslDailyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chart1;
      CombinedChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.fecha;
      TextView fecha = ViewBindings.findChildViewById(rootView, id);
      if (fecha == null) {
        break missingId;
      }

      id = R.id.nodata;
      TextView nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.titulo;
      LinearLayout titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      return new FslDailyBinding((RelativeLayout) rootView, chart1, fecha, nodata, titulo);
    }
    // Reached only through a break, with id still set to the lookup that returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fitbitlogin layout. inflate builds the view tree from the resource, and bind fetches
 * seven required children under its RelativeLayout root. Those children include a ProgressBar, a
 * BarChart and two ArcProgress widgets, which bind passes to the private constructor. The fields
 * are final and set once, and a missing child makes bind throw with that child's resource name.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.github.mikephil.charting.charts.BarChart;
import com.lorlemex.android.R;

public final class FitbitloginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar Loading;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView motivacion;

  @NonNull
  public final ArcProgress pasos;

  @NonNull
  public final LinearLayout resultados;

  @NonNull
  public final ArcProgress tiempo;

  private FitbitloginBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar Loading,
      @NonNull BarChart chart, @NonNull ImageView imageView6, @NonNull TextView motivacion,
      @NonNull ArcProgress pasos, @NonNull LinearLayout resultados, @NonNull ArcProgress tiempo) {
    this.rootView = rootView;
    this.Loading = Loading;
    this.chart = chart;
    this.imageView6 = imageView6;
    this.motivacion = motivacion;
    this.pasos = pasos;
    this.resultados = resultados;
    this.tiempo = tiempo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FitbitloginBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FitbitloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root rather than the parent; the view is
    // attached by hand below when asked.
    View root = inflater.inflate(R.layout.fitbitlogin, parent, false);
    // attachToParent true assumes parent is non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FitbitloginBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // After a break, id is the id of the first child not found. For instance, with no chart view
    // the lookups stop at the second one and id stays R.id.chart.
    missingId: {
      id = R.id.Loading;
      ProgressBar Loading = ViewBindings.findChildViewById(rootView, id);
      if (Loading == null) {
        break missingId;
      }

      id = R.id.chart;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.motivacion;
      TextView motivacion = ViewBindings.findChildViewById(rootView, id);
      if (motivacion == null) {
        break missingId;
      }

      id = R.id.pasos;
      ArcProgress pasos = ViewBindings.findChildViewById(rootView, id);
      if (pasos == null) {
        break missingId;
      }

      id = R.id.resultados;
      LinearLayout resultados = ViewBindings.findChildViewById(rootView, id);
      if (resultados == null) {
        break missingId;
      }

      id = R.id.tiempo;
      ArcProgress tiempo = ViewBindings.findChildViewById(rootView, id);
      if (tiempo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or a ClassCastException is
      // thrown.
      return new FitbitloginBinding((RelativeLayout) rootView, Loading, chart, imageView6,
          motivacion, pasos, resultados, tiempo);
    }
    // getResourceName resolves the failing id to a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

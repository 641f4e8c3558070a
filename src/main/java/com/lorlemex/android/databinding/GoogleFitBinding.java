/*
 * Gives typed access to the seven required child views of the google_fit layout, whose root is a
 * LinearLayout. Both inflate methods funnel into bind, which checks each child by id in a fixed
 * order and builds the binding only if none is missing. Otherwise bind throws a
 * NullPointerException naming the first absent id.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.github.mikephil.charting.charts.BarChart;
import com.lorlemex.android.R;

public final class GoogleFitBinding implements ViewBinding {
  /**
   * Root view supplied to bind; getRoot returns it as a LinearLayout, which bind's cast
   * guarantees.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Reachable only through bind, so every field is non-null once an instance exists.
   */
  private GoogleFitBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar Loading,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleFitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.google_fit, parent, false);
    // Attaching happens here rather than inside inflater.inflate; passing true with a null parent
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleFitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in a fixed order, so when several views are missing only the earliest is
    // reported; if both chart and tiempo are absent, the block breaks at chart and tiempo is never
    // looked up.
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new GoogleFitBinding((LinearLayout) rootView, Loading, chart, imageView6, motivacion,
          pasos, resultados, tiempo);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

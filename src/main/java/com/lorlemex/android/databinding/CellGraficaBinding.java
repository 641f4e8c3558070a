/*
 * Holds the image and text views of cell_grafica under a LinearLayout root. inflate builds the
 * layout and hands its root to bind. bind looks up image_chart and then text_chart, returning a
 * holder with both or throwing a NullPointerException naming whichever id it could not find first.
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

public final class CellGraficaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageChart;

  @NonNull
  public final TextView textChart;

  private CellGraficaBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageChart,
      @NonNull TextView textChart) {
    this.rootView = rootView;
    this.imageChart = imageChart;
    this.textChart = textChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellGraficaBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so the result is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellGraficaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens by hand afterwards, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_grafica, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellGraficaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      // Checked first, so if both views are missing, only image_chart is named in the error.
      id = R.id.image_chart;
      ImageView imageChart = ViewBindings.findChildViewById(rootView, id);
      if (imageChart == null) {
        break missingId;
      }

      id = R.id.text_chart;
      TextView textChart = ViewBindings.findChildViewById(rootView, id);
      if (textChart == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new CellGraficaBinding((LinearLayout) rootView, imageChart, textChart);
    }
    // id holds the failing lookup; getResourceName gives its package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

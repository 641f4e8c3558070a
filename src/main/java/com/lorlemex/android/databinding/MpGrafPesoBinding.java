/*
 * Binds the mp_graf_peso layout, a LinearLayout holding one required LineChart, to the chart1
 * field. inflate always defers to bind, which checks for the chart before building the binding.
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

public final class MpGrafPesoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chart1;

  private MpGrafPesoBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart1) {
    this.rootView = rootView;
    this.chart1 = chart1;
  }

  /**
   * Returns the LinearLayout that bind received, the view to attach or display as a whole.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpGrafPesoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpGrafPesoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mp_graf_peso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpGrafPesoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // There is only one lookup. If chart1 is missing, the break leaves id at R.id.chart1, and the
    // lines after the block turn it into a resource name and throw.
    missingId: {
      id = R.id.chart1;
      LineChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      return new MpGrafPesoBinding((LinearLayout) rootView, chart1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mp_graf_hba1canual layout to a LinearLayout root and one required LineChart, chart1.
 * Callers use inflate, or call bind on a tree they already have. Either way the chart must be
 * present, or a NullPointerException names its id.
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

public final class MpGrafHba1canualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chart1;

  private MpGrafHba1canualBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart1) {
    this.rootView = rootView;
    this.chart1 = chart1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpGrafHba1canualBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpGrafHba1canualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mp_graf_hba1canual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpGrafHba1canualBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.chart1;
      LineChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      return new MpGrafHba1canualBinding((LinearLayout) rootView, chart1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced. Its message
    // carries the resource name, here one ending in id/chart1.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

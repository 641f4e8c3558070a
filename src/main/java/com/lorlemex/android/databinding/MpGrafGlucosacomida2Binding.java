/*
 * Binds the mp_graf_glucosacomida_2 layout, a LinearLayout root whose only required child is an
 * MPAndroidChart CandleStickChart. Both inflate methods end in bind, which builds the binding only
 * when chart1 is found.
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

import com.github.mikephil.charting.charts.CandleStickChart;
import com.lorlemex.android.R;

public final class MpGrafGlucosacomida2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup is generic and its cast happens at the assignment in bind. A view with this id that
   * is not a CandleStickChart therefore fails there with ClassCastException, not with the
   * missing-view message.
   */
  @NonNull
  public final CandleStickChart chart1;

  private MpGrafGlucosacomida2Binding(@NonNull LinearLayout rootView,
      @NonNull CandleStickChart chart1) {
    this.rootView = rootView;
    this.chart1 = chart1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpGrafGlucosacomida2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpGrafGlucosacomida2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mp_graf_glucosacomida_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpGrafGlucosacomida2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // With one child the block has a single exit. If chart1 is absent, id is still R.id.chart1 and
    // the exception names it.
    missingId: {
      id = R.id.chart1;
      CandleStickChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      return new MpGrafGlucosacomida2Binding((LinearLayout) rootView, chart1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mp_graf_rangoglucosa layout, a RelativeLayout root with an MPAndroidChart PieChart and
 * an included toolbar section. Unlike the plain fields, toolbar is itself a binding. bind finds
 * the included view and hands it to ToolbarSectionBinding.bind, so the toolbar's own children are
 * reached through that nested object.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.lorlemex.android.R;

public final class MpGrafRangoglucosaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PieChart chart1;

  /**
   * Holds the nested binding built from the included view, not the view itself.
   */
  @NonNull
  public final ToolbarSectionBinding toolbar;

  private MpGrafRangoglucosaBinding(@NonNull RelativeLayout rootView, @NonNull PieChart chart1,
      @NonNull ToolbarSectionBinding toolbar) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpGrafRangoglucosaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpGrafRangoglucosaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mp_graf_rangoglucosa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpGrafRangoglucosaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.chart1;
      PieChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      // The chart is checked first, so a layout missing both children reports chart1. The toolbar
      // is fetched as a plain View and then passed to ToolbarSectionBinding.bind, which binds the
      // subtree of the included view.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarSectionBinding binding_toolbar = ToolbarSectionBinding.bind(toolbar);

      // The RelativeLayout cast runs last, after both children are bound.
      return new MpGrafRangoglucosaBinding((RelativeLayout) rootView, chart1, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

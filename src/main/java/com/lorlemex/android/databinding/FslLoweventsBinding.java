/*
 * Ties the views of R.layout.fsl_lowevents to typed final fields: a RelativeLayout root with a
 * BarChart, three TextViews, two LinearLayouts and a RadioGroup with four RadioButtons. Either
 * inflate overload leads into bind. bind checks the eleven children in field order and builds the
 * instance through the private constructor only when all are present. A missing child aborts the
 * whole bind with a NullPointerException, so no partly filled binding is ever returned.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.lorlemex.android.R;

public final class FslLoweventsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarChart chart1;

  @NonNull
  public final TextView events;

  @NonNull
  public final TextView fecha;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView nodata;

  /**
   * Each button is found by its own id anywhere below the root, in a separate lookup from
   * radioGroup1.
   */
  @NonNull
  public final RadioButton radioButton01;

  @NonNull
  public final RadioButton radioButton02;

  @NonNull
  public final RadioButton radioButton03;

  @NonNull
  public final RadioButton radioButton04;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final LinearLayout titulo;

  /**
   * Takes the views in the same order that bind finds them. When a view is added to or removed
   * from the layout, both lists have to change together.
   */
  private FslLoweventsBinding(@NonNull RelativeLayout rootView, @NonNull BarChart chart1,
      @NonNull TextView events, @NonNull TextView fecha, @NonNull LinearLayout footer,
      @NonNull TextView nodata, @NonNull RadioButton radioButton01,
      @NonNull RadioButton radioButton02, @NonNull RadioButton radioButton03,
      @NonNull RadioButton radioButton04, @NonNull RadioGroup radioGroup1,
      @NonNull LinearLayout titulo) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.events = events;
    this.fecha = fecha;
    this.footer = footer;
    this.nodata = nodata;
    this.radioButton01 = radioButton01;
    this.radioButton02 = radioButton02;
    this.radioButton03 = radioButton03;
    this.radioButton04 = radioButton04;
    this.radioGroup1 = radioGroup1;
    this.titulo = titulo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FslLoweventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached binding; the caller has to add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FslLoweventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The explicit addView below does the
    // attaching, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fsl_lowevents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FslLoweventsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Eleven lookups run in sequence, and the first null leaves the block with id pointing at that
    // view. For example, a layout without radioButton03 stops right after radioButton02 succeeds,
    // reports radioButton03, and never reaches radioGroup1 or titulo.
    missingId: {
      id = R.id.chart1;
      BarChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.events;
      TextView events = ViewBindings.findChildViewById(rootView, id);
      if (events == null) {
        break missingId;
      }

      id = R.id.fecha;
      TextView fecha = ViewBindings.findChildViewById(rootView, id);
      if (fecha == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.nodata;
      TextView nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.radioButton01;
      RadioButton radioButton01 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton01 == null) {
        break missingId;
      }

      id = R.id.radioButton02;
      RadioButton radioButton02 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton02 == null) {
        break missingId;
      }

      id = R.id.radioButton03;
      RadioButton radioButton03 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton03 == null) {
        break missingId;
      }

      id = R.id.radioButton04;
      RadioButton radioButton04 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton04 == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.titulo;
      LinearLayout titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup succeeds, so a wrong root type
      // shows up as ClassCastException rather than as a missing-view error.
      return new FslLoweventsBinding((RelativeLayout) rootView, chart1, events, fecha, footer,
          nodata, radioButton01, radioButton02, radioButton03, radioButton04, radioGroup1, titulo);
    }
    // getResourceName gives the id in package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

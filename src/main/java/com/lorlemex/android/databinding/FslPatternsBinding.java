/*
 * Binds R.layout.fsl_patterns to typed final fields: a RelativeLayout root holding a LineChart,
 * two TextViews, two LinearLayouts and a RadioGroup with four RadioButtons. inflate builds the
 * tree and passes it to bind. bind looks up the ten children by id, one after another, and creates
 * the instance through the private constructor only when every one is present. A missing child
 * throws a NullPointerException naming the first absent id.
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

import com.github.mikephil.charting.charts.LineChart;
import com.lorlemex.android.R;

public final class FslPatternsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be a LineChart in the layout; any other view type under id chart1 makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final LineChart chart1;

  @NonNull
  public final TextView fecha;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView nodata;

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
   * Private; bind is its only caller and passes views in the same order it looks them up, so both
   * lists have to change together.
   */
  private FslPatternsBinding(@NonNull RelativeLayout rootView, @NonNull LineChart chart1,
      @NonNull TextView fecha, @NonNull LinearLayout footer, @NonNull TextView nodata,
      @NonNull RadioButton radioButton01, @NonNull RadioButton radioButton02,
      @NonNull RadioButton radioButton03, @NonNull RadioButton radioButton04,
      @NonNull RadioGroup radioGroup1, @NonNull LinearLayout titulo) {
    this.rootView = rootView;
    this.chart1 = chart1;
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
  public static FslPatternsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent; the caller attaches getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FslPatternsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters without
    // attaching. The addView below attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fsl_patterns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FslPatternsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Ten lookups run in field order. A layout missing footer and titulo reports only footer,
    // since the break happens at the first null and later lookups never run.
    missingId: {
      id = R.id.chart1;
      LineChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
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

      // The RelativeLayout cast comes after all lookups, so a layout with another root type fails
      // here with ClassCastException.
      return new FslPatternsBinding((RelativeLayout) rootView, chart1, fecha, footer, nodata,
          radioButton01, radioButton02, radioButton03, radioButton04, radioGroup1, titulo);
    }
    // Reached only via a break. getResourceName turns the remembered id into its package:type/name
    // form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps R.layout.fsl_objetivo onto typed final fields: a RelativeLayout root holding a
 * HorizontalBarChart, three TextViews, two LinearLayouts and a RadioGroup with four RadioButtons.
 * inflate creates the tree and passes it to bind. bind resolves the eleven children by id in a
 * fixed order and calls the private constructor only if none is missing. Otherwise it throws a
 * NullPointerException naming the first absent id.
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

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.lorlemex.android.R;

public final class FslObjetivoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with id chart1 must actually be a HorizontalBarChart; the typed assignment in bind
   * fails with ClassCastException if it is another chart class.
   */
  @NonNull
  public final HorizontalBarChart chart1;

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
  public final TextView target;

  @NonNull
  public final LinearLayout titulo;

  /**
   * Only bind calls this, and only after all eleven views are found. Its parameter order matches
   * the lookup order in bind.
   */
  private FslObjetivoBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalBarChart chart1, @NonNull TextView fecha, @NonNull LinearLayout footer,
      @NonNull TextView nodata, @NonNull RadioButton radioButton01,
      @NonNull RadioButton radioButton02, @NonNull RadioButton radioButton03,
      @NonNull RadioButton radioButton04, @NonNull RadioGroup radioGroup1, @NonNull TextView target,
      @NonNull LinearLayout titulo) {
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
    this.target = target;
    this.titulo = titulo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FslObjetivoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's declared layout parameters are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FslObjetivoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on every call. Attaching is left to the addView below, which needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fsl_objetivo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FslObjetivoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The first lookup to return null breaks out with id still holding its resource id. If both
    // target and titulo were missing, only target would be reported, because it is checked first.
    missingId: {
      id = R.id.chart1;
      HorizontalBarChart chart1 = ViewBindings.findChildViewById(rootView, id);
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

      // target is the one view this layout has beyond the shared chart, footer, nodata, radio and
      // titulo set, so it gets its own lookup before titulo.
      id = R.id.target;
      TextView target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      id = R.id.titulo;
      LinearLayout titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast can still fail with
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new FslObjetivoBinding((RelativeLayout) rootView, chart1, fecha, footer, nodata,
          radioButton01, radioButton02, radioButton03, radioButton04, radioGroup1, target, titulo);
    }
    // getResourceName converts the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of one form-style layout, whose root is a LinearLayout, to public typed fields.
 * These cover text inputs, labels, nested layouts, a scroll container and a button. The inflate
 * overloads create the tree from the layout resource and hand its root to bind. Bind checks the
 * required ids one at a time and builds the instance only when every one is found. Any single
 * missing id aborts the whole bind, so callers never receive a partly filled object. Callers read
 * and write the views through the fields; the class itself holds no other state.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class AlimentosBinding implements ViewBinding {
  /**
   * Bind casts the supplied root to LinearLayout, so a layout whose top element is some other type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final LinearLayout LinearLayout03;

  @NonNull
  public final LinearLayout LinearLayout04;

  @NonNull
  public final LinearLayout LinearLayout05;

  @NonNull
  public final LinearLayout LinearLayout09;

  @NonNull
  public final LinearLayout LinearLayout10;

  @NonNull
  public final ScrollView ScrollView01;

  @NonNull
  public final TextView TextView02;

  @NonNull
  public final TextView TextView03;

  @NonNull
  public final TextView TextView04;

  @NonNull
  public final TextView TextView08;

  @NonNull
  public final TextView TextView14;

  @NonNull
  public final Button btnGuardarAlimento;

  @NonNull
  public final TextView carbsObligatorio;

  @NonNull
  public final EditText etEAN;

  @NonNull
  public final EditText etFabricante;

  /**
   * The declared type matters: findChildViewById is generic, so if the view under this id is not
   * an EditText, the assignment in bind fails with ClassCastException rather than a null result.
   */
  @NonNull
  public final EditText etHidratos;

  @NonNull
  public final EditText etPesoTotal;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etUnidades;

  @NonNull
  public final LinearLayout llEAN;

  @NonNull
  public final LinearLayout llFabricante;

  @NonNull
  public final TextView nameObligatorio;

  @NonNull
  public final TextView pesoObligatorio;

  @NonNull
  public final TextView tvGlucosa;

  /**
   * Private; the only caller is bind, after all 25 lookups have succeeded, so no field of a
   * constructed instance is ever null.
   */
  private AlimentosBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LinearLayout01,
      @NonNull LinearLayout LinearLayout03, @NonNull LinearLayout LinearLayout04,
      @NonNull LinearLayout LinearLayout05, @NonNull LinearLayout LinearLayout09,
      @NonNull LinearLayout LinearLayout10, @NonNull ScrollView ScrollView01,
      @NonNull TextView TextView02, @NonNull TextView TextView03, @NonNull TextView TextView04,
      @NonNull TextView TextView08, @NonNull TextView TextView14, @NonNull Button btnGuardarAlimento,
      @NonNull TextView carbsObligatorio, @NonNull EditText etEAN, @NonNull EditText etFabricante,
      @NonNull EditText etHidratos, @NonNull EditText etPesoTotal, @NonNull EditText etTitle,
      @NonNull EditText etUnidades, @NonNull LinearLayout llEAN, @NonNull LinearLayout llFabricante,
      @NonNull TextView nameObligatorio, @NonNull TextView pesoObligatorio,
      @NonNull TextView tvGlucosa) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout03 = LinearLayout03;
    this.LinearLayout04 = LinearLayout04;
    this.LinearLayout05 = LinearLayout05;
    this.LinearLayout09 = LinearLayout09;
    this.LinearLayout10 = LinearLayout10;
    this.ScrollView01 = ScrollView01;
    this.TextView02 = TextView02;
    this.TextView03 = TextView03;
    this.TextView04 = TextView04;
    this.TextView08 = TextView08;
    this.TextView14 = TextView14;
    this.btnGuardarAlimento = btnGuardarAlimento;
    this.carbsObligatorio = carbsObligatorio;
    this.etEAN = etEAN;
    this.etFabricante = etFabricante;
    this.etHidratos = etHidratos;
    this.etPesoTotal = etPesoTotal;
    this.etTitle = etTitle;
    this.etUnidades = etUnidades;
    this.llEAN = llEAN;
    this.llFabricante = llFabricante;
    this.nameObligatorio = nameObligatorio;
    this.pesoObligatorio = pesoObligatorio;
    this.tvGlucosa = tvGlucosa;
  }

  /**
   * Returns the LinearLayout that bind received, the same view that inflate produced.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes yield no LayoutParams until the
   * caller adds it somewhere.
   */
  @NonNull
  public static AlimentosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlimentosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Adding the view happens below, so that the value
    // handed to bind is the new root and not the parent an attaching inflate would return.
    View root = inflater.inflate(R.layout.alimentos, parent, false);
    // Passing true with a null parent fails at addView, so callers that attach must also pass the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException carrying the resource name of the first id not found under
   * rootView.
   */
  @NonNull
  public static AlimentosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are tried in a fixed order, and id always holds the one being tried. A break
    // therefore leaves id pointing at the first absent view, and the ids after it are not
    // searched.
    missingId: {
      id = R.id.LinearLayout01;
      // Searches the whole subtree below rootView, so views nested inside LinearLayout01 or
      // ScrollView01 are still found from the root.
      LinearLayout LinearLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout01 == null) {
        break missingId;
      }

      id = R.id.LinearLayout03;
      LinearLayout LinearLayout03 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout03 == null) {
        break missingId;
      }

      id = R.id.LinearLayout04;
      LinearLayout LinearLayout04 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout04 == null) {
        break missingId;
      }

      id = R.id.LinearLayout05;
      LinearLayout LinearLayout05 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout05 == null) {
        break missingId;
      }

      id = R.id.LinearLayout09;
      LinearLayout LinearLayout09 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout09 == null) {
        break missingId;
      }

      id = R.id.LinearLayout10;
      LinearLayout LinearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout10 == null) {
        break missingId;
      }

      id = R.id.ScrollView01;
      ScrollView ScrollView01 = ViewBindings.findChildViewById(rootView, id);
      if (ScrollView01 == null) {
        break missingId;
      }

      id = R.id.TextView02;
      TextView TextView02 = ViewBindings.findChildViewById(rootView, id);
      if (TextView02 == null) {
        break missingId;
      }

      id = R.id.TextView03;
      TextView TextView03 = ViewBindings.findChildViewById(rootView, id);
      if (TextView03 == null) {
        break missingId;
      }

      id = R.id.TextView04;
      TextView TextView04 = ViewBindings.findChildViewById(rootView, id);
      if (TextView04 == null) {
        break missingId;
      }

      id = R.id.TextView08;
      TextView TextView08 = ViewBindings.findChildViewById(rootView, id);
      if (TextView08 == null) {
        break missingId;
      }

      id = R.id.TextView14;
      TextView TextView14 = ViewBindings.findChildViewById(rootView, id);
      if (TextView14 == null) {
        break missingId;
      }

      id = R.id.btnGuardarAlimento;
      Button btnGuardarAlimento = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardarAlimento == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camelCase, so an error message for
      // this view shows carbs_obligatorio, not carbsObligatorio.
      id = R.id.carbs_obligatorio;
      TextView carbsObligatorio = ViewBindings.findChildViewById(rootView, id);
      if (carbsObligatorio == null) {
        break missingId;
      }

      id = R.id.etEAN;
      EditText etEAN = ViewBindings.findChildViewById(rootView, id);
      if (etEAN == null) {
        break missingId;
      }

      id = R.id.etFabricante;
      EditText etFabricante = ViewBindings.findChildViewById(rootView, id);
      if (etFabricante == null) {
        break missingId;
      }

      id = R.id.etHidratos;
      EditText etHidratos = ViewBindings.findChildViewById(rootView, id);
      if (etHidratos == null) {
        break missingId;
      }

      id = R.id.etPesoTotal;
      EditText etPesoTotal = ViewBindings.findChildViewById(rootView, id);
      if (etPesoTotal == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.etUnidades;
      EditText etUnidades = ViewBindings.findChildViewById(rootView, id);
      if (etUnidades == null) {
        break missingId;
      }

      id = R.id.llEAN;
      LinearLayout llEAN = ViewBindings.findChildViewById(rootView, id);
      if (llEAN == null) {
        break missingId;
      }

      id = R.id.llFabricante;
      LinearLayout llFabricante = ViewBindings.findChildViewById(rootView, id);
      if (llFabricante == null) {
        break missingId;
      }

      id = R.id.name_obligatorio;
      TextView nameObligatorio = ViewBindings.findChildViewById(rootView, id);
      if (nameObligatorio == null) {
        break missingId;
      }

      id = R.id.peso_obligatorio;
      TextView pesoObligatorio = ViewBindings.findChildViewById(rootView, id);
      if (pesoObligatorio == null) {
        break missingId;
      }

      id = R.id.tvGlucosa;
      TextView tvGlucosa = ViewBindings.findChildViewById(rootView, id);
      if (tvGlucosa == null) {
        break missingId;
      }

      // Only reached when none of the 25 lookups broke out of the block.
      return new AlimentosBinding((LinearLayout) rootView, LinearLayout01, LinearLayout03,
          LinearLayout04, LinearLayout05, LinearLayout09, LinearLayout10, ScrollView01, TextView02,
          TextView03, TextView04, TextView08, TextView14, btnGuardarAlimento, carbsObligatorio,
          etEAN, etFabricante, etHidratos, etPesoTotal, etTitle, etUnidades, llEAN, llFabricante,
          nameObligatorio, pesoObligatorio, tvGlucosa);
    }
    // Example: if the only absent view is etHidratos, id still holds R.id.etHidratos from the
    // failed step, and the message ends with its full package:id/etHidratos name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

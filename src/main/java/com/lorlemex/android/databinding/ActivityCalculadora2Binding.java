/*
 * Holds direct references to the views of the activity_calculadora_2 layout: a LinearLayout root
 * plus eight child views, namely a title bar, two buttons, two SDEditText inputs, two text views
 * and a result card. Callers get an instance in one of two ways. inflate builds the layout and
 * then hands its root to bind, while bind can also be called on a view tree that already exists.
 * bind looks up every required id in a fixed order and either builds the holder with all
 * references filled or throws at the first id it cannot find, so a returned object never carries a
 * null field.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;
import com.lorlemex.android.ui.views.SDEditText;

public final class ActivityCalculadora2Binding implements ViewBinding {
  /**
   * The layout's outermost view, which getRoot returns; it is the same object passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout barraTitulo;

  @NonNull
  public final Button calcularCarbohidratos;

  @NonNull
  public final Button calcularPeso;

  @NonNull
  public final SDEditText carbohidratos;

  @NonNull
  public final TextView cuantoComeras;

  @NonNull
  public final TextView resultado;

  @NonNull
  public final CardView resultadoCard;

  @NonNull
  public final SDEditText total;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActivityCalculadora2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout barraTitulo, @NonNull Button calcularCarbohidratos,
      @NonNull Button calcularPeso, @NonNull SDEditText carbohidratos,
      @NonNull TextView cuantoComeras, @NonNull TextView resultado,
      @NonNull CardView resultadoCard, @NonNull SDEditText total) {
    this.rootView = rootView;
    this.barraTitulo = barraTitulo;
    this.calcularCarbohidratos = calcularCarbohidratos;
    this.calcularPeso = calcularPeso;
    this.carbohidratos = carbohidratos;
    this.cuantoComeras = cuantoComeras;
    this.resultado = resultado;
    this.resultadoCard = resultadoCard;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculadora2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculadora2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, and attaching is done by hand below; a non-null parent still
    // supplies the root's layout params. When attachToParent is true the parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_calculadora_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculadora2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, with id still
    // holding the id that was not found; only when all eight lookups succeed does control reach
    // the return inside the block.
    missingId: {
      id = R.id.barra_titulo;
      LinearLayout barraTitulo = ViewBindings.findChildViewById(rootView, id);
      if (barraTitulo == null) {
        break missingId;
      }

      id = R.id.calcularCarbohidratos;
      Button calcularCarbohidratos = ViewBindings.findChildViewById(rootView, id);
      if (calcularCarbohidratos == null) {
        break missingId;
      }

      id = R.id.calcularPeso;
      Button calcularPeso = ViewBindings.findChildViewById(rootView, id);
      if (calcularPeso == null) {
        break missingId;
      }

      id = R.id.carbohidratos;
      SDEditText carbohidratos = ViewBindings.findChildViewById(rootView, id);
      if (carbohidratos == null) {
        break missingId;
      }

      id = R.id.cuantoComeras;
      TextView cuantoComeras = ViewBindings.findChildViewById(rootView, id);
      if (cuantoComeras == null) {
        break missingId;
      }

      id = R.id.resultado;
      TextView resultado = ViewBindings.findChildViewById(rootView, id);
      if (resultado == null) {
        break missingId;
      }

      id = R.id.resultadoCard;
      CardView resultadoCard = ViewBindings.findChildViewById(rootView, id);
      if (resultadoCard == null) {
        break missingId;
      }

      id = R.id.total;
      SDEditText total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of any other type throws
      // ClassCastException here rather than the missing-view exception.
      return new ActivityCalculadora2Binding((LinearLayout) rootView, barraTitulo,
          calcularCarbohidratos, calcularPeso, carbohidratos, cuantoComeras, resultado,
          resultadoCard, total);
    }
    // getResourceName maps the numeric id back to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException naming its full resource name, e.g.
    // com.lorlemex.android:id/total.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the activity_calculadora_3 layout: a ScrollView root
 * plus ten child views, namely a title bar, two buttons, one SDEditText input, five text views and
 * a result card. inflate creates the layout and passes its root to bind, and bind can also be used
 * on a view tree that already exists. bind resolves the ids one at a time in a fixed order. The
 * first one it cannot find stops the search and raises an exception naming that id, so an instance
 * is created only when every field can be filled.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;
import com.lorlemex.android.ui.views.SDEditText;

public final class ActivityCalculadora3Binding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind stores the view it was given after
   * casting it to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout barraTitulo;

  @NonNull
  public final Button calcularCarbohidratos;

  @NonNull
  public final Button calcularPeso;

  @NonNull
  public final TextView cuantoComeras;

  @NonNull
  public final TextView nombre;

  @NonNull
  public final TextView resultado;

  @NonNull
  public final CardView resultadoCard;

  @NonNull
  public final TextView resultadomx;

  @NonNull
  public final SDEditText total;

  @NonNull
  public final TextView totalCarbs;

  /**
   * Private so that only bind constructs the holder, and only once all ten child views have been
   * found.
   */
  private ActivityCalculadora3Binding(@NonNull ScrollView rootView,
      @NonNull LinearLayout barraTitulo, @NonNull Button calcularCarbohidratos,
      @NonNull Button calcularPeso, @NonNull TextView cuantoComeras, @NonNull TextView nombre,
      @NonNull TextView resultado, @NonNull CardView resultadoCard, @NonNull TextView resultadomx,
      @NonNull SDEditText total, @NonNull TextView totalCarbs) {
    this.rootView = rootView;
    this.barraTitulo = barraTitulo;
    this.calcularCarbohidratos = calcularCarbohidratos;
    this.calcularPeso = calcularPeso;
    this.cuantoComeras = cuantoComeras;
    this.nombre = nombre;
    this.resultado = resultado;
    this.resultadoCard = resultadoCard;
    this.resultadomx = resultadomx;
    this.total = total;
    this.totalCarbs = totalCarbs;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculadora3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculadora3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, and attaching happens explicitly below. A parent is
    // still needed to give the root its layout params, and it must be non-null whenever
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_calculadora_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculadora3Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A null result from any lookup breaks out of this block to the throw below, with id naming
    // the view that was not found; the return inside the block is reached only after all ten
    // lookups succeed.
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

      id = R.id.cuantoComeras;
      TextView cuantoComeras = ViewBindings.findChildViewById(rootView, id);
      if (cuantoComeras == null) {
        break missingId;
      }

      id = R.id.nombre;
      TextView nombre = ViewBindings.findChildViewById(rootView, id);
      if (nombre == null) {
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

      id = R.id.resultadomx;
      TextView resultadomx = ViewBindings.findChildViewById(rootView, id);
      if (resultadomx == null) {
        break missingId;
      }

      id = R.id.total;
      SDEditText total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // totalCarbs is the last lookup, so a layout missing several views reports only the earliest
      // one in this order.
      id = R.id.totalCarbs;
      TextView totalCarbs = ViewBindings.findChildViewById(rootView, id);
      if (totalCarbs == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type fails here
      // with ClassCastException.
      return new ActivityCalculadora3Binding((ScrollView) rootView, barraTitulo,
          calcularCarbohidratos, calcularPeso, cuantoComeras, nombre, resultado, resultadoCard,
          resultadomx, total, totalCarbs);
    }
    // getResourceName expands the numeric id into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing view, e.g.
    // com.lorlemex.android:id/nombre.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

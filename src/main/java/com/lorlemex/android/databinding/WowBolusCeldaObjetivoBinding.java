/*
 * Binds the wow_bolus_celda_objetivo layout, a LinearLayout root, to public final fields for five
 * text views, a LinearLayout and a plain View. inflate builds the tree and hands the root to bind;
 * bind can also wrap a tree created elsewhere. bind fetches the seven required children one after
 * another. It returns a binding only if all of them exist, and otherwise throws with the name of
 * the first missing id. The fields are final, so a binding stays tied to the one tree it was
 * created from.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class WowBolusCeldaObjetivoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView horaFinal;

  @NonNull
  public final TextView horaInicio;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View separador;

  @NonNull
  public final TextView separadorValores;

  @NonNull
  public final LinearLayout tramoSecundario;

  @NonNull
  public final TextView valor;

  @NonNull
  public final TextView valorFinal;

  /**
   * Private, so a binding exists only after bind has found all seven views.
   */
  private WowBolusCeldaObjetivoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView horaFinal, @NonNull TextView horaInicio, @NonNull View separador,
      @NonNull TextView separadorValores, @NonNull LinearLayout tramoSecundario,
      @NonNull TextView valor, @NonNull TextView valorFinal) {
    this.rootView = rootView;
    this.horaFinal = horaFinal;
    this.horaInicio = horaInicio;
    this.separador = separador;
    this.separadorValores = separadorValores;
    this.tramoSecundario = tramoSecundario;
    this.valor = valor;
    this.valorFinal = valorFinal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WowBolusCeldaObjetivoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WowBolusCeldaObjetivoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflater returns this layout's root rather than the
    // parent. The parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.wow_bolus_celda_objetivo, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so the caller must then supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WowBolusCeldaObjetivoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup leaves this block early. id then names the view that failed, and the code
    // after the block turns it into an exception.
    missingId: {
      id = R.id.horaFinal;
      TextView horaFinal = ViewBindings.findChildViewById(rootView, R.id.horaFinal);
      if (horaFinal == null) {
        break missingId;
      }

      id = R.id.horaInicio;
      TextView horaInicio = ViewBindings.findChildViewById(rootView, R.id.horaInicio);
      if (horaInicio == null) {
        break missingId;
      }

      id = R.id.separador;
      // Because separador is declared as View, this lookup does not require a narrower type. Every
      // other lookup in this method expects a specific widget class.
      View separador = ViewBindings.findChildViewById(rootView, R.id.separador);
      if (separador == null) {
        break missingId;
      }

      id = R.id.separador_valores;
      TextView separadorValores = ViewBindings.findChildViewById(rootView, R.id.separador_valores);
      if (separadorValores == null) {
        break missingId;
      }

      id = R.id.tramoSecundario;
      LinearLayout tramoSecundario = ViewBindings.findChildViewById(rootView, R.id.tramoSecundario);
      if (tramoSecundario == null) {
        break missingId;
      }

      id = R.id.valor;
      TextView valor = ViewBindings.findChildViewById(rootView, R.id.valor);
      if (valor == null) {
        break missingId;
      }

      id = R.id.valor_final;
      TextView valorFinal = ViewBindings.findChildViewById(rootView, R.id.valor_final);
      if (valorFinal == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null. The root is cast to LinearLayout
      // at this point.
      return new WowBolusCeldaObjetivoBinding((LinearLayout) rootView, horaFinal, horaInicio,
          separador, separadorValores, tramoSecundario, valor, valorFinal);
    }
    // Example: with separador_valores missing, horaFinal, horaInicio and separador were found, and
    // id is R.id.separador_valores. Its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the wow_bolus_objetivo layout to fields for an image view, two text views, a LinearLayout
 * and two buttons. The inflate overloads create the tree and pass its root to bind. bind looks up
 * the six views in declaration order and builds the binding only when all are present. A missing
 * view aborts with a NullPointerException naming its resource id. So if a layout change drops one
 * of these ids, the error appears the first time the layout is bound.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class WowBolusObjetivoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView horaFinal;

  @NonNull
  public final TextView horaInicio;

  @NonNull
  public final LinearLayout tramoSecundario;

  /**
   * Declared as Button, so bind expects the view under R.id.valor in this layout to be a Button.
   * The same id name is bound as a TextView in WowBolusCeldaObjetivoBinding.
   */
  @NonNull
  public final Button valor;

  @NonNull
  public final Button valorFinal;

  /**
   * Private, so callers obtain instances only through bind or inflate, which have checked each
   * view first.
   */
  private WowBolusObjetivoBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull TextView horaFinal, @NonNull TextView horaInicio,
      @NonNull LinearLayout tramoSecundario, @NonNull Button valor, @NonNull Button valorFinal) {
    this.rootView = rootView;
    this.delete = delete;
    this.horaFinal = horaFinal;
    this.horaInicio = horaInicio;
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
  public static WowBolusObjetivoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WowBolusObjetivoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root. The optional attachment
    // follows explicitly, so bind always receives that root.
    View root = inflater.inflate(R.layout.wow_bolus_objetivo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WowBolusObjetivoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block. This skips the constructor call, and id keeps
    // the id that was not found.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, R.id.delete);
      if (delete == null) {
        break missingId;
      }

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

      id = R.id.tramoSecundario;
      LinearLayout tramoSecundario = ViewBindings.findChildViewById(rootView, R.id.tramoSecundario);
      if (tramoSecundario == null) {
        break missingId;
      }

      id = R.id.valor;
      Button valor = ViewBindings.findChildViewById(rootView, R.id.valor);
      if (valor == null) {
        break missingId;
      }

      id = R.id.valor_final;
      Button valorFinal = ViewBindings.findChildViewById(rootView, R.id.valor_final);
      if (valorFinal == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root is cast to LinearLayout here.
      return new WowBolusObjetivoBinding((LinearLayout) rootView, delete, horaFinal, horaInicio,
          tramoSecundario, valor, valorFinal);
    }
    // Example: if delete is absent, the very first lookup fails, id stays R.id.delete, and no
    // later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the trainingsdk_fragment_virtual_pt_training layout,
 * whose root is a LinearLayout. Both inflate overloads build the layout and pass its root to bind.
 * bind finds seven children by id, takes the root itself as lnVirtual, and builds the instance
 * through the private constructor. The first id that finds no view is reported by name in a
 * NullPointerException.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.trainingsdk.R;
import com.obveria.trainingsdk.legacy.core.FullRecyclerView;

public final class TrainingsdkFragmentVirtualPtTrainingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnFinalizar;

  @NonNull
  public final AppCompatButton btnGuia;

  @NonNull
  public final LinearLayout lnDatos;

  @NonNull
  public final LinearLayout lnVirtual;

  @NonNull
  public final FullRecyclerView rvEjercicio;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvNumeroEjercicios;

  @NonNull
  public final TextView tvTiempo;

  /**
   * Private, so instances exist only after bind has resolved every view.
   */
  private TrainingsdkFragmentVirtualPtTrainingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnFinalizar, @NonNull AppCompatButton btnGuia,
      @NonNull LinearLayout lnDatos, @NonNull LinearLayout lnVirtual,
      @NonNull FullRecyclerView rvEjercicio, @NonNull NestedScrollView scroll,
      @NonNull TextView tvNumeroEjercicios, @NonNull TextView tvTiempo) {
    this.rootView = rootView;
    this.btnFinalizar = btnFinalizar;
    this.btnGuia = btnGuia;
    this.lnDatos = lnDatos;
    this.lnVirtual = lnVirtual;
    this.rvEjercicio = rvEjercicio;
    this.scroll = scroll;
    this.tvNumeroEjercicios = tvNumeroEjercicios;
    this.tvTiempo = tvTiempo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is returned
   * detached for the caller to add.
   */
  @NonNull
  public static TrainingsdkFragmentVirtualPtTrainingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkFragmentVirtualPtTrainingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout's root rather than parent; with
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.trainingsdk_fragment_virtual_pt_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingsdkFragmentVirtualPtTrainingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw after this block; the success path returns from inside
    // it.
    missingId: {
      id = R.id.btn_finalizar;
      AppCompatButton btnFinalizar = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalizar == null) {
        break missingId;
      }

      id = R.id.btn_guia;
      AppCompatButton btnGuia = ViewBindings.findChildViewById(rootView, id);
      if (btnGuia == null) {
        break missingId;
      }

      id = R.id.lnDatos;
      LinearLayout lnDatos = ViewBindings.findChildViewById(rootView, id);
      if (lnDatos == null) {
        break missingId;
      }

      // lnVirtual is the root view, taken by cast because the lookup helper searches only under
      // the root; a non-LinearLayout root fails here with ClassCastException once btn_finalizar,
      // btn_guia and lnDatos have been found.
      LinearLayout lnVirtual = (LinearLayout) rootView;

      id = R.id.rvEjercicio;
      // The generic lookup result is cast to FullRecyclerView on assignment, so a view of another
      // class under this id fails with ClassCastException rather than taking the missing-view
      // path.
      FullRecyclerView rvEjercicio = ViewBindings.findChildViewById(rootView, id);
      if (rvEjercicio == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvNumeroEjercicios;
      TextView tvNumeroEjercicios = ViewBindings.findChildViewById(rootView, id);
      if (tvNumeroEjercicios == null) {
        break missingId;
      }

      id = R.id.tvTiempo;
      TextView tvTiempo = ViewBindings.findChildViewById(rootView, id);
      if (tvTiempo == null) {
        break missingId;
      }

      return new TrainingsdkFragmentVirtualPtTrainingBinding((LinearLayout) rootView, btnFinalizar,
          btnGuia, lnDatos, lnVirtual, rvEjercicio, scroll, tvNumeroEjercicios, tvTiempo);
    }
    // For example, if only tvTiempo is absent, id holds R.id.tvTiempo here and getResourceName
    // yields its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

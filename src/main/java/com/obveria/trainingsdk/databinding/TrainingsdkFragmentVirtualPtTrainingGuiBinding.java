/*
 * Holds typed references to the views of the trainingsdk_fragment_virtual_pt_training_gui layout,
 * whose root is a LinearLayout. Both inflate overloads build the layout and pass its root to bind.
 * bind finds eight children by id in a fixed order, takes the root itself as lnVirtual, and builds
 * the instance. The first id with no matching view is reported by name in a NullPointerException.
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
import com.obveria.trainingsdk.legacy.HorizontalRecyclerView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class TrainingsdkFragmentVirtualPtTrainingGuiBinding implements ViewBinding {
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
  public final ScrollingPagerIndicator recyclerViewIndicator;

  @NonNull
  public final HorizontalRecyclerView rvEjercicio;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvNumeroEjercicios;

  @NonNull
  public final TextView tvTiempo;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private TrainingsdkFragmentVirtualPtTrainingGuiBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnFinalizar, @NonNull AppCompatButton btnGuia,
      @NonNull LinearLayout lnDatos, @NonNull LinearLayout lnVirtual,
      @NonNull ScrollingPagerIndicator recyclerViewIndicator,
      @NonNull HorizontalRecyclerView rvEjercicio, @NonNull NestedScrollView scroll,
      @NonNull TextView tvNumeroEjercicios, @NonNull TextView tvTiempo) {
    this.rootView = rootView;
    this.btnFinalizar = btnFinalizar;
    this.btnGuia = btnGuia;
    this.lnDatos = lnDatos;
    this.lnVirtual = lnVirtual;
    this.recyclerViewIndicator = recyclerViewIndicator;
    this.rvEjercicio = rvEjercicio;
    this.scroll = scroll;
    this.tvNumeroEjercicios = tvNumeroEjercicios;
    this.tvTiempo = tvTiempo;
  }

  /**
   * Returns the LinearLayout root, the same object stored as lnVirtual.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingsdkFragmentVirtualPtTrainingGuiBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkFragmentVirtualPtTrainingGuiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout's root rather than parent; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.trainingsdk_fragment_virtual_pt_training_gui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingsdkFragmentVirtualPtTrainingGuiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw after this block; success returns from inside it.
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

      // lnVirtual is the root itself, cast rather than searched for since lookups only search
      // under the root; a root of another type throws ClassCastException here.
      LinearLayout lnVirtual = (LinearLayout) rootView;

      id = R.id.recyclerViewIndicator;
      // Checked before rvEjercicio, so a layout missing both is reported as missing
      // recyclerViewIndicator.
      ScrollingPagerIndicator recyclerViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewIndicator == null) {
        break missingId;
      }

      id = R.id.rvEjercicio;
      // The lookup result is cast to HorizontalRecyclerView on assignment, so a view of another
      // class under rvEjercicio throws ClassCastException instead of taking the missing-view path.
      HorizontalRecyclerView rvEjercicio = ViewBindings.findChildViewById(rootView, id);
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

      return new TrainingsdkFragmentVirtualPtTrainingGuiBinding((LinearLayout) rootView, btnFinalizar,
          btnGuia, lnDatos, lnVirtual, recyclerViewIndicator, rvEjercicio, scroll,
          tvNumeroEjercicios, tvTiempo);
    }
    // id holds the last id tried, so the name matches the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

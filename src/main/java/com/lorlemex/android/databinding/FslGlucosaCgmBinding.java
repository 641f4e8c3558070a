/*
 * Exposes the views of R.layout.fsl_glucosa_cgm as typed final fields: a LinearLayout root with a
 * CardView, a nested LinearLayout and four TextViews. inflate builds the view tree and hands it to
 * bind. bind resolves the six children by id and only then calls the private constructor. A
 * missing child ends binding at that point with a NullPointerException that names its id, so a
 * caller never gets a partly filled instance.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class FslGlucosaCgmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout color;

  @NonNull
  public final TextView glucosa;

  @NonNull
  public final TextView hora;

  @NonNull
  public final TextView trend;

  @NonNull
  public final TextView unidades;

  private FslGlucosaCgmBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout color, @NonNull TextView glucosa, @NonNull TextView hora,
      @NonNull TextView trend, @NonNull TextView unidades) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.color = color;
    this.glucosa = glucosa;
    this.hora = hora;
    this.trend = trend;
    this.unidades = unidades;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FslGlucosaCgmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the layout's root are not applied, and the
    // returned root is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FslGlucosaCgmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the root is added to the parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fsl_glucosa_cgm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FslGlucosaCgmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in the order card_view, color, glucosa, hora, trend, unidades. If hora is
    // absent, id still holds R.id.hora when the break leaves the block, and trend and unidades are
    // never looked up.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.color;
      LinearLayout color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.glucosa;
      TextView glucosa = ViewBindings.findChildViewById(rootView, id);
      if (glucosa == null) {
        break missingId;
      }

      id = R.id.hora;
      TextView hora = ViewBindings.findChildViewById(rootView, id);
      if (hora == null) {
        break missingId;
      }

      id = R.id.trend;
      TextView trend = ViewBindings.findChildViewById(rootView, id);
      if (trend == null) {
        break missingId;
      }

      id = R.id.unidades;
      TextView unidades = ViewBindings.findChildViewById(rootView, id);
      if (unidades == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here with
      // ClassCastException even when all six children exist.
      return new FslGlucosaCgmBinding((LinearLayout) rootView, cardView, color, glucosa, hora,
          trend, unidades);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

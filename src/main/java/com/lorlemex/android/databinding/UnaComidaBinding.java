/*
 * Binds the una_comida layout, a LinearLayout root, to typed references for three TextViews and a
 * CardView. Both inflate methods delegate to bind, which finds each child by id and either returns
 * a fully populated instance or throws for the first missing view.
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

public final class UnaComidaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarma;

  @NonNull
  public final TextView carbohidratos;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView comida;

  private UnaComidaBinding(@NonNull LinearLayout rootView, @NonNull TextView alarma,
      @NonNull TextView carbohidratos, @NonNull CardView cardView, @NonNull TextView comida) {
    this.rootView = rootView;
    this.alarma = alarma;
    this.carbohidratos = carbohidratos;
    this.cardView = cardView;
    this.comida = comida;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnaComidaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnaComidaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is the layout root itself and
    // bind receives it; the parent only supplies layout parameters. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.una_comida, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnaComidaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Checked in the order alarma, carbohidratos, card_view, comida; with carbohidratos missing,
      // id still holds R.id.carbohidratos at the break and the exception names it.
      id = R.id.alarma;
      TextView alarma = ViewBindings.findChildViewById(rootView, id);
      if (alarma == null) {
        break missingId;
      }

      id = R.id.carbohidratos;
      TextView carbohidratos = ViewBindings.findChildViewById(rootView, id);
      if (carbohidratos == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.comida;
      TextView comida = ViewBindings.findChildViewById(rootView, id);
      if (comida == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast requires the layout root to be a
      // LinearLayout.
      return new UnaComidaBinding((LinearLayout) rootView, alarma, carbohidratos, cardView, comida);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the wow_bolus_4 layout: a RelativeLayout root and seven required children,
 * each found once by bind and stored in a final field. inflate creates the tree and delegates to
 * bind. bind throws for the first missing ID and otherwise returns a binding whose getRoot gives
 * the root for placing on screen.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class WowBolus4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout barraContainer;

  @NonNull
  public final LinearLayout barraTitulo;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView horaFinal;

  @NonNull
  public final TextView horaInicio;

  @NonNull
  public final LinearLayout tramoPrincipal;

  @NonNull
  public final Button valor;

  private WowBolus4Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout barraContainer,
      @NonNull LinearLayout barraTitulo, @NonNull LinearLayout container,
      @NonNull TextView horaFinal, @NonNull TextView horaInicio,
      @NonNull LinearLayout tramoPrincipal, @NonNull Button valor) {
    this.rootView = rootView;
    this.barraContainer = barraContainer;
    this.barraTitulo = barraTitulo;
    this.container = container;
    this.horaFinal = horaFinal;
    this.horaInicio = horaInicio;
    this.tramoPrincipal = tramoPrincipal;
    this.valor = valor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WowBolus4Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes have no container to become
    // params, and the root is not attached; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WowBolus4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false; attaching happens below only when asked, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.wow_bolus_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WowBolus4Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each lookup writes id first, so a break leaves id at the failing view's ID; the checks run
    // in a fixed order and only the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.barra_container;
      LinearLayout barraContainer = ViewBindings.findChildViewById(rootView, id);
      if (barraContainer == null) {
        break missingId;
      }

      id = R.id.barra_titulo;
      LinearLayout barraTitulo = ViewBindings.findChildViewById(rootView, id);
      if (barraTitulo == null) {
        break missingId;
      }

      // R.id.container is one resource constant for every layout that declares that ID name, but
      // the search covers only rootView's descendants.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.horaFinal;
      TextView horaFinal = ViewBindings.findChildViewById(rootView, id);
      if (horaFinal == null) {
        break missingId;
      }

      id = R.id.horaInicio;
      TextView horaInicio = ViewBindings.findChildViewById(rootView, id);
      if (horaInicio == null) {
        break missingId;
      }

      id = R.id.tramoPrincipal;
      LinearLayout tramoPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (tramoPrincipal == null) {
        break missingId;
      }

      id = R.id.valor;
      Button valor = ViewBindings.findChildViewById(rootView, id);
      if (valor == null) {
        break missingId;
      }

      // All seven children were found here, so each constructor argument is non-null; the root
      // cast throws ClassCastException for any root that is not a RelativeLayout.
      return new WowBolus4Binding((RelativeLayout) rootView, barraContainer, barraTitulo, container,
          horaFinal, horaInicio, tramoPrincipal, valor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for a diet form held in a LinearLayout root. It exposes seventeen child views: five
 * item fields, each with a matching carbohydrate field, an extra drink amount field, four circular
 * images and two total texts. The inflate overloads produce the root view and pass it to bind.
 * bind looks up each child by id in a fixed order and returns a holder only when all seventeen
 * exist. If one is missing, it throws with that child's resource name. The private constructor
 * just stores the views, so every field is non-null once a binding exists.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;
import com.lorlemex.android.ui.views.CircleImageView;

public final class DietaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each food or drink field (acompanamiento, bebida, postre, pplato, splato) has a matching field
   * whose id ends in _ch.
   */
  @NonNull
  public final EditText acompanamiento;

  @NonNull
  public final EditText acompanamientoCh;

  @NonNull
  public final EditText bebida;

  /**
   * Extra field for the drink amount; it has no counterpart among the other items.
   */
  @NonNull
  public final EditText bebidaCantidad;

  @NonNull
  public final EditText bebidaCh;

  /**
   * The four images use the app's own CircleImageView type. A view of another class with the same
   * id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView imagen0;

  @NonNull
  public final CircleImageView imagen1;

  @NonNull
  public final CircleImageView imagen2;

  @NonNull
  public final CircleImageView imagen3;

  @NonNull
  public final EditText postre;

  @NonNull
  public final EditText postreCh;

  @NonNull
  public final EditText pplato;

  @NonNull
  public final EditText pplatoCh;

  @NonNull
  public final EditText splato;

  @NonNull
  public final EditText splatoCh;

  /**
   * totalCH and totalCarb are two separate TextViews, with ids totalCH and total_carb.
   */
  @NonNull
  public final TextView totalCH;

  @NonNull
  public final TextView totalCarb;

  /**
   * The arguments are positional and mostly share types (fourteen EditTexts), so a mismatched
   * order would compile but wire the wrong views.
   */
  private DietaBinding(@NonNull LinearLayout rootView, @NonNull EditText acompanamiento,
      @NonNull EditText acompanamientoCh, @NonNull EditText bebida,
      @NonNull EditText bebidaCantidad, @NonNull EditText bebidaCh,
      @NonNull CircleImageView imagen0, @NonNull CircleImageView imagen1,
      @NonNull CircleImageView imagen2, @NonNull CircleImageView imagen3,
      @NonNull EditText postre, @NonNull EditText postreCh, @NonNull EditText pplato,
      @NonNull EditText pplatoCh, @NonNull EditText splato, @NonNull EditText splatoCh,
      @NonNull TextView totalCH, @NonNull TextView totalCarb) {
    this.rootView = rootView;
    this.acompanamiento = acompanamiento;
    this.acompanamientoCh = acompanamientoCh;
    this.bebida = bebida;
    this.bebidaCantidad = bebidaCantidad;
    this.bebidaCh = bebidaCh;
    this.imagen0 = imagen0;
    this.imagen1 = imagen1;
    this.imagen2 = imagen2;
    this.imagen3 = imagen3;
    this.postre = postre;
    this.postreCh = postreCh;
    this.pplato = pplato;
    this.pplatoCh = pplatoCh;
    this.splato = splato;
    this.splatoCh = splatoCh;
    this.totalCH = totalCH;
    this.totalCarb = totalCarb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DietaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DietaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the root itself, not the parent, is passed to bind.
    View root = inflater.inflate(R.layout.dieta, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DietaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every lookup writes id before searching, so when the block is left early id names the view
    // that was not found.
    missingId: {
      // The lookups run in a fixed order. If several views are missing, only the first one in this
      // order is reported.
      id = R.id.acompanamiento;
      EditText acompanamiento = ViewBindings.findChildViewById(rootView, id);
      if (acompanamiento == null) {
        break missingId;
      }

      id = R.id.acompanamiento_ch;
      EditText acompanamientoCh = ViewBindings.findChildViewById(rootView, id);
      if (acompanamientoCh == null) {
        break missingId;
      }

      id = R.id.bebida;
      EditText bebida = ViewBindings.findChildViewById(rootView, id);
      if (bebida == null) {
        break missingId;
      }

      id = R.id.bebida_cantidad;
      EditText bebidaCantidad = ViewBindings.findChildViewById(rootView, id);
      if (bebidaCantidad == null) {
        break missingId;
      }

      id = R.id.bebida_ch;
      EditText bebidaCh = ViewBindings.findChildViewById(rootView, id);
      if (bebidaCh == null) {
        break missingId;
      }

      // From here to imagen3, each lookup must find a CircleImageView.
      id = R.id.imagen0;
      CircleImageView imagen0 = ViewBindings.findChildViewById(rootView, id);
      if (imagen0 == null) {
        break missingId;
      }

      id = R.id.imagen1;
      CircleImageView imagen1 = ViewBindings.findChildViewById(rootView, id);
      if (imagen1 == null) {
        break missingId;
      }

      id = R.id.imagen2;
      CircleImageView imagen2 = ViewBindings.findChildViewById(rootView, id);
      if (imagen2 == null) {
        break missingId;
      }

      id = R.id.imagen3;
      CircleImageView imagen3 = ViewBindings.findChildViewById(rootView, id);
      if (imagen3 == null) {
        break missingId;
      }

      id = R.id.postre;
      EditText postre = ViewBindings.findChildViewById(rootView, id);
      if (postre == null) {
        break missingId;
      }

      id = R.id.postre_ch;
      EditText postreCh = ViewBindings.findChildViewById(rootView, id);
      if (postreCh == null) {
        break missingId;
      }

      id = R.id.pplato;
      EditText pplato = ViewBindings.findChildViewById(rootView, id);
      if (pplato == null) {
        break missingId;
      }

      id = R.id.pplato_ch;
      EditText pplatoCh = ViewBindings.findChildViewById(rootView, id);
      if (pplatoCh == null) {
        break missingId;
      }

      id = R.id.splato;
      EditText splato = ViewBindings.findChildViewById(rootView, id);
      if (splato == null) {
        break missingId;
      }

      id = R.id.splato_ch;
      EditText splatoCh = ViewBindings.findChildViewById(rootView, id);
      if (splatoCh == null) {
        break missingId;
      }

      // The totalCH id keeps its own casing, unlike the snake_case ids around it.
      id = R.id.totalCH;
      TextView totalCH = ViewBindings.findChildViewById(rootView, id);
      if (totalCH == null) {
        break missingId;
      }

      id = R.id.total_carb;
      TextView totalCarb = ViewBindings.findChildViewById(rootView, id);
      if (totalCarb == null) {
        break missingId;
      }

      // The arguments follow the constructor order exactly; swapping two EditTexts here would
      // compile but bind the wrong fields.
      return new DietaBinding((LinearLayout) rootView, acompanamiento, acompanamientoCh, bebida,
          bebidaCantidad, bebidaCh, imagen0, imagen1, imagen2, imagen3, postre, postreCh, pplato,
          pplatoCh, splato, splatoCh, totalCH, totalCarb);
    }
    // Reached only by a break. For example, a missing postre_ch means id is R.id.postre_ch and the
    // message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

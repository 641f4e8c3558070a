/*
 * Wraps the views of the activity_comidas layout with view binding: six Buttons, each paired with
 * a TextView whose id adds the suffix Hora, plus a RelativeLayout footer and one more TextView,
 * all under a LinearLayout root. inflate builds the view tree without attaching, attaches it to
 * the parent only on request, and hands it to bind. bind resolves all fourteen ids in alphabetical
 * order of field name and stops at the first absent one. A layout missing several views therefore
 * reports only the earliest in that order.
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

public final class ActivityComidasBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, so callers can use LinearLayout methods without
   * casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button almuerzo;

  @NonNull
  public final TextView almuerzoHora;

  @NonNull
  public final Button cena;

  @NonNull
  public final TextView cenaHora;

  @NonNull
  public final Button comida;

  @NonNull
  public final TextView comidaHora;

  @NonNull
  public final Button desayuno;

  @NonNull
  public final TextView desayunoHora;

  /**
   * Typed as RelativeLayout, so bind throws ClassCastException instead of the missing-view error
   * if this id is on another view type.
   */
  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final Button merienda;

  @NonNull
  public final TextView meriendaHora;

  @NonNull
  public final Button recena;

  @NonNull
  public final TextView recenaHora;

  @NonNull
  public final TextView textView71;

  /**
   * Only bind calls this, after checking every view, so no argument is null.
   */
  private ActivityComidasBinding(@NonNull LinearLayout rootView, @NonNull Button almuerzo,
      @NonNull TextView almuerzoHora, @NonNull Button cena, @NonNull TextView cenaHora,
      @NonNull Button comida, @NonNull TextView comidaHora, @NonNull Button desayuno,
      @NonNull TextView desayunoHora, @NonNull RelativeLayout footer, @NonNull Button merienda,
      @NonNull TextView meriendaHora, @NonNull Button recena, @NonNull TextView recenaHora,
      @NonNull TextView textView71) {
    this.rootView = rootView;
    this.almuerzo = almuerzo;
    this.almuerzoHora = almuerzoHora;
    this.cena = cena;
    this.cenaHora = cenaHora;
    this.comida = comida;
    this.comidaHora = comidaHora;
    this.desayuno = desayuno;
    this.desayunoHora = desayunoHora;
    this.footer = footer;
    this.merienda = merienda;
    this.meriendaHora = meriendaHora;
    this.recena = recena;
    this.recenaHora = recenaHora;
    this.textView71 = textView71;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComidasBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the result is detached, and its root gets no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComidasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true; addView below does the attaching, so
    // the binding wraps the inflated view, not the parent.
    View root = inflater.inflate(R.layout.activity_comidas, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComidasBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Setting id before each lookup lets the error path name the failing view: if cena is
      // absent, id is R.id.cena at the break, after almuerzo and almuerzoHora were found.
      id = R.id.almuerzo;
      Button almuerzo = ViewBindings.findChildViewById(rootView, id);
      if (almuerzo == null) {
        break missingId;
      }

      id = R.id.almuerzoHora;
      TextView almuerzoHora = ViewBindings.findChildViewById(rootView, id);
      if (almuerzoHora == null) {
        break missingId;
      }

      id = R.id.cena;
      Button cena = ViewBindings.findChildViewById(rootView, id);
      if (cena == null) {
        break missingId;
      }

      id = R.id.cenaHora;
      TextView cenaHora = ViewBindings.findChildViewById(rootView, id);
      if (cenaHora == null) {
        break missingId;
      }

      id = R.id.comida;
      Button comida = ViewBindings.findChildViewById(rootView, id);
      if (comida == null) {
        break missingId;
      }

      id = R.id.comidaHora;
      TextView comidaHora = ViewBindings.findChildViewById(rootView, id);
      if (comidaHora == null) {
        break missingId;
      }

      id = R.id.desayuno;
      Button desayuno = ViewBindings.findChildViewById(rootView, id);
      if (desayuno == null) {
        break missingId;
      }

      id = R.id.desayunoHora;
      TextView desayunoHora = ViewBindings.findChildViewById(rootView, id);
      if (desayunoHora == null) {
        break missingId;
      }

      id = R.id.footer;
      // A missing footer breaks out after eight lookups succeeded, so the message names footer
      // even when merienda and later views are missing too.
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.merienda;
      Button merienda = ViewBindings.findChildViewById(rootView, id);
      if (merienda == null) {
        break missingId;
      }

      id = R.id.meriendaHora;
      TextView meriendaHora = ViewBindings.findChildViewById(rootView, id);
      if (meriendaHora == null) {
        break missingId;
      }

      id = R.id.recena;
      Button recena = ViewBindings.findChildViewById(rootView, id);
      if (recena == null) {
        break missingId;
      }

      id = R.id.recenaHora;
      TextView recenaHora = ViewBindings.findChildViewById(rootView, id);
      if (recenaHora == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = ViewBindings.findChildViewById(rootView, id);
      if (textView71 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires a LinearLayout root.
      return new ActivityComidasBinding((LinearLayout) rootView, almuerzo, almuerzoHora, cena,
          cenaHora, comida, comidaHora, desayuno, desayunoHora, footer, merienda, meriendaHora,
          recena, recenaHora, textView71);
    }
    // getResourceName yields the full name, e.g. "com.lorlemex.android:id/footer". It throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

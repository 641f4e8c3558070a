/*
 * Binds the views of the horarios_comidas_layout resource to typed public fields so callers can
 * reach them without their own lookups. A caller either inflates through one of the inflate
 * overloads, which always end in bind, or hands bind a root it already inflated. bind looks up 23
 * required children by id in a fixed order and throws a NullPointerException naming the first one
 * that is absent. Only when every lookup succeeds does it cast the root to ConstraintLayout and
 * call the private constructor, so a built instance never holds a null view.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class HorariosComidasLayoutBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; callers reach it only through getRoot, which is
   * the view to add to a container when inflate was not asked to attach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button almuerzo;

  @NonNull
  public final TextView almuerzoHora;

  @NonNull
  public final TextView almuerzoTextView;

  @NonNull
  public final Button cena;

  @NonNull
  public final TextView cenaHora;

  @NonNull
  public final TextView cenaTextView;

  @NonNull
  public final Button comida;

  @NonNull
  public final TextView comidaHora;

  @NonNull
  public final TextView comidaTextView;

  @NonNull
  public final Button desayuno;

  @NonNull
  public final TextView desayunoHora;

  @NonNull
  public final HorizontalScrollView hoursCarbs;

  @NonNull
  public final Button merienda;

  @NonNull
  public final TextView meriendaHora;

  @NonNull
  public final TextView meriendaTextView;

  @NonNull
  public final Button recena;

  @NonNull
  public final TextView recenaHora;

  @NonNull
  public final TextView recenaTextView;

  @NonNull
  public final TextView textView105;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView textView114;

  /**
   * Typed as plain View, so any widget class is accepted for this id; only view23 and view32 are
   * bound this loosely.
   */
  @NonNull
  public final View view23;

  @NonNull
  public final View view32;

  /**
   * Private so that bind is the sole way to build an instance, which keeps the guarantee that each
   * argument came from a successful lookup.
   */
  private HorariosComidasLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button almuerzo, @NonNull TextView almuerzoHora, @NonNull TextView almuerzoTextView,
      @NonNull Button cena, @NonNull TextView cenaHora, @NonNull TextView cenaTextView,
      @NonNull Button comida, @NonNull TextView comidaHora, @NonNull TextView comidaTextView,
      @NonNull Button desayuno, @NonNull TextView desayunoHora,
      @NonNull HorizontalScrollView hoursCarbs, @NonNull Button merienda,
      @NonNull TextView meriendaHora, @NonNull TextView meriendaTextView, @NonNull Button recena,
      @NonNull TextView recenaHora, @NonNull TextView recenaTextView,
      @NonNull TextView textView105, @NonNull TextView textView112, @NonNull TextView textView114,
      @NonNull View view23, @NonNull View view32) {
    this.rootView = rootView;
    this.almuerzo = almuerzo;
    this.almuerzoHora = almuerzoHora;
    this.almuerzoTextView = almuerzoTextView;
    this.cena = cena;
    this.cenaHora = cenaHora;
    this.cenaTextView = cenaTextView;
    this.comida = comida;
    this.comidaHora = comidaHora;
    this.comidaTextView = comidaTextView;
    this.desayuno = desayuno;
    this.desayunoHora = desayunoHora;
    this.hoursCarbs = hoursCarbs;
    this.merienda = merienda;
    this.meriendaHora = meriendaHora;
    this.meriendaTextView = meriendaTextView;
    this.recena = recena;
    this.recenaHora = recenaHora;
    this.recenaTextView = recenaTextView;
    this.textView105 = textView105;
    this.textView112 = textView112;
    this.textView114 = textView114;
    this.view23 = view23;
    this.view32 = view32;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers need no cast
   * to use layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the result has no parent and no layout params from
   * one, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static HorariosComidasLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorariosComidasLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps it from
    // attaching; attaching is done explicitly below, so the same root is bound either way.
    View root = inflater.inflate(R.layout.horarios_comidas_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it with no
    // check; with false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path funnels into bind, so a layout missing any required id fails here rather
    // than at the first use of a field.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, which must contain all 23 ids and be a ConstraintLayout.
   * Because each lookup result is assigned to a typed local, a view of the wrong class for its id
   * also throws ClassCastException.
   */
  @NonNull
  public static HorariosComidasLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. Because id is
    // assigned before every break, Java treats it as definitely assigned after the block, and the
    // lookup order decides which id is reported when several are absent.
    missingId: {
      id = R.id.almuerzo;
      Button almuerzo = ViewBindings.findChildViewById(rootView, id);
      if (almuerzo == null) {
        break missingId;
      }

      id = R.id.almuerzo_hora;
      TextView almuerzoHora = ViewBindings.findChildViewById(rootView, id);
      if (almuerzoHora == null) {
        // Example: if almuerzo is found but almuerzo_hora is not, id still holds
        // R.id.almuerzo_hora at this break, so that is the name in the message even if later ids
        // are missing too.
        break missingId;
      }

      id = R.id.almuerzo_textView;
      TextView almuerzoTextView = ViewBindings.findChildViewById(rootView, id);
      if (almuerzoTextView == null) {
        break missingId;
      }

      id = R.id.cena;
      Button cena = ViewBindings.findChildViewById(rootView, id);
      if (cena == null) {
        break missingId;
      }

      id = R.id.cena_hora;
      TextView cenaHora = ViewBindings.findChildViewById(rootView, id);
      if (cenaHora == null) {
        break missingId;
      }

      id = R.id.cena_textView;
      TextView cenaTextView = ViewBindings.findChildViewById(rootView, id);
      if (cenaTextView == null) {
        break missingId;
      }

      id = R.id.comida;
      Button comida = ViewBindings.findChildViewById(rootView, id);
      if (comida == null) {
        break missingId;
      }

      id = R.id.comida_hora;
      TextView comidaHora = ViewBindings.findChildViewById(rootView, id);
      if (comidaHora == null) {
        break missingId;
      }

      id = R.id.comida_textView;
      TextView comidaTextView = ViewBindings.findChildViewById(rootView, id);
      if (comidaTextView == null) {
        break missingId;
      }

      id = R.id.desayuno;
      Button desayuno = ViewBindings.findChildViewById(rootView, id);
      if (desayuno == null) {
        break missingId;
      }

      id = R.id.desayuno_hora;
      TextView desayunoHora = ViewBindings.findChildViewById(rootView, id);
      if (desayunoHora == null) {
        break missingId;
      }

      id = R.id.hours_carbs;
      HorizontalScrollView hoursCarbs = ViewBindings.findChildViewById(rootView, id);
      if (hoursCarbs == null) {
        break missingId;
      }

      id = R.id.merienda;
      Button merienda = ViewBindings.findChildViewById(rootView, id);
      if (merienda == null) {
        break missingId;
      }

      id = R.id.merienda_hora;
      TextView meriendaHora = ViewBindings.findChildViewById(rootView, id);
      if (meriendaHora == null) {
        break missingId;
      }

      id = R.id.merienda_textView;
      TextView meriendaTextView = ViewBindings.findChildViewById(rootView, id);
      if (meriendaTextView == null) {
        break missingId;
      }

      id = R.id.recena;
      Button recena = ViewBindings.findChildViewById(rootView, id);
      if (recena == null) {
        break missingId;
      }

      id = R.id.recena_hora;
      TextView recenaHora = ViewBindings.findChildViewById(rootView, id);
      if (recenaHora == null) {
        break missingId;
      }

      id = R.id.recena_textView;
      TextView recenaTextView = ViewBindings.findChildViewById(rootView, id);
      if (recenaTextView == null) {
        break missingId;
      }

      id = R.id.textView105;
      TextView textView105 = ViewBindings.findChildViewById(rootView, id);
      if (textView105 == null) {
        break missingId;
      }

      id = R.id.textView112;
      TextView textView112 = ViewBindings.findChildViewById(rootView, id);
      if (textView112 == null) {
        break missingId;
      }

      id = R.id.textView114;
      TextView textView114 = ViewBindings.findChildViewById(rootView, id);
      if (textView114 == null) {
        break missingId;
      }

      id = R.id.view23;
      View view23 = ViewBindings.findChildViewById(rootView, id);
      if (view23 == null) {
        break missingId;
      }

      id = R.id.view32;
      View view32 = ViewBindings.findChildViewById(rootView, id);
      if (view32 == null) {
        break missingId;
      }

      // Reached only after all 23 lookups return non-null; the cast to ConstraintLayout is the
      // last check and throws ClassCastException for any other root type.
      return new HorariosComidasLayoutBinding((ConstraintLayout) rootView, almuerzo, almuerzoHora,
          almuerzoTextView, cena, cenaHora, cenaTextView, comida, comidaHora, comidaTextView,
          desayuno, desayunoHora, hoursCarbs, merienda, meriendaHora, meriendaTextView, recena,
          recenaHora, recenaTextView, textView105, textView112, textView114, view23, view32);
    }
    // Turns the numeric id into its qualified resource name, in the form package:type/entry, such
    // as one ending in id/almuerzo_hora, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

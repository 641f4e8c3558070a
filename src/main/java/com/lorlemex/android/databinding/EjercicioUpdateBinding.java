/*
 * Binds the ejercicio_update layout to fourteen typed fields: a title bar, a button, text views,
 * the llpasos container and seven ImageViews, domingo through viernes. inflate builds the tree and
 * passes its top view to bind. bind looks up each id in field-name order and throws on the first
 * absent view, so a returned instance never holds a null field. Several ids, such as
 * R.id.buttonDOB and R.id.totalPasos, are the same constants EjercicioStep8Binding uses. Each
 * binding resolves them only under the root it is given.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class EjercicioUpdateBinding implements ViewBinding {
  /**
   * Top view of the tree, cast to RelativeLayout in bind. getRoot returns this value, not any of
   * the child fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout InnerRelativeLayout;

  @NonNull
  public final LinearLayout barraTitulo;

  @NonNull
  public final Button buttonDOB;

  @NonNull
  public final ImageView domingo;

  @NonNull
  public final ImageView jueves;

  @NonNull
  public final LinearLayout llpasos;

  @NonNull
  public final ImageView lunes;

  @NonNull
  public final ImageView martes;

  @NonNull
  public final ImageView miercoles;

  @NonNull
  public final ImageView sabado;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView totalPasos;

  @NonNull
  public final ImageView viernes;

  /**
   * Private, so instances come only from bind, after all fourteen lookups have succeeded. That is
   * why every field can be final and marked non-null.
   */
  private EjercicioUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout InnerRelativeLayout, @NonNull LinearLayout barraTitulo,
      @NonNull Button buttonDOB, @NonNull ImageView domingo, @NonNull ImageView jueves,
      @NonNull LinearLayout llpasos, @NonNull ImageView lunes, @NonNull ImageView martes,
      @NonNull ImageView miercoles, @NonNull ImageView sabado, @NonNull TextView textView36,
      @NonNull TextView textView37, @NonNull TextView totalPasos, @NonNull ImageView viernes) {
    this.rootView = rootView;
    this.InnerRelativeLayout = InnerRelativeLayout;
    this.barraTitulo = barraTitulo;
    this.buttonDOB = buttonDOB;
    this.domingo = domingo;
    this.jueves = jueves;
    this.llpasos = llpasos;
    this.lunes = lunes;
    this.martes = martes;
    this.miercoles = miercoles;
    this.sabado = sabado;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.totalPasos = totalPasos;
    this.viernes = viernes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EjercicioUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the top view has no container-derived layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EjercicioUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here so the inflater returns the layout's own top view rather
    // than the parent, and bind can search under it. Attaching is then done by hand below. With
    // attachToParent true and a null parent, addView throws a NullPointerException before bind
    // runs.
    View root = inflater.inflate(R.layout.ejercicio_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EjercicioUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run from InnerRelativeLayout down to viernes, and each one overwrites id first. If
      // only viernes is absent, the thirteen earlier lookups succeed and the break leaves id at
      // R.id.viernes. If several views are absent, only the earliest in this order is reported.
      id = R.id.InnerRelativeLayout;
      RelativeLayout InnerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (InnerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.barra_titulo;
      LinearLayout barraTitulo = ViewBindings.findChildViewById(rootView, id);
      if (barraTitulo == null) {
        break missingId;
      }

      id = R.id.buttonDOB;
      Button buttonDOB = ViewBindings.findChildViewById(rootView, id);
      if (buttonDOB == null) {
        break missingId;
      }

      id = R.id.domingo;
      ImageView domingo = ViewBindings.findChildViewById(rootView, id);
      if (domingo == null) {
        break missingId;
      }

      id = R.id.jueves;
      ImageView jueves = ViewBindings.findChildViewById(rootView, id);
      if (jueves == null) {
        break missingId;
      }

      id = R.id.llpasos;
      // Typed as LinearLayout. The generic findChildViewById result is cast on assignment, so a
      // view of another class with this id throws a ClassCastException here rather than returning
      // null.
      LinearLayout llpasos = ViewBindings.findChildViewById(rootView, id);
      if (llpasos == null) {
        break missingId;
      }

      id = R.id.lunes;
      ImageView lunes = ViewBindings.findChildViewById(rootView, id);
      if (lunes == null) {
        break missingId;
      }

      id = R.id.martes;
      ImageView martes = ViewBindings.findChildViewById(rootView, id);
      if (martes == null) {
        break missingId;
      }

      id = R.id.miercoles;
      ImageView miercoles = ViewBindings.findChildViewById(rootView, id);
      if (miercoles == null) {
        break missingId;
      }

      id = R.id.sabado;
      ImageView sabado = ViewBindings.findChildViewById(rootView, id);
      if (sabado == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.totalPasos;
      TextView totalPasos = ViewBindings.findChildViewById(rootView, id);
      if (totalPasos == null) {
        break missingId;
      }

      id = R.id.viernes;
      ImageView viernes = ViewBindings.findChildViewById(rootView, id);
      if (viernes == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups pass. A tree with every id present but
      // a non-RelativeLayout top view fails here and not with the missing-view message.
      return new EjercicioUpdateBinding((RelativeLayout) rootView, InnerRelativeLayout, barraTitulo,
          buttonDOB, domingo, jueves, llpasos, lunes, martes, miercoles, sabado, textView36,
          textView37, totalPasos, viernes);
    }
    // Converts the id left by the last break into its resource name, so the exception reads, for
    // example, Missing required view with ID: package:id/viernes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

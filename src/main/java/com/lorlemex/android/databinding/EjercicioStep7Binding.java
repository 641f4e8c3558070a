/*
 * Binds the ejercicio_step_7 layout, exposing thirteen required child views as final typed fields,
 * seven of them ImageViews. The inflate overloads create the tree and hand its root to bind. bind
 * checks the children one by one in the same order the fields are declared. It returns a binding
 * only when all thirteen are found; the first missing one ends the search with a
 * NullPointerException naming that view. All fields are set once by the private constructor, so a
 * binding keeps the same view references for its lifetime.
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

public final class EjercicioStep7Binding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind requires it to be a RelativeLayout and casts
   * it before storing it.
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
  public final TextView circle;

  /**
   * This field and the other ImageView fields are each looked up individually by bind, and each
   * must be present for a binding to be created.
   */
  @NonNull
  public final ImageView domingo;

  @NonNull
  public final ImageView jueves;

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
  public final ImageView viernes;

  /**
   * The constructor takes fourteen positional arguments, and seven of them share the ImageView
   * type. Two of those swapped in the bind call would still compile but would wire fields to the
   * wrong views, so the argument order must match the parameter list exactly. Only bind calls it,
   * after every lookup has succeeded.
   */
  private EjercicioStep7Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout InnerRelativeLayout, @NonNull LinearLayout barraTitulo,
      @NonNull Button buttonDOB, @NonNull TextView circle, @NonNull ImageView domingo,
      @NonNull ImageView jueves, @NonNull ImageView lunes, @NonNull ImageView martes,
      @NonNull ImageView miercoles, @NonNull ImageView sabado, @NonNull TextView textView36,
      @NonNull TextView textView37, @NonNull ImageView viernes) {
    this.rootView = rootView;
    this.InnerRelativeLayout = InnerRelativeLayout;
    this.barraTitulo = barraTitulo;
    this.buttonDOB = buttonDOB;
    this.circle = circle;
    this.domingo = domingo;
    this.jueves = jueves;
    this.lunes = lunes;
    this.martes = martes;
    this.miercoles = miercoles;
    this.sabado = sabado;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.viernes = viernes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attachment, so the root has no container layout params.
   */
  @NonNull
  public static EjercicioStep7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lets the inflater build the root's layout params, while attachment is
   * done separately by addView. With attachToParent true, parent must be non-null, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static EjercicioStep7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ejercicio_step_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EjercicioStep7Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Thirteen lookups run in order inside this labeled block, and the first null breaks out with
    // id still set to that view. For example, if martes is missing, the lookups for miercoles,
    // sabado, textView36, textView37 and viernes are skipped, and the exception names martes.
    // Adding a view to the layout's binding means adding a lookup here, a field, and a constructor
    // parameter in matching positions.
    missingId: {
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

      id = R.id.circle;
      TextView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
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

      id = R.id.viernes;
      ImageView viernes = ViewBindings.findChildViewById(rootView, id);
      if (viernes == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a different type fails with
      // ClassCastException instead of the missing-view message.
      return new EjercicioStep7Binding((RelativeLayout) rootView, InnerRelativeLayout, barraTitulo,
          buttonDOB, circle, domingo, jueves, lunes, martes, miercoles, sabado, textView36,
          textView37, viernes);
    }
    // getResourceName converts the failing numeric id into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

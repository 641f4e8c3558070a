/*
 * Wraps the ejercicio_step_6 layout, holding its seven required child views in final typed fields.
 * The inflate overloads build the tree and pass its root to bind. bind locates each child in a set
 * order and returns a binding only when every one exists. On the first missing child, bind stops
 * and throws with that child's resource name, so a returned binding never holds a null view.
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

public final class EjercicioStep6Binding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind's cast to RelativeLayout means the layout must
   * have that type at the top.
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

  @NonNull
  public final TextView minutosPorDiaCaminar;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  /**
   * Private, so instances are built only by bind after every lookup has returned non-null.
   */
  private EjercicioStep6Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout InnerRelativeLayout, @NonNull LinearLayout barraTitulo,
      @NonNull Button buttonDOB, @NonNull TextView circle,
      @NonNull TextView minutosPorDiaCaminar, @NonNull TextView textView36,
      @NonNull TextView textView37) {
    this.rootView = rootView;
    this.InnerRelativeLayout = InnerRelativeLayout;
    this.barraTitulo = barraTitulo;
    this.buttonDOB = buttonDOB;
    this.circle = circle;
    this.minutosPorDiaCaminar = minutosPorDiaCaminar;
    this.textView36 = textView36;
    this.textView37 = textView37;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the full overload with no parent and no attachment.
   */
  @NonNull
  public static EjercicioStep6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater compute the root's layout params without attaching it, and
   * attachment happens only in the addView call when requested. A null parent with attachToParent
   * true throws NullPointerException at addView.
   */
  @NonNull
  public static EjercicioStep6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ejercicio_step_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EjercicioStep6Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups run in sequence inside this labeled block, and the first null breaks out with id
    // holding that view's id. For example, if minutosPorDiaCaminar is missing, textView36 and
    // textView37 are skipped and the message names minutosPorDiaCaminar.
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

      id = R.id.minutosPorDiaCaminar;
      TextView minutosPorDiaCaminar = ViewBindings.findChildViewById(rootView, id);
      if (minutosPorDiaCaminar == null) {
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

      // Casts the root to RelativeLayout; a different root type raises ClassCastException here.
      return new EjercicioStep6Binding((RelativeLayout) rootView, InnerRelativeLayout, barraTitulo,
          buttonDOB, circle, minutosPorDiaCaminar, textView36, textView37);
    }
    // Looks up the resource name of the absent id so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the seven named views of the ejercicio_step_1 layout to typed final fields. Both inflate
 * overloads end in bind, which looks up each id under the given root and passes the results to the
 * private constructor. It throws at the first id it cannot find.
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

public final class EjercicioStep1Binding implements ViewBinding {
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
  public final TextView lastweekAlta;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  /**
   * Private, so bind is the only caller, and every argument has already been checked for null.
   */
  private EjercicioStep1Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout InnerRelativeLayout, @NonNull LinearLayout barraTitulo,
      @NonNull Button buttonDOB, @NonNull TextView circle, @NonNull TextView lastweekAlta,
      @NonNull TextView textView36, @NonNull TextView textView37) {
    this.rootView = rootView;
    this.InnerRelativeLayout = InnerRelativeLayout;
    this.barraTitulo = barraTitulo;
    this.buttonDOB = buttonDOB;
    this.circle = circle;
    this.lastweekAlta = lastweekAlta;
    this.textView36 = textView36;
    this.textView37 = textView37;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EjercicioStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EjercicioStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false so the inflater
    // returns this layout's root. Attaching is done next with addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ejercicio_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EjercicioStep1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Seven checks run in field order. With lastweekAlta missing, the fifth breaks holding
    // R.id.lastweek_alta, so the message names that id even if later views are also absent.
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

      id = R.id.lastweek_alta;
      // The variable's type drives the generic lookup, so a non-TextView under lastweek_alta
      // throws ClassCastException here.
      TextView lastweekAlta = ViewBindings.findChildViewById(rootView, id);
      if (lastweekAlta == null) {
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

      // The cast needs a RelativeLayout root; a binding built here has non-null views in all seven
      // child fields.
      return new EjercicioStep1Binding((RelativeLayout) rootView, InnerRelativeLayout, barraTitulo,
          buttonDOB, circle, lastweekAlta, textView36, textView37);
    }
    // getResourceName supplies the full name of the failing id, or throws
    // Resources.NotFoundException if these resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the ejercicio_step_8 layout so callers reach its seven child views through typed final
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and hands
 * its top view to bind. bind resolves each id in a fixed order and fails on the first absent one,
 * so an instance exists only when every field is non-null. getRoot returns the same top view bind
 * received, for the caller to show or attach.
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

public final class EjercicioStep8Binding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it is given to RelativeLayout, so a tree whose top
   * view is another type fails with a ClassCastException once all lookups have succeeded.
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
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView totalPasos;

  /**
   * Private, so bind is the only way to build an instance, and it runs only after every lookup has
   * returned a view.
   */
  private EjercicioStep8Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout InnerRelativeLayout, @NonNull LinearLayout barraTitulo,
      @NonNull Button buttonDOB, @NonNull TextView circle, @NonNull TextView textView36,
      @NonNull TextView textView37, @NonNull TextView totalPasos) {
    this.rootView = rootView;
    this.InnerRelativeLayout = InnerRelativeLayout;
    this.barraTitulo = barraTitulo;
    this.buttonDOB = buttonDOB;
    this.circle = circle;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.totalPasos = totalPasos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EjercicioStep8Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EjercicioStep8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true the inflater returns the parent instead
    // of the layout's own top view, which bind needs. The parent still supplies layout params, and
    // when attachToParent is true it must be non-null or addView throws.
    View root = inflater.inflate(R.layout.ejercicio_step_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EjercicioStep8Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it names exactly the view that failed.
      // For example, with buttonDOB absent the first two lookups succeed and id stays
      // R.id.buttonDOB.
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

      return new EjercicioStep8Binding((RelativeLayout) rootView, InnerRelativeLayout, barraTitulo,
          buttonDOB, circle, textView36, textView37, totalPasos);
    }
    // Reached only through a break. It turns the numeric id into its resource name, of the form
    // package:id/buttonDOB, so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

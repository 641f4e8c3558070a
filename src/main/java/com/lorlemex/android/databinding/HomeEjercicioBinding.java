/*
 * Holds the views of the home_ejercicio layout in typed final fields, so callers do not repeat id
 * lookups. A caller either inflates the layout through one of the two inflate methods, both of
 * which end in bind, or passes an already inflated root straight to bind. bind resolves every
 * required child in a fixed order. It then builds the instance through the private constructor, or
 * it throws on the first id it cannot find. As a result an instance never holds a null view.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.lorlemex.android.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is final and
 * set once there.
 */
public final class HomeEjercicioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calorias;

  @NonNull
  public final TextView dailyGoal;

  @NonNull
  public final TextView distancia;

  /**
   * Typed with the DonutProgress class from the circleprogress library, so the layout must use
   * that class for donut_pasos; any other view class fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final DonutProgress donutPasos;

  @NonNull
  public final LinearLayout homeEjercicio;

  @NonNull
  public final ImageView iconoEjercicio;

  @NonNull
  public final TextView siguienteEjercicio;

  @NonNull
  public final TextView siguienteEjercicioDia;

  @NonNull
  public final TextView siguienteEjercicioMes;

  @NonNull
  public final TextView tipEjercicio;

  private HomeEjercicioBinding(@NonNull LinearLayout rootView, @NonNull TextView calorias,
      @NonNull TextView dailyGoal, @NonNull TextView distancia, @NonNull DonutProgress donutPasos,
      @NonNull LinearLayout homeEjercicio, @NonNull ImageView iconoEjercicio,
      @NonNull TextView siguienteEjercicio, @NonNull TextView siguienteEjercicioDia,
      @NonNull TextView siguienteEjercicioMes, @NonNull TextView tipEjercicio) {
    this.rootView = rootView;
    this.calorias = calorias;
    this.dailyGoal = dailyGoal;
    this.distancia = distancia;
    this.donutPasos = donutPasos;
    this.homeEjercicio = homeEjercicio;
    this.iconoEjercicio = iconoEjercicio;
    this.siguienteEjercicio = siguienteEjercicio;
    this.siguienteEjercicioDia = siguienteEjercicioDia;
    this.siguienteEjercicioMes = siguienteEjercicioMes;
    this.tipEjercicio = tipEjercicio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeEjercicioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeEjercicioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater build layout parameters for the root
    // from the parent without attaching it; attachment is done separately just below.
    View root = inflater.inflate(R.layout.home_ejercicio, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeEjercicioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves this block, id
    // names the first view that was missing. For example, if calorias is found but daily_goal is
    // not, id holds R.id.daily_goal and no later lookup runs.
    missingId: {
      id = R.id.calorias;
      TextView calorias = ViewBindings.findChildViewById(rootView, id);
      if (calorias == null) {
        break missingId;
      }

      id = R.id.daily_goal;
      TextView dailyGoal = ViewBindings.findChildViewById(rootView, id);
      if (dailyGoal == null) {
        break missingId;
      }

      id = R.id.distancia;
      TextView distancia = ViewBindings.findChildViewById(rootView, id);
      if (distancia == null) {
        break missingId;
      }

      id = R.id.donut_pasos;
      DonutProgress donutPasos = ViewBindings.findChildViewById(rootView, id);
      if (donutPasos == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for, so this step has no null check and no
      // break; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout homeEjercicio = (LinearLayout) rootView;

      id = R.id.icono_ejercicio;
      ImageView iconoEjercicio = ViewBindings.findChildViewById(rootView, id);
      if (iconoEjercicio == null) {
        break missingId;
      }

      id = R.id.siguiente_ejercicio;
      TextView siguienteEjercicio = ViewBindings.findChildViewById(rootView, id);
      if (siguienteEjercicio == null) {
        break missingId;
      }

      id = R.id.siguiente_ejercicio_dia;
      TextView siguienteEjercicioDia = ViewBindings.findChildViewById(rootView, id);
      if (siguienteEjercicioDia == null) {
        break missingId;
      }

      id = R.id.siguiente_ejercicio_mes;
      TextView siguienteEjercicioMes = ViewBindings.findChildViewById(rootView, id);
      if (siguienteEjercicioMes == null) {
        break missingId;
      }

      id = R.id.tip_ejercicio;
      TextView tipEjercicio = ViewBindings.findChildViewById(rootView, id);
      if (tipEjercicio == null) {
        break missingId;
      }

      return new HomeEjercicioBinding((LinearLayout) rootView, calorias, dailyGoal, distancia,
          donutPasos, homeEjercicio, iconoEjercicio, siguienteEjercicio, siguienteEjercicioDia,
          siguienteEjercicioMes, tipEjercicio);
    }
    // getResourceName turns the numeric id into its package:type/entry name, giving a message that
    // ends in id/daily_goal in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

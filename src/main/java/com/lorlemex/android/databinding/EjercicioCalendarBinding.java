/*
 * Gives typed access to the ten views of the ejercicio_calendar layout, each held in a final
 * field. An instance is made only through inflate, which builds the view tree from the layout
 * resource, or through bind, which takes a tree already built. Both paths end in bind, which looks
 * up every id and hands the results to the private constructor. Lookup stops at the first id it
 * cannot find and throws, so a returned binding never carries a null view.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.lorlemex.android.R;

public final class EjercicioCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout barraTitulo;

  @NonNull
  public final CompactCalendarView calendarView;

  @NonNull
  public final TextView mesActual;

  @NonNull
  public final TextView objetivodiario;

  @NonNull
  public final TextView pasosActuales;

  @NonNull
  public final TextView pasosObjetivo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout separator1;

  @NonNull
  public final LinearLayout separator2;

  @NonNull
  public final LinearLayout summary;

  private EjercicioCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout barraTitulo, @NonNull CompactCalendarView calendarView,
      @NonNull TextView mesActual, @NonNull TextView objetivodiario,
      @NonNull TextView pasosActuales, @NonNull TextView pasosObjetivo,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout separator1,
      @NonNull LinearLayout separator2, @NonNull LinearLayout summary) {
    this.rootView = rootView;
    this.barraTitulo = barraTitulo;
    this.calendarView = calendarView;
    this.mesActual = mesActual;
    this.objetivodiario = objetivodiario;
    this.pasosActuales = pasosActuales;
    this.pasosObjetivo = pasosObjetivo;
    this.progressBar = progressBar;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.summary = summary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EjercicioCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container type to build the root's XML layout parameters
    // for, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EjercicioCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused here and done below with addView. Inflating with attachToRoot
    // true would return the parent instead of the new root, and bind would then search the wrong
    // tree.
    View root = inflater.inflate(R.layout.ejercicio_calendar, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EjercicioCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order, and id keeps the last one tried. For example, with both mesActual
    // and summary absent, the third check breaks out holding R.id.mesActual, and summary is never
    // looked up.
    missingId: {
      id = R.id.barra_titulo;
      // The generic lookup takes its type from this variable. A view found under this id but of
      // another class throws ClassCastException here instead of yielding null.
      LinearLayout barraTitulo = ViewBindings.findChildViewById(rootView, id);
      if (barraTitulo == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CompactCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.mesActual;
      TextView mesActual = ViewBindings.findChildViewById(rootView, id);
      if (mesActual == null) {
        break missingId;
      }

      id = R.id.objetivodiario;
      TextView objetivodiario = ViewBindings.findChildViewById(rootView, id);
      if (objetivodiario == null) {
        break missingId;
      }

      id = R.id.pasos_actuales;
      TextView pasosActuales = ViewBindings.findChildViewById(rootView, id);
      if (pasosActuales == null) {
        break missingId;
      }

      id = R.id.pasos_objetivo;
      TextView pasosObjetivo = ViewBindings.findChildViewById(rootView, id);
      if (pasosObjetivo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.separator1;
      LinearLayout separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      LinearLayout separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.summary;
      LinearLayout summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; any other root passes all lookups and then fails
      // on this cast.
      return new EjercicioCalendarBinding((RelativeLayout) rootView, barraTitulo, calendarView,
          mesActual, objetivodiario, pasosActuales, pasosObjetivo, progressBar, separator1,
          separator2, summary);
    }
    // Turns the numeric id into its full resource name for the message; an id unknown to these
    // resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

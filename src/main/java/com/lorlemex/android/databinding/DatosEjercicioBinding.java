/*
 * Binds the datos_ejercicio layout, exposing two EditText fields, duracion and pasos, and two
 * TextViews under a LinearLayout root. inflate builds the tree and hands it to bind. bind checks
 * the four ids in the order duracion, pasos, textView01, textView02 and throws on the first that
 * is absent, so a returned binding never holds null fields.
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

@SuppressWarnings("all")
public final class DatosEjercicioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The EditText fields give direct access to what the user typed. Reading, parsing or validating
   * that text is left to callers, since nothing here does it.
   */
  @NonNull
  public final EditText duracion;

  @NonNull
  public final EditText pasos;

  @NonNull
  public final TextView textView01;

  @NonNull
  public final TextView textView02;

  private DatosEjercicioBinding(@NonNull LinearLayout rootView, @NonNull EditText duracion,
      @NonNull EditText pasos, @NonNull TextView textView01, @NonNull TextView textView02) {
    this.rootView = rootView;
    this.duracion = duracion;
    this.pasos = pasos;
    this.textView01 = textView01;
    this.textView02 = textView02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatosEjercicioBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams at inflation, so its layout_ attributes
    // have no effect until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatosEjercicioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.datos_ejercicio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatosEjercicioBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // For example, a layout lacking pasos breaks with id set to R.id.pasos, so the message names
    // pasos and neither TextView is searched.
    missingId: {
      id = R.id.duracion;
      EditText duracion = ViewBindings.findChildViewById(rootView, id);
      if (duracion == null) {
        break missingId;
      }

      id = R.id.pasos;
      EditText pasos = ViewBindings.findChildViewById(rootView, id);
      if (pasos == null) {
        break missingId;
      }

      id = R.id.textView01;
      TextView textView01 = ViewBindings.findChildViewById(rootView, id);
      if (textView01 == null) {
        break missingId;
      }

      id = R.id.textView02;
      TextView textView02 = ViewBindings.findChildViewById(rootView, id);
      if (textView02 == null) {
        break missingId;
      }

      // All four lookups succeeded. rootView must still be a LinearLayout, or this cast throws
      // ClassCastException.
      return new DatosEjercicioBinding((LinearLayout) rootView, duracion, pasos, textView01,
          textView02);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the ejercicio_init layout, whose root is a ScrollView, to three typed view fields. inflate
 * builds the tree and, if asked, adds it to a parent by hand before passing it to bind. bind looks
 * up each id and throws at the first one it cannot find, so a returned binding has no null field.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class EjercicioInitBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView lottieAnimation;

  @NonNull
  public final TextView mensaje;

  @NonNull
  public final TextView textView01;

  private EjercicioInitBinding(@NonNull ScrollView rootView, @NonNull ImageView lottieAnimation,
      @NonNull TextView mensaje, @NonNull TextView textView01) {
    this.rootView = rootView;
    this.lottieAnimation = lottieAnimation;
    this.mensaje = mensaje;
    this.textView01 = textView01;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EjercicioInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EjercicioInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root, not the parent. Attaching
    // happens in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ejercicio_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EjercicioInitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the message: with mensaje and textView01 both absent, the break
      // happens on the second check, and id names R.id.mensaje.
      id = R.id.lottieAnimation;
      ImageView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.mensaje;
      TextView mensaje = ViewBindings.findChildViewById(rootView, id);
      if (mensaje == null) {
        break missingId;
      }

      id = R.id.textView01;
      TextView textView01 = ViewBindings.findChildViewById(rootView, id);
      if (textView01 == null) {
        break missingId;
      }

      // All three lookups passed; the root must also be a ScrollView, or this cast throws
      // ClassCastException.
      return new EjercicioInitBinding((ScrollView) rootView, lottieAnimation, mensaje, textView01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

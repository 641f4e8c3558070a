/*
 * Holds the views of the activity_control_felicidades layout with view binding: an ImageView, a
 * LinearLayout named separador and two TextViews, under a RelativeLayout root. inflate builds the
 * tree without attaching, attaches it only when asked, and calls bind. bind looks up the four ids
 * in order and returns the holder only if all are present. Otherwise the first missing id is
 * reported by name in a NullPointerException.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class ActivityControlFelicidadesBinding implements ViewBinding {
  /**
   * getRoot returns this with its RelativeLayout type, so callers need no cast to use
   * RelativeLayout methods.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout separador;

  @NonNull
  public final TextView textView01;

  @NonNull
  public final TextView textView02;

  private ActivityControlFelicidadesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout separador, @NonNull TextView textView01,
      @NonNull TextView textView02) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.separador = separador;
    this.textView01 = textView01;
    this.textView02 = textView02;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityControlFelicidadesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityControlFelicidadesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false uses parent only for layout parameters; the explicit
    // addView keeps the returned root the inflated view.
    View root = inflater.inflate(R.layout.activity_control_felicidades, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityControlFelicidadesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it on the view that failed; if
      // separador is missing, the exception names separador and the TextViews are never searched.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.separador;
      LinearLayout separador = ViewBindings.findChildViewById(rootView, id);
      if (separador == null) {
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

      // Reached only when all four lookups succeeded; the cast requires the layout's root to be a
      // RelativeLayout, otherwise ClassCastException is thrown.
      return new ActivityControlFelicidadesBinding((RelativeLayout) rootView, imageView, separador,
          textView01, textView02);
    }
    // For example, this gives "com.lorlemex.android:id/textView02".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

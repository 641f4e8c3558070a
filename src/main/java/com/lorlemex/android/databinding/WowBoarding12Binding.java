/*
 * Gives typed access to the wow_boarding_12 layout: a RelativeLayout root and five required
 * children (two buttons, an inner RelativeLayout, an image button and an image). inflate builds
 * the view tree and delegates to bind. bind looks each child up in turn and throws with the
 * resource name of the first absent one. Otherwise the private constructor stores all of them
 * once.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class WowBoarding12Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button01;

  @NonNull
  public final Button button02;

  @NonNull
  public final RelativeLayout contenido;

  @NonNull
  public final ImageButton flecha;

  @NonNull
  public final ImageView imageView9;

  private WowBoarding12Binding(@NonNull RelativeLayout rootView, @NonNull Button button01,
      @NonNull Button button02, @NonNull RelativeLayout contenido, @NonNull ImageButton flecha,
      @NonNull ImageView imageView9) {
    this.rootView = rootView;
    this.button01 = button01;
    this.button02 = button02;
    this.contenido = contenido;
    this.flecha = flecha;
    this.imageView9 = imageView9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WowBoarding12Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, XML layout params on the root are dropped, and the view stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WowBoarding12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root that bind needs.
    // attachToParent true relies on parent being non-null for addView.
    View root = inflater.inflate(R.layout.wow_boarding_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WowBoarding12Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id always holds the id being looked up, so when the labeled block is left early the
      // exception names exactly that view. For example, a missing flecha gives a message ending in
      // id/flecha.
      id = R.id.button01;
      Button button01 = ViewBindings.findChildViewById(rootView, id);
      if (button01 == null) {
        break missingId;
      }

      id = R.id.button02;
      Button button02 = ViewBindings.findChildViewById(rootView, id);
      if (button02 == null) {
        break missingId;
      }

      id = R.id.contenido;
      RelativeLayout contenido = ViewBindings.findChildViewById(rootView, id);
      if (contenido == null) {
        break missingId;
      }

      id = R.id.flecha;
      ImageButton flecha = ViewBindings.findChildViewById(rootView, id);
      if (flecha == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; rootView must be a RelativeLayout
      // for the cast to succeed.
      return new WowBoarding12Binding((RelativeLayout) rootView, button01, button02, contenido,
          flecha, imageView9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

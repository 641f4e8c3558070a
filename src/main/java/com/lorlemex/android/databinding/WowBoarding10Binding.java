/*
 * Binds the wow_boarding_10 layout to final typed fields. Its RelativeLayout root holds two
 * buttons, an image button, an image and an inner RelativeLayout. inflate creates the tree and
 * hands it to bind. bind resolves the five children by id and throws naming the first one it
 * cannot find; otherwise it builds the binding through the private constructor.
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

public final class WowBoarding10Binding implements ViewBinding {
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

  private WowBoarding10Binding(@NonNull RelativeLayout rootView, @NonNull Button button01,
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
  public static WowBoarding10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WowBoarding10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root. Attachment, if asked
    // for, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.wow_boarding_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WowBoarding10Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Every view is required: any null lookup jumps past the return to the exception below, with
      // id still set to the failing view.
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
      // Must be a descendant of rootView. findChildViewById does not match the root itself, so a
      // root carrying this id would still count as missing.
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

      // rootView is cast only now, so a wrong root type surfaces after all the lookups have
      // passed.
      return new WowBoarding10Binding((RelativeLayout) rootView, button01, button02, contenido,
          flecha, imageView9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_fotografia layout: a ConstraintLayout root with three
 * ImageViews (borrar, cerrar and foto) and the titulo TextView. Both inflate overloads end in
 * bind. bind finds the four children under the root in that order and throws a
 * NullPointerException naming the first absent id. A successful run passes them to the private
 * constructor, so each field of an instance is non-null.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class DialogFotografiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView borrar;

  @NonNull
  public final ImageView cerrar;

  @NonNull
  public final ImageView foto;

  @NonNull
  public final TextView titulo;

  private DialogFotografiaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView borrar,
      @NonNull ImageView cerrar, @NonNull ImageView foto, @NonNull TextView titulo) {
    this.rootView = rootView;
    this.borrar = borrar;
    this.cerrar = cerrar;
    this.foto = foto;
    this.titulo = titulo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFotografiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFotografiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the ConstraintLayout itself. Attaching is done by
    // addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fotografia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFotografiaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.borrar;
      // If the view with this id is not an ImageView, the assignment throws ClassCastException
      // instead of returning null.
      ImageView borrar = ViewBindings.findChildViewById(rootView, id);
      if (borrar == null) {
        break missingId;
      }

      id = R.id.cerrar;
      ImageView cerrar = ViewBindings.findChildViewById(rootView, id);
      if (cerrar == null) {
        break missingId;
      }

      id = R.id.foto;
      ImageView foto = ViewBindings.findChildViewById(rootView, id);
      if (foto == null) {
        break missingId;
      }

      id = R.id.titulo;
      TextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new DialogFotografiaBinding((ConstraintLayout) rootView, borrar, cerrar, foto, titulo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

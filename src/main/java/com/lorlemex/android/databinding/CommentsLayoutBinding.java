/*
 * Holds the views of one inflated comments_layout with a ConstraintLayout root, including an
 * EditText and a NachoTextView from the nachos chip library. bind resolves all seven children in
 * order and builds the binding, or throws naming the first id it could not find. Both inflate
 * overloads inflate the layout and then delegate to bind.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hootsuite.nachos.NachoTextView;
import com.lorlemex.android.R;

public final class CommentsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText comentarios;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final View separadorComentarios;

  /**
   * NachoTextView is the nachos library's text view that displays entries as chips; here it is
   * only located, not configured.
   */
  @NonNull
  public final NachoTextView tagsAutocomplete;

  @NonNull
  public final TextView textView76;

  @NonNull
  public final TextView tituloComentarios;

  /**
   * R.id.view5 is the same id constant ComidaLayoutBinding uses. findChildViewById searches only
   * under this root, so the two layouts do not interfere.
   */
  @NonNull
  public final View view5;

  private CommentsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull EditText comentarios,
      @NonNull Guideline guideline6, @NonNull View separadorComentarios,
      @NonNull NachoTextView tagsAutocomplete, @NonNull TextView textView76,
      @NonNull TextView tituloComentarios, @NonNull View view5) {
    this.rootView = rootView;
    this.comentarios = comentarios;
    this.guideline6 = guideline6;
    this.separadorComentarios = separadorComentarios;
    this.tagsAutocomplete = tagsAutocomplete;
    this.textView76 = textView76;
    this.tituloComentarios = tituloComentarios;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root, which bind then needs
    // to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.comments_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its id.
    int id;
    missingId: {
      id = R.id.comentarios;
      EditText comentarios = ViewBindings.findChildViewById(rootView, id);
      if (comentarios == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.separador_comentarios;
      View separadorComentarios = ViewBindings.findChildViewById(rootView, id);
      if (separadorComentarios == null) {
        break missingId;
      }

      // The generic return type casts the found view on assignment, so a view of another type
      // under this id throws ClassCastException.
      id = R.id.tags_autocomplete;
      NachoTextView tagsAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (tagsAutocomplete == null) {
        break missingId;
      }

      id = R.id.textView76;
      TextView textView76 = ViewBindings.findChildViewById(rootView, id);
      if (textView76 == null) {
        break missingId;
      }

      id = R.id.titulo_comentarios;
      TextView tituloComentarios = ViewBindings.findChildViewById(rootView, id);
      if (tituloComentarios == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. Every field then refers to a view under this
      // root.
      return new CommentsLayoutBinding((ConstraintLayout) rootView, comentarios, guideline6,
          separadorComentarios, tagsAutocomplete, textView76, tituloComentarios, view5);
    }
    // Example: with comentarios and guideline6 present but separador_comentarios absent, id is
    // R.id.separador_comentarios, and getResourceName returns its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

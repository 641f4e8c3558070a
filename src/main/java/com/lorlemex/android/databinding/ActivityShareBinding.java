/*
 * Ties the activity_share layout to typed references for its ConstraintLayout root and eight child
 * views, and also exposes that root a second time as myapps. inflate builds the view tree and
 * hands it to bind; bind resolves each child id in order, takes myapps directly from the root, and
 * returns an instance only when nothing is missing. A missing child ends in a NullPointerException
 * that names its resource id.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

/**
 * The unchecked suppression covers the generic lookups in bind; each result is cast to its field
 * type when assigned.
 */
@SuppressWarnings("unchecked")
public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout barraTitulo;

  @NonNull
  public final EditText descripcion;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final TextView extension;

  @NonNull
  public final ImageView imagen;

  @NonNull
  public final TextView info;

  /**
   * Holds the same object as rootView, because bind takes it from the root rather than looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout myapps;

  @NonNull
  public final Button sendFiles;

  private ActivityShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout barraTitulo, @NonNull EditText descripcion,
      @NonNull TextView disclaimer, @NonNull TextView extension, @NonNull ImageView imagen,
      @NonNull TextView info, @NonNull ConstraintLayout myapps, @NonNull Button sendFiles) {
    this.rootView = rootView;
    this.back = back;
    this.barraTitulo = barraTitulo;
    this.descripcion = descripcion;
    this.disclaimer = disclaimer;
    this.extension = extension;
    this.imagen = imagen;
    this.info = info;
    this.myapps = myapps;
    this.sendFiles = sendFiles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless, unattached inflation; the caller is responsible for adding getRoot() to the
   * screen.
   */
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root that bind expects, then
    // attaches manually below if asked.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Any null lookup leaves this block early, and the code after it reports whichever id was
    // being tried.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.barra_titulo;
      LinearLayout barraTitulo = ViewBindings.findChildViewById(rootView, id);
      if (barraTitulo == null) {
        break missingId;
      }

      id = R.id.descripcion;
      EditText descripcion = ViewBindings.findChildViewById(rootView, id);
      if (descripcion == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.extension;
      TextView extension = ViewBindings.findChildViewById(rootView, id);
      if (extension == null) {
        break missingId;
      }

      id = R.id.imagen;
      ImageView imagen = ViewBindings.findChildViewById(rootView, id);
      if (imagen == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // myapps is the root view itself, so it cannot be missing and id is not updated for it;
      // getRoot() and myapps return the same object.
      ConstraintLayout myapps = (ConstraintLayout) rootView;

      id = R.id.sendFiles;
      Button sendFiles = ViewBindings.findChildViewById(rootView, id);
      if (sendFiles == null) {
        break missingId;
      }

      // Both rootView and myapps receive the same cast root, so a root that is not a
      // ConstraintLayout would already have thrown on the myapps cast above.
      return new ActivityShareBinding((ConstraintLayout) rootView, back, barraTitulo, descripcion,
          disclaimer, extension, imagen, info, myapps, sendFiles);
    }
    // Names the first missing id in lookup order, for example barra_titulo if back was found but
    // barra_titulo was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the wow_bolus_ayuda layout, whose root is a LinearLayout, to fields for a button, two text
 * views and an image view. Callers either inflate the layout through one of the inflate overloads,
 * which then call bind, or call bind on an existing tree. bind checks the four views in
 * declaration order. If one is absent, it fails with a NullPointerException carrying the resource
 * name of the first one missing.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class WowBolusAyudaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ayudaContact;

  @NonNull
  public final TextView ayudaDescripcion;

  @NonNull
  public final TextView ayudaTitulo;

  @NonNull
  public final ImageView closePopup;

  /**
   * Only bind calls this, after confirming that each view is non-null.
   */
  private WowBolusAyudaBinding(@NonNull LinearLayout rootView, @NonNull Button ayudaContact,
      @NonNull TextView ayudaDescripcion, @NonNull TextView ayudaTitulo,
      @NonNull ImageView closePopup) {
    this.rootView = rootView;
    this.ayudaContact = ayudaContact;
    this.ayudaDescripcion = ayudaDescripcion;
    this.ayudaTitulo = ayudaTitulo;
    this.closePopup = closePopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WowBolusAyudaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is not part of any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WowBolusAyudaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. With attachToRoot false it returns the
    // layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.wow_bolus_ayuda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WowBolusAyudaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips construction. The id of the failed lookup stays in id for
    // the message.
    missingId: {
      id = R.id.ayuda_contact;
      Button ayudaContact = ViewBindings.findChildViewById(rootView, R.id.ayuda_contact);
      if (ayudaContact == null) {
        break missingId;
      }

      id = R.id.ayuda_descripcion;
      TextView ayudaDescripcion = ViewBindings.findChildViewById(rootView, R.id.ayuda_descripcion);
      if (ayudaDescripcion == null) {
        break missingId;
      }

      id = R.id.ayuda_titulo;
      TextView ayudaTitulo = ViewBindings.findChildViewById(rootView, R.id.ayuda_titulo);
      if (ayudaTitulo == null) {
        break missingId;
      }

      id = R.id.close_popup;
      ImageView closePopup = ViewBindings.findChildViewById(rootView, R.id.close_popup);
      if (closePopup == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // LinearLayout.
      return new WowBolusAyudaBinding((LinearLayout) rootView, ayudaContact, ayudaDescripcion,
          ayudaTitulo, closePopup);
    }
    // Example: if close_popup is missing, id equals R.id.close_popup, and the exception reads
    // "Missing required view with ID:" followed by its package:id/close_popup name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

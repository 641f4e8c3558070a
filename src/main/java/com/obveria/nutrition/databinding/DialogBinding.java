/*
 * Binds the dialog layout: a RelativeLayout root holding a FrameLayout, an ImageView, two
 * LinearLayouts and six TextViews, each found by ID. inflate builds the tree and hands it to bind.
 * bind searches for the ten children in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that carries its resource name. The root also fills
 * fondoDialogInfo, so that field and getRoot() return the same object.
 */
package com.obveria.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.nutrition.R;

public final class DialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout dialogInfo;

  /**
   * Not a child view: bind assigns the root itself here, so this field and rootView are one
   * object.
   */
  @NonNull
  public final RelativeLayout fondoDialogInfo;

  @NonNull
  public final ImageView imCabecera;

  @NonNull
  public final LinearLayout lnInformacion;

  @NonNull
  public final LinearLayout lnMoreInfo;

  /**
   * Declared as TextView, so any TextView or subclass with this ID passes bind.
   */
  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView tvMensaje;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvTitulo;

  private DialogBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout dialogInfo,
      @NonNull RelativeLayout fondoDialogInfo, @NonNull ImageView imCabecera,
      @NonNull LinearLayout lnInformacion, @NonNull LinearLayout lnMoreInfo,
      @NonNull TextView negativeButton, @NonNull TextView positiveButton,
      @NonNull TextView tvMensaje, @NonNull TextView tvMoreInfo, @NonNull TextView tvSeeMore,
      @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.dialogInfo = dialogInfo;
    this.fondoDialogInfo = fondoDialogInfo;
    this.imCabecera = imCabecera;
    this.lnInformacion = lnInformacion;
    this.lnMoreInfo = lnMoreInfo;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.tvMensaje = tvMensaje;
    this.tvMoreInfo = tvMoreInfo;
    this.tvSeeMore = tvSeeMore;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so parent only supplies layout parameters; attachToParent true with a
    // null parent fails at addView below.
    View root = inflater.inflate(R.layout.dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search so that a break lands at the message with the missing ID still
    // in it; for example, if dialog_info and im_cabecera are found but ln_informacion is not, the
    // message names ln_informacion.
    missingId: {
      id = R.id.dialog_info;
      // The lookup infers FrameLayout from this assignment, so a view of an unrelated type with
      // this ID throws ClassCastException instead of returning null.
      FrameLayout dialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogInfo == null) {
        break missingId;
      }

      // The root is reused with no lookup and id is left unchanged, so this field can never be the
      // one reported as missing; a non-RelativeLayout root throws ClassCastException here.
      RelativeLayout fondoDialogInfo = (RelativeLayout) rootView;

      id = R.id.im_cabecera;
      ImageView imCabecera = ViewBindings.findChildViewById(rootView, id);
      if (imCabecera == null) {
        break missingId;
      }

      id = R.id.ln_informacion;
      LinearLayout lnInformacion = ViewBindings.findChildViewById(rootView, id);
      if (lnInformacion == null) {
        break missingId;
      }

      id = R.id.ln_more_info;
      LinearLayout lnMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnMoreInfo == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.tv_mensaje;
      TextView tvMensaje = ViewBindings.findChildViewById(rootView, id);
      if (tvMensaje == null) {
        break missingId;
      }

      id = R.id.tv_more_info;
      TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_titulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // All ten lookups succeeded; the rootView cast repeats the earlier one and cannot fail at
      // this point.
      return new DialogBinding((RelativeLayout) rootView, dialogInfo, fondoDialogInfo, imCabecera,
          lnInformacion, lnMoreInfo, negativeButton, positiveButton, tvMensaje, tvMoreInfo,
          tvSeeMore, tvTitulo);
    }
    // Maps the last ID tried to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

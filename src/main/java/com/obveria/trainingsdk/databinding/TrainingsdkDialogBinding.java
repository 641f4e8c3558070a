/*
 * Inflates the trainingsdk_dialog layout and binds eleven views: ten found by id under its
 * RelativeLayout root, plus fondoDialogInfo, which is the root itself. Both inflate overloads pass
 * the new view to bind, which walks the ids in a fixed order and throws a NullPointerException
 * naming the first one it cannot find, so a returned binding has every field non-null. getRoot and
 * fondoDialogInfo return the same object.
 */
package com.obveria.trainingsdk.databinding;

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

import com.obveria.trainingsdk.R;

/**
 * A view binding representing an XML file.
 */
public final class TrainingsdkDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout dialogInfo;

  /**
   * Holds the same view as rootView, so changes made through either field affect one object.
   */
  @NonNull
  public final RelativeLayout fondoDialogInfo;

  @NonNull
  public final ImageView imCabecera;

  @NonNull
  public final LinearLayout lnInformacion;

  @NonNull
  public final LinearLayout lnMoreInfo;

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

  /**
   * Reached only from bind, where fondoDialogInfo is passed as the same object as rootView.
   */
  private TrainingsdkDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout dialogInfo, @NonNull RelativeLayout fondoDialogInfo,
      @NonNull ImageView imCabecera, @NonNull LinearLayout lnInformacion,
      @NonNull LinearLayout lnMoreInfo, @NonNull TextView negativeButton,
      @NonNull TextView positiveButton, @NonNull TextView tvMensaje, @NonNull TextView tvMoreInfo,
      @NonNull TextView tvSeeMore, @NonNull TextView tvTitulo) {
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
  public static TrainingsdkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.trainingsdk_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingsdkDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The message uses the resource name, so a missing view here is reported as dialog_info, not
      // dialogInfo.
      id = R.id.dialog_info;
      FrameLayout dialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogInfo == null) {
        break missingId;
      }

      // The root is taken directly, since the lookup searches only beneath rootView; a root that
      // is not a RelativeLayout throws a ClassCastException here, after dialog_info was found but
      // before the remaining lookups.
      RelativeLayout fondoDialogInfo = (RelativeLayout) rootView;

      // id is reassigned only for real lookups, so a failure after this point never reports an id
      // for the root.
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

      // The second cast of rootView repeats the one made for fondoDialogInfo and cannot fail once
      // that one has passed.
      return new TrainingsdkDialogBinding((RelativeLayout) rootView, dialogInfo, fondoDialogInfo,
          imCabecera, lnInformacion, lnMoreInfo, negativeButton, positiveButton, tvMensaje,
          tvMoreInfo, tvSeeMore, tvTitulo);
    }
    // getResourceName yields the full package:type/entry name of the id left by the failed lookup,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

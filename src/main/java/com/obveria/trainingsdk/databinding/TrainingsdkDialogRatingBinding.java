/*
 * Binds the views of the trainingsdk_dialog_rating layout, which shares the dialog_info,
 * fm_informacion and ln_content ids with the info dialog. It adds two icon views and three plain
 * TextViews. Both inflate overloads pass the new view to bind. bind looks up each child by id in
 * field order and uses the root as fondoDialogInfo. It then builds the binding through the private
 * constructor, or throws an exception naming the first id it could not find.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.trainingsdk.R;
import com.obveria.trainingsdk.legacy.core.CustomTextView;

public final class TrainingsdkDialogRatingBinding implements ViewBinding {
  /**
   * Holds the same object as fondoDialogInfo; both come from the rootView that bind receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout dialogInfo;

  @NonNull
  public final FrameLayout fmInformacion;

  @NonNull
  public final RelativeLayout fondoDialogInfo;

  @NonNull
  public final CustomTextView icKal;

  @NonNull
  public final CustomTextView icMin;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final TextView tvKcal;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvTitulo;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private TrainingsdkDialogRatingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout dialogInfo, @NonNull FrameLayout fmInformacion,
      @NonNull RelativeLayout fondoDialogInfo, @NonNull CustomTextView icKal,
      @NonNull CustomTextView icMin, @NonNull LinearLayout lnContent, @NonNull TextView tvKcal,
      @NonNull TextView tvMin, @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.dialogInfo = dialogInfo;
    this.fmInformacion = fmInformacion;
    this.fondoDialogInfo = fondoDialogInfo;
    this.icKal = icKal;
    this.icMin = icMin;
    this.lnContent = lnContent;
    this.tvKcal = tvKcal;
    this.tvMin = tvMin;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingsdkDialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkDialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to parent only if attachToParent is true; a
    // null parent with true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.trainingsdk_dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingsdkDialogRatingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.dialog_info;
      FrameLayout dialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogInfo == null) {
        break missingId;
      }

      id = R.id.fm_informacion;
      FrameLayout fmInformacion = ViewBindings.findChildViewById(rootView, id);
      if (fmInformacion == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout throws
      // ClassCastException before ic_kal is searched.
      RelativeLayout fondoDialogInfo = (RelativeLayout) rootView;

      id = R.id.ic_kal;
      CustomTextView icKal = ViewBindings.findChildViewById(rootView, id);
      if (icKal == null) {
        break missingId;
      }

      id = R.id.ic_min;
      CustomTextView icMin = ViewBindings.findChildViewById(rootView, id);
      if (icMin == null) {
        break missingId;
      }

      id = R.id.ln_content;
      LinearLayout lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.tv_kcal;
      TextView tvKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvKcal == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_titulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      return new TrainingsdkDialogRatingBinding((RelativeLayout) rootView, dialogInfo, fmInformacion,
          fondoDialogInfo, icKal, icMin, lnContent, tvKcal, tvMin, tvTitulo);
    }
    // Converts the kept id to its package:id/name resource name for the message. An id unknown to
    // these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

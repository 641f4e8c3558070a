/*
 * Binds the views of the trainingsdk_dialog_info layout to typed final fields, so callers can
 * reach them without their own lookups. Both inflate overloads pass the new view to bind. bind
 * looks up each required child by id and uses the root itself as fondoDialogInfo. It then builds
 * the binding through the private constructor, or throws an exception naming the first id it could
 * not find. Fields are set once in the constructor and never reassigned, so a binding stays tied
 * to the view tree it was built from.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveria.trainingsdk.R;
import com.obveria.trainingsdk.legacy.core.CustomTextView;

public final class TrainingsdkDialogInfoBinding implements ViewBinding {
  /**
   * Holds the same object as fondoDialogInfo, because bind passes the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout dialogInfo;

  @NonNull
  public final FrameLayout fmInformacion;

  /**
   * The layout root itself rather than a child, so it is the same view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout fondoDialogInfo;

  @NonNull
  public final CustomTextView icHearRate;

  @NonNull
  public final CustomTextView icHearRate2;

  @NonNull
  public final CustomTextView icIntensity;

  @NonNull
  public final CustomTextView icRepeat;

  @NonNull
  public final CustomTextView icRest;

  @NonNull
  public final CustomTextView icSerie;

  @NonNull
  public final CustomTextView icSpeed;

  @NonNull
  public final CustomTextView icTime;

  @NonNull
  public final LinearLayout lnContent;

  /**
   * Private so that only bind creates instances, after every child has been found non-null.
   */
  private TrainingsdkDialogInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout dialogInfo, @NonNull FrameLayout fmInformacion,
      @NonNull RelativeLayout fondoDialogInfo, @NonNull CustomTextView icHearRate,
      @NonNull CustomTextView icHearRate2, @NonNull CustomTextView icIntensity,
      @NonNull CustomTextView icRepeat, @NonNull CustomTextView icRest,
      @NonNull CustomTextView icSerie, @NonNull CustomTextView icSpeed,
      @NonNull CustomTextView icTime, @NonNull LinearLayout lnContent) {
    this.rootView = rootView;
    this.dialogInfo = dialogInfo;
    this.fmInformacion = fmInformacion;
    this.fondoDialogInfo = fondoDialogInfo;
    this.icHearRate = icHearRate;
    this.icHearRate2 = icHearRate2;
    this.icIntensity = icIntensity;
    this.icRepeat = icRepeat;
    this.icRest = icRest;
    this.icSerie = icSerie;
    this.icSpeed = icSpeed;
    this.icTime = icTime;
    this.lnContent = lnContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingsdkDialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and its layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkDialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so parent only supplies layout params and the view is
    // added afterwards by addView. Passing true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.trainingsdk_dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingsdkDialogInfoBinding bind(@NonNull View rootView) {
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

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups run.
      RelativeLayout fondoDialogInfo = (RelativeLayout) rootView;

      id = R.id.icHearRate;
      CustomTextView icHearRate = ViewBindings.findChildViewById(rootView, id);
      if (icHearRate == null) {
        break missingId;
      }

      id = R.id.icHearRate2;
      CustomTextView icHearRate2 = ViewBindings.findChildViewById(rootView, id);
      if (icHearRate2 == null) {
        break missingId;
      }

      id = R.id.icIntensity;
      CustomTextView icIntensity = ViewBindings.findChildViewById(rootView, id);
      if (icIntensity == null) {
        break missingId;
      }

      id = R.id.icRepeat;
      CustomTextView icRepeat = ViewBindings.findChildViewById(rootView, id);
      if (icRepeat == null) {
        break missingId;
      }

      id = R.id.icRest;
      CustomTextView icRest = ViewBindings.findChildViewById(rootView, id);
      if (icRest == null) {
        break missingId;
      }

      id = R.id.icSerie;
      CustomTextView icSerie = ViewBindings.findChildViewById(rootView, id);
      if (icSerie == null) {
        break missingId;
      }

      id = R.id.icSpeed;
      CustomTextView icSpeed = ViewBindings.findChildViewById(rootView, id);
      if (icSpeed == null) {
        break missingId;
      }

      id = R.id.icTime;
      CustomTextView icTime = ViewBindings.findChildViewById(rootView, id);
      if (icTime == null) {
        break missingId;
      }

      id = R.id.ln_content;
      LinearLayout lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      return new TrainingsdkDialogInfoBinding((RelativeLayout) rootView, dialogInfo, fmInformacion,
          fondoDialogInfo, icHearRate, icHearRate2, icIntensity, icRepeat, icRest, icSerie, icSpeed,
          icTime, lnContent);
    }
    // getResourceName turns the numeric id into its full package:id/name form for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the device_bonded_bottom_sheet layout: a ConstraintLayout root holding three TextViews and
 * a LottieAnimationView from the Lottie library. Construction goes only through bind, reached
 * directly or from either inflate overload. bind returns a binding only when all four ids resolve
 * under the root; otherwise it throws a NullPointerException naming the first missing id in the
 * order enlazado, lottieAnimation, mensaje, textView01.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlemex.android.R;

@SuppressWarnings("all")
public final class DeviceBondedBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView enlazado;

  /**
   * This field is a LottieAnimationView, so the binding needs the Lottie library at runtime.
   * Nothing here starts or stops the animation.
   */
  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final TextView mensaje;

  @NonNull
  public final TextView textView01;

  private DeviceBondedBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView enlazado, @NonNull LottieAnimationView lottieAnimation,
      @NonNull TextView mensaje, @NonNull TextView textView01) {
    this.rootView = rootView;
    this.enlazado = enlazado;
    this.lottieAnimation = lottieAnimation;
    this.mensaje = mensaje;
    this.textView01 = textView01;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceBondedBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceBondedBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams and the view is attached manually, which keeps root
    // as the ConstraintLayout that bind expects.
    View root = inflater.inflate(R.layout.device_bonded_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceBondedBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.enlazado;
      TextView enlazado = ViewBindings.findChildViewById(rootView, id);
      if (enlazado == null) {
        break missingId;
      }

      id = R.id.lottieAnimation;
      // A view with this id but of another class fails with ClassCastException at this assignment,
      // not with the missing-view error.
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.mensaje;
      TextView mensaje = ViewBindings.findChildViewById(rootView, id);
      if (mensaje == null) {
        break missingId;
      }

      id = R.id.textView01;
      TextView textView01 = ViewBindings.findChildViewById(rootView, id);
      if (textView01 == null) {
        break missingId;
      }

      // rootView must be the androidx ConstraintLayout imported here, not any other class, or this
      // cast throws ClassCastException.
      return new DeviceBondedBottomSheetBinding((ConstraintLayout) rootView, enlazado,
          lottieAnimation, mensaje, textView01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the ok_layout screen. inflate reads the layout without attaching it during inflation, adds
 * it to the parent by hand if asked, and passes the root to bind. bind finds each child by ID and
 * builds the instance only when all of them are present. The root must be a ConstraintLayout, and
 * a missing child ends bind with a NullPointerException naming its ID.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlemex.android.R;

public final class OkLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final TextView mensaje;

  @NonNull
  public final Button okButton;

  /**
   * Holds the same object as rootView. bind fills it by casting the root rather than by a lookup,
   * so it can never cause a missing-view error.
   */
  @NonNull
  public final ConstraintLayout okLayout;

  @NonNull
  public final TextView textView01;

  private OkLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieAnimation, @NonNull TextView mensaje,
      @NonNull Button okButton, @NonNull ConstraintLayout okLayout, @NonNull TextView textView01) {
    this.rootView = rootView;
    this.lottieAnimation = lottieAnimation;
    this.mensaje = mensaje;
    this.okButton = okButton;
    this.okLayout = okLayout;
    this.textView01 = textView01;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout's root, which is what bind
    // expects. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ok_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OkLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it names the child that was not
    // found.
    missingId: {
      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.mensaje;
      TextView mensaje = ViewBindings.findChildViewById(rootView, id);
      if (mensaje == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // This step needs no null check. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast, before textView01 is searched for.
      ConstraintLayout okLayout = (ConstraintLayout) rootView;

      id = R.id.textView01;
      TextView textView01 = ViewBindings.findChildViewById(rootView, id);
      if (textView01 == null) {
        break missingId;
      }

      return new OkLayoutBinding((ConstraintLayout) rootView, lottieAnimation, mensaje, okButton,
          okLayout, textView01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the upload_dialog layout, a LinearLayout root holding a LottieAnimationView and a
 * TextView, to typed fields. Inflation goes through bind, which returns an instance only when both
 * views are found.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlemex.android.R;

public final class UploadDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Lottie view, found by id like any other view, with no Lottie-specific setup in this class.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView message;

  private UploadDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView message) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done by addView, so the result
    // is always the layout root.
    View root = inflater.inflate(R.layout.upload_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Reached only when animationView was found, so an error naming message means the animation
      // view exists.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new UploadDialogBinding((LinearLayout) rootView, animationView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

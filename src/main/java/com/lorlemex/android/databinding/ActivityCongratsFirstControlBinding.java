/*
 * Holds the views of the activity_congrats_first_control layout with view binding: a Button, a
 * TextView and a Lottie LottieAnimationView under a ConstraintLayout root. inflate inflates
 * without attaching, adds the root to the parent only on request, and calls bind. bind finds
 * button5, hola and lottieAnimation in that order. The first missing id ends the search and
 * becomes a NullPointerException naming its resource.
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

public final class ActivityCongratsFirstControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button5;

  @NonNull
  public final TextView hola;

  /**
   * Typed as LottieAnimationView, so the lookup in bind throws ClassCastException rather than the
   * missing-view error if this id sits on another view type.
   */
  @NonNull
  public final LottieAnimationView lottieAnimation;

  private ActivityCongratsFirstControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button5, @NonNull TextView hola,
      @NonNull LottieAnimationView lottieAnimation) {
    this.rootView = rootView;
    this.button5 = button5;
    this.hola = hola;
    this.lottieAnimation = lottieAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCongratsFirstControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCongratsFirstControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; addView below does the attaching, so the binding always wraps the
    // inflated view.
    View root = inflater.inflate(R.layout.activity_congrats_first_control, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCongratsFirstControlBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.button5;
      Button button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.hola;
      TextView hola = ViewBindings.findChildViewById(rootView, id);
      if (hola == null) {
        break missingId;
      }

      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast needs a ConstraintLayout root.
      return new ActivityCongratsFirstControlBinding((ConstraintLayout) rootView, button5, hola,
          lottieAnimation);
    }
    // For example, this gives "com.lorlemex.android:id/hola".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

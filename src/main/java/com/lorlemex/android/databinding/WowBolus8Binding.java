/*
 * Binds the wow_bolus_8 layout's animation view and two text views to final fields. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up the three views in turn
 * and either returns a binding holding them or throws, naming the first one not found.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlemex.android.R;

public final class WowBolus8Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final TextView textView01;

  @NonNull
  public final TextView textView02;

  private WowBolus8Binding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieAnimation, @NonNull TextView textView01,
      @NonNull TextView textView02) {
    this.rootView = rootView;
    this.lottieAnimation = lottieAnimation;
    this.textView01 = textView01;
    this.textView02 = textView02;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WowBolus8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WowBolus8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. The parent only supplies layout
    // params, and attachment happens on the next line.
    View root = inflater.inflate(R.layout.wow_bolus_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WowBolus8Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block with id set to that view, which leads to the error
    // path below.
    missingId: {
      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, R.id.lottieAnimation);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.textView01;
      TextView textView01 = ViewBindings.findChildViewById(rootView, R.id.textView01);
      if (textView01 == null) {
        break missingId;
      }

      id = R.id.textView02;
      TextView textView02 = ViewBindings.findChildViewById(rootView, R.id.textView02);
      if (textView02 == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new WowBolus8Binding((RelativeLayout) rootView, lottieAnimation, textView01,
          textView02);
    }
    // Example: if textView02 is missing, the two earlier lookups passed and id is R.id.textView02.
    // Its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a layout made of a single CustomTextView root, with no child views to look up. The two
 * inflate methods create that view and pass it to bind, which checks for null and casts it.
 */
package com.obveria.trainingsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obveria.trainingsdk.R;
import com.obveria.trainingsdk.legacy.core.CustomTextView;

public final class TrainingsdkActionMusicBinding implements ViewBinding {
  @NonNull
  private final CustomTextView rootView;

  private TrainingsdkActionMusicBinding(@NonNull CustomTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingsdkActionMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingsdkActionMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, using the parent only for layout parameters. attachToParent then adds the
    // view itself, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.trainingsdk_action_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingsdkActionMusicBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is of any other class than CustomTextView.
    return new TrainingsdkActionMusicBinding((CustomTextView) rootView);
  }
}

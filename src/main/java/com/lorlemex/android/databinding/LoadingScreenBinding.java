/*
 * View binding for loading_screen that holds only its RelativeLayout root, with no child views to
 * look up.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlemex.android.R;

public final class LoadingScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LoadingScreenBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root itself; a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingScreenBinding bind(@NonNull View rootView) {
    // With no children to check, bind's only validation is this null check, followed by a cast
    // that requires a RelativeLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoadingScreenBinding((RelativeLayout) rootView);
  }
}

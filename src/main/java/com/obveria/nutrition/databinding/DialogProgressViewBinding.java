/*
 * Wraps the dialog_progress_view layout, whose only typed reference is its ConstraintLayout root,
 * so no child views are looked up; either inflate overload creates the tree and passes the root to
 * bind, which checks it and builds the binding.
 */
package com.obveria.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obveria.nutrition.R;

/**
 * A viewbinding for the {@link ConstraintLayout} {@link R.layout#dialog_progress_view} layout file.
 */
public final class DialogProgressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogProgressViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressViewBinding bind(@NonNull View rootView) {
    // Casting null to ConstraintLayout would succeed, so this check is what stops a binding from
    // being built around a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new DialogProgressViewBinding((ConstraintLayout) rootView);
  }
}

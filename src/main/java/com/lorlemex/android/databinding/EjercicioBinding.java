/*
 * View binding for a layout whose root is itself the app's non-swipeable pager. No child lookups
 * are done: bind casts the root and stores it both as the root and as the pager field.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlemex.android.R;
import com.lorlemex.android.ui.views.NonSwipeableViewPager;

public final class EjercicioBinding implements ViewBinding {
  @NonNull
  private final NonSwipeableViewPager rootView;

  @NonNull
  public final NonSwipeableViewPager pager;

  private EjercicioBinding(@NonNull NonSwipeableViewPager rootView,
      @NonNull NonSwipeableViewPager pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public NonSwipeableViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static EjercicioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EjercicioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.ejercicio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EjercicioBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming the argument, not at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a NonSwipeableViewPager, this cast throws ClassCastException.
    NonSwipeableViewPager pager = (NonSwipeableViewPager) rootView;

    // The same view fills both rootView and pager.
    return new EjercicioBinding((NonSwipeableViewPager) rootView, pager);
  }
}

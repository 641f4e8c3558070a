/*
 * Binds a layout made of a single NonSwipeableViewPager, which serves as both root and pager.
 * Inflate creates it from the layout resource, and bind only checks for null and casts, so there
 * is no missing-child error path.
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

public final class BolusBinding implements ViewBinding {
  @NonNull
  private final NonSwipeableViewPager rootView;

  /**
   * Refers to the root view itself, so getRoot and pager return the same instance.
   */
  @NonNull
  public final NonSwipeableViewPager pager;

  private BolusBinding(@NonNull NonSwipeableViewPager rootView,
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
  public static BolusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BolusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bolus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BolusBinding bind(@NonNull View rootView) {
    // The only failure bind reports itself, since nothing inside the root is searched.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout's top element is not a NonSwipeableViewPager.
    NonSwipeableViewPager pager = (NonSwipeableViewPager) rootView;

    return new BolusBinding((NonSwipeableViewPager) rootView, pager);
  }
}

/*
 * Binds a layout whose only content is its root, a NonSwipeableViewPager, so bind performs no
 * child lookups. It rejects a null root, then exposes the same object both as getRoot and as
 * pager.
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

public final class BoardingBinding implements ViewBinding {
  @NonNull
  private final NonSwipeableViewPager rootView;

  /**
   * The same object as rootView; the layout has no separate pager child.
   */
  @NonNull
  public final NonSwipeableViewPager pager;

  private BoardingBinding(@NonNull NonSwipeableViewPager rootView,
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
  public static BoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardingBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only place a null root is
    // reported.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A ClassCastException here means the inflated root is not a NonSwipeableViewPager.
    NonSwipeableViewPager pager = (NonSwipeableViewPager) rootView;

    return new BoardingBinding((NonSwipeableViewPager) rootView, pager);
  }
}

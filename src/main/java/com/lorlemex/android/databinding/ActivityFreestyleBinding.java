/*
 * Declares typed references to a ViewPager2, a ProgressBar and a Toolbar from the
 * activity_freestyle layout for use with the data binding library. Every inflate and bind overload
 * ends in a ViewDataBinding static helper keyed by R.layout.activity_freestyle. Overloads without
 * a component argument substitute DataBindingUtil.getDefaultComponent(). The class is abstract, so
 * callers get a concrete subclass from these methods rather than constructing one.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorlemex.android.R;

public abstract class ActivityFreestyleBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A concrete subclass calls this once it has found the three views; _localFieldCount is the
   * number of observable fields it will watch.
   */
  protected ActivityFreestyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager, ProgressBar progressBar5, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.progressBar5 = progressBar5;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityFreestyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFreestyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaches it to root only when attachToRoot is true, and binds the
    // resulting tree.
    return ViewDataBinding.<ActivityFreestyleBinding>inflateInternal(inflater, R.layout.activity_freestyle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFreestyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFreestyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment; component is passed on unchanged.
    return ViewDataBinding.<ActivityFreestyleBinding>inflateInternal(inflater, R.layout.activity_freestyle, null, false, component);
  }

  public static ActivityFreestyleBinding bind(@NonNull View view) {
    // The view passed in must be the root of an already inflated activity_freestyle layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityFreestyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this type.
    return (ActivityFreestyleBinding)bind(component, view, R.layout.activity_freestyle);
  }
}

/*
 * Declares typed references to four views of the activity_farmacos layout for use with the data
 * binding library. The static inflate and bind methods hand the work to ViewDataBinding, which
 * inflates or scans the layout and returns the binding for R.layout.activity_farmacos. The class
 * is abstract, so only a concrete subclass is ever instantiated. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlemex.android.R;

public abstract class ActivityFarmacosBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView searchFarmacosRecyclerview;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called by a concrete subclass after it has located the views; _localFieldCount tells the base
   * class how many observable fields it will track.
   */
  protected ActivityFarmacosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loading, RecyclerView searchFarmacosRecyclerview, SearchView searchView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.searchFarmacosRecyclerview = searchFarmacosRecyclerview;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityFarmacosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so a component installed globally through
    // DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFarmacosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding for the new view; the type argument only fixes the return type.
    return ViewDataBinding.<ActivityFarmacosBinding>inflateInternal(inflater, R.layout.activity_farmacos, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFarmacosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFarmacosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument inflate with no parent and no attachment.
    return ViewDataBinding.<ActivityFarmacosBinding>inflateInternal(inflater, R.layout.activity_farmacos, null, false, component);
  }

  /**
   * Binds a tree that is already inflated; view must be the root of an activity_farmacos layout.
   */
  public static ActivityFarmacosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityFarmacosBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding from the layout id and returns the ViewDataBinding
    // supertype, hence the cast.
    return (ActivityFarmacosBinding)bind(component, view, R.layout.activity_farmacos);
  }
}

/*
 * Holds the views of the activity_insulines_mallya layout: a close button, a treatment button, a
 * title and a LinearLayout list. It provides static inflate and bind methods and declares no
 * bindable variable. A concrete subclass passes the views, already found and cast, to the
 * protected constructor.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlemex.android.R;

/**
 * Data-binding base for layout activity_insulines_mallya.
 */
public abstract class ActivityInsulinesMallyaBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final LinearLayout insulinesList;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button treatmentButton;

  /**
   * The view arguments are stored in the order given; _localFieldCount goes to ViewDataBinding and
   * sets how many observables a subclass can track.
   */
  protected ActivityInsulinesMallyaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button closeButton, LinearLayout insulinesList, TextView title, Button treatmentButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.insulinesList = insulinesList;
    this.title = title;
    this.treatmentButton = treatmentButton;
  }

  @NonNull
  public static ActivityInsulinesMallyaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInsulinesMallyaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInsulinesMallyaBinding>inflateInternal(inflater, R.layout.activity_insulines_mallya, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInsulinesMallyaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and the caller must attach
    // the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInsulinesMallyaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInsulinesMallyaBinding>inflateInternal(inflater, R.layout.activity_insulines_mallya, null, false, component);
  }

  public static ActivityInsulinesMallyaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInsulinesMallyaBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from activity_insulines_mallya; the cast assumes the
    // view came from that layout.
    return (ActivityInsulinesMallyaBinding)bind(component, view, R.layout.activity_insulines_mallya);
  }
}

/*
 * Declares typed references to InnerRelativeLayout, a Button and two TextViews of the
 * activity_freestyle_two layout for use with the data binding library. Each inflate and bind
 * overload ends in a ViewDataBinding static helper keyed by R.layout.activity_freestyle_two.
 * Overloads with no component argument substitute DataBindingUtil.getDefaultComponent(). As the
 * class is abstract, instances come from these helpers in the form of a concrete subclass.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlemex.android.R;

public abstract class ActivityFreestyleTwoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout InnerRelativeLayout;

  @NonNull
  public final Button button14;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  /**
   * A concrete subclass calls this with the views it located; _localFieldCount is the number of
   * observable fields the base class will watch.
   */
  protected ActivityFreestyleTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout InnerRelativeLayout, Button button14, TextView textView37,
      TextView textView38) {
    super(_bindingComponent, _root, _localFieldCount);
    this.InnerRelativeLayout = InnerRelativeLayout;
    this.button14 = button14;
    this.textView37 = textView37;
    this.textView38 = textView38;
  }

  @NonNull
  public static ActivityFreestyleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFreestyleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaching it to root only when attachToRoot is true, and binds the
    // resulting tree.
    return ViewDataBinding.<ActivityFreestyleTwoBinding>inflateInternal(inflater, R.layout.activity_freestyle_two, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFreestyleTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFreestyleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Identical to the four-argument form called with a null root and false.
    return ViewDataBinding.<ActivityFreestyleTwoBinding>inflateInternal(inflater, R.layout.activity_freestyle_two, null, false, component);
  }

  public static ActivityFreestyleTwoBinding bind(@NonNull View view) {
    // view must be the root of an already inflated activity_freestyle_two layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityFreestyleTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the ViewDataBinding supertype.
    return (ActivityFreestyleTwoBinding)bind(component, view, R.layout.activity_freestyle_two);
  }
}

/*
 * Gives typed access, through data binding, to the views of the activity_compra_medicacion layout:
 * an alert TextView, an ImageView and two Buttons, yesButton and noButton. Instances come from the
 * inflate overloads or from bind on an existing view. Each path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_compra_medicacion, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlemex.android.R;

/**
 * Abstract, so the layout-specific subclass supplies the four views to the protected constructor.
 */
public abstract class ActivityCompraMedicacionBinding extends ViewDataBinding {
  @NonNull
  public final TextView alertTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button noButton;

  @NonNull
  public final Button yesButton;

  protected ActivityCompraMedicacionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView alertTextView, ImageView imageView, Button noButton,
      Button yesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertTextView = alertTextView;
    this.imageView = imageView;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @NonNull
  public static ActivityCompraMedicacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the four-argument form it calls is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompraMedicacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompraMedicacionBinding>inflateInternal(inflater, R.layout.activity_compra_medicacion, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompraMedicacionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompraMedicacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing is attached and the root element gets no container
    // layout parameters.
    return ViewDataBinding.<ActivityCompraMedicacionBinding>inflateInternal(inflater, R.layout.activity_compra_medicacion, null, false, component);
  }

  public static ActivityCompraMedicacionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompraMedicacionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from activity_compra_medicacion, because bind builds the
    // binding for that layout id.
    return (ActivityCompraMedicacionBinding)bind(component, view, R.layout.activity_compra_medicacion);
  }
}

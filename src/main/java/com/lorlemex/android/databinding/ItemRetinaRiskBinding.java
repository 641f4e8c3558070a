/*
 * Abstract data-binding class for the item_retina_risk layout that exposes two image views and
 * three text views. It declares no binding variables, so callers set view contents directly
 * through the public fields. Every inflate and bind factory funnels into ViewDataBinding with
 * R.layout.item_retina_risk, and the framework supplies the concrete subclass.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlemex.android.R;

public abstract class ItemRetinaRiskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView circleImageView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView riskNumberTextView;

  @NonNull
  public final TextView riskTextView;

  protected ItemRetinaRiskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView circleImageView, TextView dateTextView, ImageView imageView5,
      TextView riskNumberTextView, TextView riskTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Keeps the views that the subclass found in the inflated tree; the fields are final, so they
    // stay fixed for the binding's lifetime.
    this.circleImageView = circleImageView;
    this.dateTextView = dateTextView;
    this.imageView5 = imageView5;
    this.riskNumberTextView = riskNumberTextView;
    this.riskTextView = riskTextView;
  }

  @NonNull
  public static ItemRetinaRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRetinaRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRetinaRiskBinding>inflateInternal(inflater, R.layout.item_retina_risk, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRetinaRiskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRetinaRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root comes back detached, so the caller must attach it.
    return ViewDataBinding.<ItemRetinaRiskBinding>inflateInternal(inflater, R.layout.item_retina_risk, null, false, component);
  }

  public static ItemRetinaRiskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRetinaRiskBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build, and the cast assumes the view
    // was inflated from item_retina_risk.
    return (ItemRetinaRiskBinding)bind(component, view, R.layout.item_retina_risk);
  }
}

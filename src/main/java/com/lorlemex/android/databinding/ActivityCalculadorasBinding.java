/*
 * Gives typed access, through data binding, to the views of the activity_calculadoras layout:
 * three title, description and image groups and a toolbar, each in a final public field. Instances
 * come from the inflate overloads, which inflate the layout, or from bind, which wraps a view that
 * is already inflated. Every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_calculadoras. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the concrete subclass in this package supplies the
 * views to the protected constructor.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlemex.android.R;

/**
 * Abstract, so the layout-specific subclass maps the views and runs the binding logic, while this
 * type fixes which views callers can reach.
 */
public abstract class ActivityCalculadorasBinding extends ViewDataBinding {
  @NonNull
  public final TextView descripcion01;

  @NonNull
  public final TextView descripcion02;

  @NonNull
  public final TextView descripcion03;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView title01;

  @NonNull
  public final TextView title02;

  @NonNull
  public final TextView title03;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityCalculadorasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descripcion01, TextView descripcion02, TextView descripcion03, ImageView imageView11,
      ImageView imageView12, ImageView imageView13, TextView title01, TextView title02,
      TextView title03, Toolbar toolbar) {
    // The subclass in this package passes 0 for _localFieldCount, so no observable fields are
    // tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.descripcion01 = descripcion01;
    this.descripcion02 = descripcion02;
    this.descripcion03 = descripcion03;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.title01 = title01;
    this.title02 = title02;
    this.title03 = title03;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCalculadorasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalculadorasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding created for this layout id; with attachToRoot true the
    // inflated tree is added to root.
    return ViewDataBinding.<ActivityCalculadorasBinding>inflateInternal(inflater, R.layout.activity_calculadoras, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalculadorasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalculadorasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, nothing is attached and the root element's layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<ActivityCalculadorasBinding>inflateInternal(inflater, R.layout.activity_calculadoras, null, false, component);
  }

  public static ActivityCalculadorasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalculadorasBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_calculadoras, because bind creates the
    // binding for that layout id.
    return (ActivityCalculadorasBinding)bind(component, view, R.layout.activity_calculadoras);
  }
}

/*
 * Declares the view fields of the activity_calculadora_cardio data-binding layout: two text views
 * and a toolbar. The class is abstract, so its static inflate and bind methods obtain instances
 * through ViewDataBinding for this layout id. The overloads that take no component argument
 * delegate to the deprecated overloads that do, passing DataBindingUtil's default component.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlemex.android.R;

public abstract class ActivityCalculadoraCardioBinding extends ViewDataBinding {
  @NonNull
  public final TextView descripcion01;

  @NonNull
  public final TextView title01;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the three views are stored exactly as
   * the subclass supplies them.
   */
  protected ActivityCalculadoraCardioBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descripcion01, TextView title01, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descripcion01 = descripcion01;
    this.title01 = title01;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCalculadoraCardioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is the one set through
    // DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalculadoraCardioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated root is added to root; a non-null root also
    // supplies layout params.
    return ViewDataBinding.<ActivityCalculadoraCardioBinding>inflateInternal(inflater, R.layout.activity_calculadora_cardio, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalculadoraCardioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalculadoraCardioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ActivityCalculadoraCardioBinding>inflateInternal(inflater, R.layout.activity_calculadora_cardio, null, false, component);
  }

  /**
   * Binds a view tree that already exists, using the default component.
   */
  public static ActivityCalculadoraCardioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalculadoraCardioBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view.
    return (ActivityCalculadoraCardioBinding)bind(component, view, R.layout.activity_calculadora_cardio);
  }
}

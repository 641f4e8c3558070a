/*
 * Declares typed view fields for the activity_transacciones layout (a TextView, a ProgressBar, a
 * Toolbar and a RecyclerView) on top of the data binding runtime. The class is abstract, so
 * instances come from ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed by
 * R.layout.activity_transacciones. The plain overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, so both routes share
 * one implementation.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlemex.android.R;

public abstract class ActivityTransaccionesBinding extends ViewDataBinding {
  @NonNull
  public final TextView noPurchasesTextView;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView transacciones;

  /**
   * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding. The four final
   * view fields are set once here.
   */
  protected ActivityTransaccionesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noPurchasesTextView, ProgressBar progressBar4, Toolbar toolbar,
      RecyclerView transacciones) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noPurchasesTextView = noPurchasesTextView;
    this.progressBar4 = progressBar4;
    this.toolbar = toolbar;
    this.transacciones = transacciones;
  }

  @NonNull
  public static ActivityTransaccionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransaccionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attachToRoot go straight to the library, which handles attaching, unlike the
    // view-binding classes that attach by hand.
    return ViewDataBinding.<ActivityTransaccionesBinding>inflateInternal(inflater, R.layout.activity_transacciones, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransaccionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransaccionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller gets a detached root to place itself.
    return ViewDataBinding.<ActivityTransaccionesBinding>inflateInternal(inflater, R.layout.activity_transacciones, null, false, component);
  }

  public static ActivityTransaccionesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransaccionesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this layout's type.
    return (ActivityTransaccionesBinding)bind(component, view, R.layout.activity_transacciones);
  }
}

/*
 * Declares the data-binding holder for the medication_item layout: seven view fields and static
 * factories, while a concrete subclass supplies the binding behaviour. Each inflate overload
 * either takes a component or fills in DataBindingUtil.getDefaultComponent(), then delegates to
 * ViewDataBinding.inflateInternal with the layout id. bind does the same through
 * ViewDataBinding.bind. The data-binding library picks the concrete class for the layout, and
 * callers receive it typed as this abstract class.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlemex.android.R;

public abstract class MedicationItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView alarmImageView;

  @NonNull
  public final ImageView cartImageView;

  @NonNull
  public final TextView descuento;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView pillName;

  @NonNull
  public final ConstraintLayout viewBackground;

  @NonNull
  public final ConstraintLayout viewForeground;

  protected MedicationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alarmImageView, ImageView cartImageView, TextView descuento,
      FrameLayout frameLayout, TextView pillName, ConstraintLayout viewBackground,
      ConstraintLayout viewForeground) {
    // The local field count tells the superclass how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmImageView = alarmImageView;
    this.cartImageView = cartImageView;
    this.descuento = descuento;
    this.frameLayout = frameLayout;
    this.pillName = pillName;
    this.viewBackground = viewBackground;
    this.viewForeground = viewForeground;
  }

  @NonNull
  public static MedicationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one has been set
    // there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedicationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id, parent and attach flag are all handed to inflateInternal, which inflates the
    // layout and then binds the resulting view.
    return ViewDataBinding.<MedicationItemBinding>inflateInternal(inflater, R.layout.medication_item, root, attachToRoot, component);
  }

  @NonNull
  public static MedicationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedicationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without a parent, so the root receives no container layout parameters.
    return ViewDataBinding.<MedicationItemBinding>inflateInternal(inflater, R.layout.medication_item, null, false, component);
  }

  public static MedicationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedicationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the superclass which binding to build for the view; the cast is needed
    // because that call returns a general ViewDataBinding.
    return (MedicationItemBinding)bind(component, view, R.layout.medication_item);
  }
}

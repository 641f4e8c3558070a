/*
 * Abstract data-binding class for the item_doctor layout, holding its code and name text views and
 * a bindable PhysicianX variable. Callers get an instance from inflate, which builds the view tree
 * from R.layout.item_doctor, or from bind, which wraps a view that is already inflated. Both paths
 * hand off to ViewDataBinding, and the framework supplies the concrete subclass. That subclass's
 * setDoctor stores the physician and schedules the rebind that fills the views.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlemex.android.R;
import com.lorlemex.android.model.response.PhysicianX;

public abstract class ItemDoctorBinding extends ViewDataBinding {
  @NonNull
  public final TextView codeTextView;

  @NonNull
  public final TextView nameTextView;

  /**
   * Written only through setDoctor in the subclass, read back by getDoctor, and may be null.
   */
  @Bindable
  protected PhysicianX mDoctor;

  protected ItemDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codeTextView, TextView nameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeTextView = codeTextView;
    this.nameTextView = nameTextView;
  }

  public abstract void setDoctor(@Nullable PhysicianX Doctor);

  @Nullable
  public PhysicianX getDoctor() {
    return mDoctor;
  }

  @NonNull
  public static ItemDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDoctorBinding>inflateInternal(inflater, R.layout.item_doctor, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is inflated detached, so the caller must add getRoot()
    // to a parent.
    return ViewDataBinding.<ItemDoctorBinding>inflateInternal(inflater, R.layout.item_doctor, null, false, component);
  }

  public static ItemDoctorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDoctorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build, and the cast assumes the view
    // was inflated from item_doctor.
    return (ItemDoctorBinding)bind(component, view, R.layout.item_doctor);
  }
}

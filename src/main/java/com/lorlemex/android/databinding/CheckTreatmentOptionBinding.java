/*
 * Declares the typed data-binding base for the check_treatment_option layout and exposes its five
 * views as final fields. Every inflate and bind overload ends in the ViewDataBinding helpers with
 * that layout id. When no component is given, they use DataBindingUtil's default component.
 * CheckTreatmentOptionBindingImpl supplies the views to the protected constructor and implements
 * the rebinding methods.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlemex.android.R;

public abstract class CheckTreatmentOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final Spinner diabetesSpinner;

  @NonNull
  public final ImageView optionImageView;

  @NonNull
  public final TextView optionTextView;

  /**
   * _localFieldCount is the number of observable fields the binding tracks;
   * CheckTreatmentOptionBindingImpl passes 0.
   */
  protected CheckTreatmentOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkImageView, ConstraintLayout containerLayout, Spinner diabetesSpinner,
      ImageView optionImageView, TextView optionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkImageView = checkImageView;
    this.containerLayout = containerLayout;
    this.diabetesSpinner = diabetesSpinner;
    this.optionImageView = optionImageView;
    this.optionTextView = optionTextView;
  }

  @NonNull
  public static CheckTreatmentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was registered with
    // DataBindingUtil.setDefaultComponent, or null if nothing was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckTreatmentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates check_treatment_option into root, attaches it if asked, and returns
    // the binding for it. The explicit type argument fixes the result type.
    return ViewDataBinding.<CheckTreatmentOptionBinding>inflateInternal(inflater, R.layout.check_treatment_option, root, attachToRoot, component);
  }

  @NonNull
  public static CheckTreatmentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckTreatmentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attaching, so the root gets no container layout params.
    return ViewDataBinding.<CheckTreatmentOptionBinding>inflateInternal(inflater, R.layout.check_treatment_option, null, false, component);
  }

  public static CheckTreatmentOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckTreatmentOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that bind returns for the check_treatment_option layout
    // id to this type.
    return (CheckTreatmentOptionBinding)bind(component, view, R.layout.check_treatment_option);
  }
}

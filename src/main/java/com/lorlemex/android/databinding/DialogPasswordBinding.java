/*
 * Exposes six views of the dialog_password layout, among them a TextInputLayout and the EditText
 * loginPassword, to code that inflates or binds that layout. Every static factory routes to the
 * data binding library with this layout id. The library supplies the concrete binding, whose
 * constructor fills these fields.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.lorlemex.android.R;

public abstract class DialogPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Group groupScreen;

  @NonNull
  public final TextInputLayout layoutPassword;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final ProgressBar progressBar19;

  @NonNull
  public final ProgressBar progressBar7;

  @NonNull
  public final TextView textView32;

  /**
   * Parameter order fixes which view lands in which field. _localFieldCount is the number of
   * observed fields and is passed through unchanged.
   */
  protected DialogPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupScreen, TextInputLayout layoutPassword, EditText loginPassword,
      ProgressBar progressBar19, ProgressBar progressBar7, TextView textView32) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupScreen = groupScreen;
    this.layoutPassword = layoutPassword;
    this.loginPassword = loginPassword;
    this.progressBar19 = progressBar19;
    this.progressBar7 = progressBar7;
    this.textView32 = textView32;
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers of the non-deprecated overload need
    // not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_password and lets the library pick the binding class for that id
    // before the cast to this type.
    return ViewDataBinding.<DialogPasswordBinding>inflateInternal(inflater, R.layout.dialog_password, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with a null parent and attachToRoot false, so the new root is
    // returned unattached.
    return ViewDataBinding.<DialogPasswordBinding>inflateInternal(inflater, R.layout.dialog_password, null, false, component);
  }

  public static DialogPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated dialog_password layout; the result is cast to
    // this type.
    return (DialogPasswordBinding)bind(component, view, R.layout.dialog_password);
  }
}

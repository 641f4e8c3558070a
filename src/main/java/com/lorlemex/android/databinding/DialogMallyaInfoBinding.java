/*
 * Holds typed references to nine views of the dialog_mallya_info layout and offers static
 * factories that either inflate that layout or attach to an already inflated view. Every factory
 * ends in the data binding library, which builds the concrete subclass for the layout id and hands
 * the looked-up views to the protected constructor, so callers obtain instances only through these
 * factories.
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

public abstract class DialogMallyaInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView findTextView;

  @NonNull
  public final TextView manufacturerTextView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ImageView searchImageView;

  @NonNull
  public final TextView serialNumberTextView;

  @NonNull
  public final TextView softwareRevisionTextView;

  @NonNull
  public final TextView textView101;

  @NonNull
  public final TextView textView94;

  @NonNull
  public final TextView textView99;

  /**
   * The third argument is passed straight to ViewDataBinding. The view arguments must arrive in
   * this exact parameter order, because each is stored in the field of the same name and a swap
   * would bind the wrong widget.
   */
  protected DialogMallyaInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView findTextView, TextView manufacturerTextView, Button okButton,
      ImageView searchImageView, TextView serialNumberTextView, TextView softwareRevisionTextView,
      TextView textView101, TextView textView94, TextView textView99) {
    super(_bindingComponent, _root, _localFieldCount);
    this.findTextView = findTextView;
    this.manufacturerTextView = manufacturerTextView;
    this.okButton = okButton;
    this.searchImageView = searchImageView;
    this.serialNumberTextView = serialNumberTextView;
    this.softwareRevisionTextView = softwareRevisionTextView;
    this.textView101 = textView101;
    this.textView94 = textView94;
    this.textView99 = textView99;
  }

  @NonNull
  public static DialogMallyaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default binding component, so this overload behaves like the
    // deprecated one below called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMallyaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates R.layout.dialog_mallya_info. The library picks the binding class from that
    // id, and the result is cast to this type.
    return ViewDataBinding.<DialogMallyaInfoBinding>inflateInternal(inflater, R.layout.dialog_mallya_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMallyaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMallyaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's XML layout parameters are not resolved against any
    // container until the caller adds the view.
    return ViewDataBinding.<DialogMallyaInfoBinding>inflateInternal(inflater, R.layout.dialog_mallya_info, null, false, component);
  }

  public static DialogMallyaInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMallyaInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_mallya_info layout for the library to
    // produce a binding of this type.
    return (DialogMallyaInfoBinding)bind(component, view, R.layout.dialog_mallya_info);
  }
}

/*
 * Data-binding wrapper for fragment_home_retinarisk that exposes six views, among them a
 * RecyclerView and a Button, as final fields assigned once by a subclass constructor. The static
 * inflate and bind overloads pass this layout's id to ViewDataBinding. The forms that take no
 * component fall back to DataBindingUtil's default one. A caller inflates or binds through these
 * methods and then reads the fields.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlemex.android.R;

public abstract class FragmentHomeRetinariskBinding extends ViewDataBinding {
  @NonNull
  public final TextView availableTestsTextView;

  @NonNull
  public final Button makeTestButton;

  @NonNull
  public final TextView noTestsTextView;

  @NonNull
  public final RecyclerView retinaItemsRecyclerview;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView warningTextView;

  protected FragmentHomeRetinariskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView availableTestsTextView, Button makeTestButton,
      TextView noTestsTextView, RecyclerView retinaItemsRecyclerview, TextView textView31,
      TextView warningTextView) {
    // The superclass receives the component, root and observable-field count before the view
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.availableTestsTextView = availableTestsTextView;
    this.makeTestButton = makeTestButton;
    this.noTestsTextView = noTestsTextView;
    this.retinaItemsRecyclerview = retinaItemsRecyclerview;
    this.textView31 = textView31;
    this.warningTextView = warningTextView;
  }

  @NonNull
  public static FragmentHomeRetinariskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeRetinariskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is true the inflated view is added to root.
    return ViewDataBinding.<FragmentHomeRetinariskBinding>inflateInternal(inflater, R.layout.fragment_home_retinarisk, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeRetinariskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeRetinariskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root view is returned unattached.
    return ViewDataBinding.<FragmentHomeRetinariskBinding>inflateInternal(inflater, R.layout.fragment_home_retinarisk, null, false, component);
  }

  @NonNull
  public static FragmentHomeRetinariskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeRetinariskBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view against this layout id and casts the result to this type.
    return (FragmentHomeRetinariskBinding)bind(component, view, R.layout.fragment_home_retinarisk);
  }
}

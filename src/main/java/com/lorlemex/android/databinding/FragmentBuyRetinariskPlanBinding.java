/*
 * Declares the data-binding wrapper for fragment_buy_retinarisk_plan with nine view fields, filled
 * by a subclass constructor from views the library has located. The static inflate and bind
 * methods all route to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * id. When the caller gives no component they use DataBindingUtil's default one, and the
 * non-deprecated overloads just supply that default to the deprecated ones. Callers work with this
 * abstract type.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlemex.android.R;

public abstract class FragmentBuyRetinariskPlanBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final Button knowMoreButton;

  @NonNull
  public final ProgressBar progressBar10;

  @NonNull
  public final Group screenGroup;

  @NonNull
  public final Button test12Button;

  @NonNull
  public final Button test1Button;

  @NonNull
  public final Button test6Button;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track for change
   * notifications; the implementation in FragmentBuyRetinariskPlanBindingImpl passes 0.
   */
  protected FragmentBuyRetinariskPlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView errorTextView, Button knowMoreButton,
      ProgressBar progressBar10, Group screenGroup, Button test12Button, Button test1Button,
      Button test6Button, TextView textView26, TextView textView27) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorTextView = errorTextView;
    this.knowMoreButton = knowMoreButton;
    this.progressBar10 = progressBar10;
    this.screenGroup = screenGroup;
    this.test12Button = test12Button;
    this.test1Button = test1Button;
    this.test6Button = test6Button;
    this.textView26 = textView26;
    this.textView27 = textView27;
  }

  @NonNull
  public static FragmentBuyRetinariskPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBuyRetinariskPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the library and returns the binding for its
    // root; with attachToRoot true the view is also added to root.
    return ViewDataBinding.<FragmentBuyRetinariskPlanBinding>inflateInternal(inflater, R.layout.fragment_buy_retinarisk_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBuyRetinariskPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBuyRetinariskPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent, so the returned root view is not attached.
    return ViewDataBinding.<FragmentBuyRetinariskPlanBinding>inflateInternal(inflater, R.layout.fragment_buy_retinarisk_plan, null, false, component);
  }

  @NonNull
  public static FragmentBuyRetinariskPlanBinding bind(@NonNull View view) {
    // Supplies the default component for the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBuyRetinariskPlanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id, and the result is cast to this
    // type.
    return (FragmentBuyRetinariskPlanBinding)bind(component, view, R.layout.fragment_buy_retinarisk_plan);
  }
}

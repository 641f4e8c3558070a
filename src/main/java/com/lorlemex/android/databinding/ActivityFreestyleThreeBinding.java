/*
 * Declares typed references to eight views of the activity_freestyle_three layout, including two
 * EditTexts, two Buttons and a LottieAnimationView, for use with the data binding library. The
 * inflate and bind overloads defer to ViewDataBinding helpers keyed by
 * R.layout.activity_freestyle_three. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The class is abstract, and the only subclass shown here
 * is ActivityFreestyleThreeBindingImpl, which supplies the views to this constructor.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlemex.android.R;

public abstract class ActivityFreestyleThreeBinding extends ViewDataBinding {
  @NonNull
  public final TextView alertCountryTv;

  @NonNull
  public final Button button14;

  @NonNull
  public final Button countryTv;

  @NonNull
  public final EditText etMail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView39;

  /**
   * ActivityFreestyleThreeBindingImpl calls this with views taken from its mapped bindings array
   * and 0 for _localFieldCount, since it watches no observable fields; the parameter order must
   * match the casts in that call.
   */
  protected ActivityFreestyleThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView alertCountryTv, Button button14, Button countryTv,
      EditText etMail, EditText etPassword, LottieAnimationView lottieAnimation,
      TextView textView37, TextView textView39) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertCountryTv = alertCountryTv;
    this.button14 = button14;
    this.countryTv = countryTv;
    this.etMail = etMail;
    this.etPassword = etPassword;
    this.lottieAnimation = lottieAnimation;
    this.textView37 = textView37;
    this.textView39 = textView39;
  }

  @NonNull
  public static ActivityFreestyleThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFreestyleThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaches it to root only when attachToRoot is true, and returns the
    // binding created for the new tree.
    return ViewDataBinding.<ActivityFreestyleThreeBinding>inflateInternal(inflater, R.layout.activity_freestyle_three, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFreestyleThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFreestyleThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent form with a null root and no attachment.
    return ViewDataBinding.<ActivityFreestyleThreeBinding>inflateInternal(inflater, R.layout.activity_freestyle_three, null, false, component);
  }

  public static ActivityFreestyleThreeBinding bind(@NonNull View view) {
    // Binds an existing tree; view must be the root of an activity_freestyle_three layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityFreestyleThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this type.
    return (ActivityFreestyleThreeBinding)bind(component, view, R.layout.activity_freestyle_three);
  }
}

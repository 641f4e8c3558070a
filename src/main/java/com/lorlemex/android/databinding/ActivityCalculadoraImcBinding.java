/*
 * Declares the view fields of the activity_calculadora_imc data-binding layout. The fields are two
 * EditText inputs, a button, a result text view, three label text views and a toolbar. The class
 * is abstract, so its static factories go through ViewDataBinding to obtain an instance for this
 * layout id. The overloads with no component argument pass DataBindingUtil's default component to
 * their deprecated counterparts.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlemex.android.R;

public abstract class ActivityCalculadoraImcBinding extends ViewDataBinding {
  @NonNull
  public final EditText altura;

  @NonNull
  public final Button button2;

  @NonNull
  public final EditText peso;

  @NonNull
  public final TextView resultado;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView title01;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The views arrive in parameter order from the subclass; altura and peso are both EditText, so
   * the compiler cannot tell if they are swapped.
   */
  protected ActivityCalculadoraImcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText altura, Button button2, EditText peso, TextView resultado,
      TextView textView14, TextView textView15, TextView title01, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.altura = altura;
    this.button2 = button2;
    this.peso = peso;
    this.resultado = resultado;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.title01 = title01;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCalculadoraImcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component last set through DataBindingUtil.setDefaultComponent, or null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalculadoraImcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; a non-null root also supplies
    // layout params.
    return ViewDataBinding.<ActivityCalculadoraImcBinding>inflateInternal(inflater, R.layout.activity_calculadora_imc, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalculadoraImcBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalculadoraImcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root view.
    return ViewDataBinding.<ActivityCalculadoraImcBinding>inflateInternal(inflater, R.layout.activity_calculadora_imc, null, false, component);
  }

  public static ActivityCalculadoraImcBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalculadoraImcBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind uses the layout id to create the binding for this view.
    return (ActivityCalculadoraImcBinding)bind(component, view, R.layout.activity_calculadora_imc);
  }
}

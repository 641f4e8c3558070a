/*
 * Declares the view fields of the activity_calculadora_glumerular data-binding layout. The fields
 * are a switch, two buttons, two EditText inputs, a result text view, five label text views and a
 * toolbar. The class is abstract, so its static factories go through ViewDataBinding to produce an
 * instance for this layout id. Every overload without a component argument passes
 * DataBindingUtil's default component to the deprecated overload that takes one. All twelve views
 * are set once in the constructor and never reassigned.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlemex.android.R;

public abstract class ActivityCalculadoraGlumerularBinding extends ViewDataBinding {
  @NonNull
  public final Switch afro;

  @NonNull
  public final Button button2;

  @NonNull
  public final EditText creatinina;

  @NonNull
  public final EditText edad;

  @NonNull
  public final TextView resultado;

  @NonNull
  public final Button sexo;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView title01;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass supplies these views in parameter order, and a mix-up of two same-typed
   * arguments, such as creatinina and edad, would not be caught by the compiler. _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  protected ActivityCalculadoraGlumerularBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Switch afro, Button button2, EditText creatinina, EditText edad,
      TextView resultado, Button sexo, TextView textView17, TextView textView19, TextView textView21,
      TextView textView23, TextView title01, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afro = afro;
    this.button2 = button2;
    this.creatinina = creatinina;
    this.edad = edad;
    this.resultado = resultado;
    this.sexo = sexo;
    this.textView17 = textView17;
    this.textView19 = textView19;
    this.textView21 = textView21;
    this.textView23 = textView23;
    this.title01 = title01;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCalculadoraGlumerularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last stored, or null
    // if nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalculadoraGlumerularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; a non-null root also provides
    // layout params in either case.
    return ViewDataBinding.<ActivityCalculadoraGlumerularBinding>inflateInternal(inflater, R.layout.activity_calculadora_glumerular, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalculadoraGlumerularBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parentless overload below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalculadoraGlumerularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root is detached and has no container layout params.
    return ViewDataBinding.<ActivityCalculadoraGlumerularBinding>inflateInternal(inflater, R.layout.activity_calculadora_glumerular, null, false, component);
  }

  public static ActivityCalculadoraGlumerularBinding bind(@NonNull View view) {
    // Binds a view tree that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalculadoraGlumerularBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's bind uses the layout id to choose the binding for this view.
    return (ActivityCalculadoraGlumerularBinding)bind(component, view, R.layout.activity_calculadora_glumerular);
  }
}

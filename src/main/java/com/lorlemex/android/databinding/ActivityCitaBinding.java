/*
 * Holds the views of the activity_cita layout: name, email, phone, date and hour fields, each with
 * its text input layout, plus a send button and a toolbar. It also holds a bindable view-model
 * reference. The static inflate and bind methods create or attach a binding for that layout. A
 * subclass supplies setViewModel and the actual binding pass.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import com.lorlemex.android.R;

/**
 * Data-binding base for layout activity_cita.
 */
public abstract class ActivityCitaBinding extends ViewDataBinding {
  @NonNull
  public final EditText dateEditText;

  @NonNull
  public final TextInputLayout dateInputLayout;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final EditText hourEditText;

  @NonNull
  public final TextInputLayout hourInputLayout;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as is, so it is null until a
   * view model is set.
   */
  @Bindable
  protected com.lorlemex.android.ui.viewmodel.CitaViewModel mViewModel;

  /**
   * The views arrive already found and cast; _localFieldCount tells ViewDataBinding how many
   * observable fields the subclass watches.
   */
  protected ActivityCitaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText dateEditText, TextInputLayout dateInputLayout, EditText emailEditText, TextInputLayout emailInputLayout, EditText hourEditText, TextInputLayout hourInputLayout, EditText nameEditText, TextInputLayout nameInputLayout, EditText phoneEditText, TextInputLayout phoneInputLayout, Button sendButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateEditText = dateEditText;
    this.dateInputLayout = dateInputLayout;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.hourEditText = hourEditText;
    this.hourInputLayout = hourInputLayout;
    this.nameEditText = nameEditText;
    this.nameInputLayout = nameInputLayout;
    this.phoneEditText = phoneEditText;
    this.phoneInputLayout = phoneInputLayout;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable com.lorlemex.android.ui.viewmodel.CitaViewModel ViewModel);

  @Nullable
  public com.lorlemex.android.ui.viewmodel.CitaViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCitaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; with attachToRoot true the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCitaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_cita and returns the binding tied to its root
    // view.
    return ViewDataBinding.<ActivityCitaBinding>inflateInternal(inflater, R.layout.activity_cita, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCitaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCitaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityCitaBinding>inflateInternal(inflater, R.layout.activity_cita, null, false, component);
  }

  public static ActivityCitaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCitaBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from activity_cita; the cast assumes the
    // view came from that layout.
    return (ActivityCitaBinding)bind(component, view, R.layout.activity_cita);
  }
}

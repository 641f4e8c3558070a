/*
 * Holds typed references to the views of the include_profile layout and creates them through the
 * data-binding library. The static inflate overloads either inflate the layout themselves, or bind
 * wraps a view that already shows it. Every path ends in ViewDataBinding, which builds the
 * concrete subclass and passes the views into the protected constructor. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * Object-typed versions, so those versions carry the real work. Each view field is final and set
 * once, before any caller can read it.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlemex.android.R;

/**
 * Abstract because the view lookup and the binding cycle live in a subclass; callers hold this
 * type and read the public view fields directly.
 */
public abstract class IncludeProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyMassTv;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final TextView cardTextview;

  @NonNull
  public final TextView centroEt;

  @NonNull
  public final TextView centroTextview;

  @NonNull
  public final EditText cipEt;

  @NonNull
  public final TextView cipTextview;

  @NonNull
  public final TextView comunidadLabelTv;

  @NonNull
  public final Button comunidadTv;

  @NonNull
  public final TextView countryTv;

  @NonNull
  public final TextView dateBirthTv;

  @NonNull
  public final Button debutButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final TextView errorDebut;

  @NonNull
  public final TextView errorDob;

  @NonNull
  public final TextView errorFirstname;

  @NonNull
  public final TextView errorGender;

  @NonNull
  public final TextView errorLastname;

  @NonNull
  public final TextView errorPais;

  @NonNull
  public final TextView genderTv;

  @NonNull
  public final TextView heightTv;

  @NonNull
  public final Button languageButton;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final TextView languageTv;

  @NonNull
  public final EditText lastnameEt;

  @NonNull
  public final LinearLayout llCENTRO;

  @NonNull
  public final LinearLayout llCIP;

  @NonNull
  public final LinearLayout llComunidad;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final ImageButton mconnectaIv;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final EditText phoneTextview;

  @NonNull
  public final EditText postalCodeEt;

  @NonNull
  public final Button saludNavarraButton;

  @NonNull
  public final Switch switchDark;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView weightTv;

  /**
   * Receives views already located by the subclass and stores each one under its field. The
   * argument order is fixed by this signature, so a subclass must pass the views in exactly this
   * sequence or a field ends up holding the wrong widget.
   */
  protected IncludeProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyMassTv, LinearLayout cardLayout, TextView cardTextview, TextView centroEt,
      TextView centroTextview, EditText cipEt, TextView cipTextview, TextView comunidadLabelTv,
      Button comunidadTv, TextView countryTv, TextView dateBirthTv, Button debutButton,
      Button deleteButton, EditText emailEt, TextView errorDebut, TextView errorDob,
      TextView errorFirstname, TextView errorGender, TextView errorLastname, TextView errorPais,
      TextView genderTv, TextView heightTv, Button languageButton, LinearLayout languageLayout,
      TextView languageTv, EditText lastnameEt, LinearLayout llCENTRO, LinearLayout llCIP,
      LinearLayout llComunidad, Button logoutButton, ImageButton mconnectaIv, EditText nameEt,
      LinearLayout phoneLayout, EditText phoneTextview, EditText postalCodeEt,
      Button saludNavarraButton, Switch switchDark, TextView textView48, TextView textView51,
      TextView weightTv) {
    // Must run first. It forwards the component, the root view and the count of observable local
    // fields to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyMassTv = bodyMassTv;
    this.cardLayout = cardLayout;
    this.cardTextview = cardTextview;
    this.centroEt = centroEt;
    this.centroTextview = centroTextview;
    this.cipEt = cipEt;
    this.cipTextview = cipTextview;
    this.comunidadLabelTv = comunidadLabelTv;
    this.comunidadTv = comunidadTv;
    this.countryTv = countryTv;
    this.dateBirthTv = dateBirthTv;
    this.debutButton = debutButton;
    this.deleteButton = deleteButton;
    this.emailEt = emailEt;
    this.errorDebut = errorDebut;
    this.errorDob = errorDob;
    this.errorFirstname = errorFirstname;
    this.errorGender = errorGender;
    this.errorLastname = errorLastname;
    this.errorPais = errorPais;
    this.genderTv = genderTv;
    this.heightTv = heightTv;
    this.languageButton = languageButton;
    this.languageLayout = languageLayout;
    this.languageTv = languageTv;
    this.lastnameEt = lastnameEt;
    this.llCENTRO = llCENTRO;
    this.llCIP = llCIP;
    this.llComunidad = llComunidad;
    this.logoutButton = logoutButton;
    this.mconnectaIv = mconnectaIv;
    this.nameEt = nameEt;
    this.phoneLayout = phoneLayout;
    this.phoneTextview = phoneTextview;
    this.postalCodeEt = postalCodeEt;
    this.saludNavarraButton = saludNavarraButton;
    this.switchDark = switchDark;
    this.textView48 = textView48;
    this.textView51 = textView51;
    this.weightTv = weightTv;
  }

  /**
   * Inflates include_profile under the default binding component. When root is given it supplies
   * layout parameters for the new view, and attachToRoot decides whether the view is added to it.
   */
  @NonNull
  public static IncludeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IncludeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation is keyed on R.layout.include_profile. The object returned is the concrete
    // subclass, typed here as this abstract class.
    return ViewDataBinding.<IncludeProfileBinding>inflateInternal(inflater, R.layout.include_profile, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the result is a detached view tree that the caller
    // must add to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IncludeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeProfileBinding>inflateInternal(inflater, R.layout.include_profile, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from include_profile, using the default component. The
   * view passed must be the layout's root.
   */
  public static IncludeProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static IncludeProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build. The cast is needed because
    // that call returns the general ViewDataBinding type.
    return (IncludeProfileBinding)bind(component, view, R.layout.include_profile);
  }
}

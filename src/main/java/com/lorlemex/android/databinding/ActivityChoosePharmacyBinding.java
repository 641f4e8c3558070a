/*
 * Gives typed access, through data binding, to the views of the activity_choose_pharmacy layout:
 * two CardViews, two ImageViews, a search TextView and a toolbar. The inflate overloads inflate
 * the layout, and bind wraps an already inflated view. Every path reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_choose_pharmacy.
 * The overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlemex.android.R;

/**
 * Abstract, so a layout-specific subclass provides the views to the protected constructor and runs
 * the binding logic.
 */
public abstract class ActivityChoosePharmacyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView farmalistoImageView;

  @NonNull
  public final ImageView fesaImageview;

  @NonNull
  public final TextView searchProductTextView;

  @NonNull
  public final CardView tarjetaFesa;

  @NonNull
  public final CardView tarjetaFl;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityChoosePharmacyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView farmalistoImageView, ImageView fesaImageview,
      TextView searchProductTextView, CardView tarjetaFesa, CardView tarjetaFl, Toolbar toolbar) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.farmalistoImageView = farmalistoImageView;
    this.fesaImageview = fesaImageview;
    this.searchProductTextView = searchProductTextView;
    this.tarjetaFesa = tarjetaFesa;
    this.tarjetaFl = tarjetaFl;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityChoosePharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChoosePharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only informs the
    // layout parameters.
    return ViewDataBinding.<ActivityChoosePharmacyBinding>inflateInternal(inflater, R.layout.activity_choose_pharmacy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChoosePharmacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChoosePharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, nothing is attached and the root element gets no container layout
    // parameters.
    return ViewDataBinding.<ActivityChoosePharmacyBinding>inflateInternal(inflater, R.layout.activity_choose_pharmacy, null, false, component);
  }

  public static ActivityChoosePharmacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChoosePharmacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_choose_pharmacy.
    return (ActivityChoosePharmacyBinding)bind(component, view, R.layout.activity_choose_pharmacy);
  }
}

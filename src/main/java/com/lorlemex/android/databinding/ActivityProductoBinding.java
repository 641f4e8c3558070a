/*
 * Declares the data-binding form of the activity_producto layout: an abstract ViewDataBinding
 * subclass that exposes sixteen typed view fields. These are a Toolbar, a ProgressBar, two
 * CardViews, seven TextViews and five ImageViews. The static inflate and bind methods never
 * construct the class directly; they pass the layout id to ViewDataBinding, which produces the
 * concrete binding for that layout and returns it cast to this type. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(), so every path ends in inflateInternal or
 * bind with a component.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlemex.android.R;

public abstract class ActivityProductoBinding extends ViewDataBinding {
    @NonNull
    public final TextView descuento;

    @NonNull
    public final ImageView descuentoImg;

    @NonNull
    public final ImageView farmalistoImageView;

    @NonNull
    public final ImageView fesaImageview;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final TextView precio;

    @NonNull
    public final TextView precioFinalBadge;

    @NonNull
    public final ImageView precioImg;

    @NonNull
    public final TextView preciofinal;

    @NonNull
    public final ImageView productoImg;

    @NonNull
    public final CardView tarjetaFesa;

    @NonNull
    public final CardView tarjetaFl;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView titulo;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Subclasses supply views already found in the inflated tree. _localFieldCount tells the base
     * class how many observable fields to track; ActivityProductoBindingImpl passes 0 here.
     */
    protected ActivityProductoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView descuento, ImageView descuentoImg, ImageView farmalistoImageView,
            ImageView fesaImageview, ProgressBar loading, TextView precio, TextView precioFinalBadge,
            ImageView precioImg, TextView preciofinal, ImageView productoImg, CardView tarjetaFesa,
            CardView tarjetaFl, TextView textView13, TextView textView7, TextView titulo,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descuento = descuento;
        this.descuentoImg = descuentoImg;
        this.farmalistoImageView = farmalistoImageView;
        this.fesaImageview = fesaImageview;
        this.loading = loading;
        this.precio = precio;
        this.precioFinalBadge = precioFinalBadge;
        this.precioImg = precioImg;
        this.preciofinal = preciofinal;
        this.productoImg = productoImg;
        this.tarjetaFesa = tarjetaFesa;
        this.tarjetaFl = tarjetaFl;
        this.textView13 = textView13;
        this.textView7 = textView7;
        this.titulo = titulo;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityProductoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which stays null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link androidx.databinding.DataBindingComponent} in
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static ActivityProductoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_producto and binds the result. attachToRoot
        // is passed through, so with true the new root is added to the given parent during
        // inflation.
        return ViewDataBinding.<ActivityProductoBinding>inflateInternal(inflater, R.layout.activity_producto, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProductoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link androidx.databinding.DataBindingComponent} in
     * {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    @NonNull
    public static ActivityProductoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container itself.
        return ViewDataBinding.<ActivityProductoBinding>inflateInternal(inflater, R.layout.activity_producto, null, false, component);
    }

    @NonNull
    public static ActivityProductoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link androidx.databinding.DataBindingComponent} in
     * {@link #bind(View)} instead.
     */
    @Deprecated
    @NonNull
    public static ActivityProductoBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind maps the existing view to the binding for this layout id. The cast
        // holds because the binding produced for activity_producto extends this type.
        return (ActivityProductoBinding)bind(component, view, R.layout.activity_producto);
    }
}

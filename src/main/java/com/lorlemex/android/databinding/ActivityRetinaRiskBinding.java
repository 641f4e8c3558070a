/*
 * Declares the data-binding form of the activity_retina_risk layout: an abstract ViewDataBinding
 * with final references to a FrameLayout, a ProgressBar and a Toolbar. Every static factory routes
 * through ViewDataBinding, using inflateInternal for a new tree or bind for an existing one. Each
 * passes R.layout.activity_retina_risk so that the binding for that layout is produced. Overloads
 * without a component argument substitute DataBindingUtil.getDefaultComponent().
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlemex.android.R;

public abstract class ActivityRetinaRiskBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameContent;

    @NonNull
    public final ProgressBar progressBar9;

    @NonNull
    public final Toolbar toolbar;

    protected ActivityRetinaRiskBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frameContent, ProgressBar progressBar9, Toolbar toolbar) {
        // The base class receives the count of observable fields the subclass tracks; the view
        // references are stored afterwards and never change.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContent = frameContent;
        this.progressBar9 = progressBar9;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityRetinaRiskBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ActivityRetinaRiskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed through, so with true the new root is added to root as part of
        // inflation.
        return ViewDataBinding.<ActivityRetinaRiskBinding>inflateInternal(inflater, R.layout.activity_retina_risk, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRetinaRiskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link androidx.databinding.DataBindingComponent} in
     * {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    @NonNull
    public static ActivityRetinaRiskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent and without attaching; the caller must place getRoot() in a
        // container.
        return ViewDataBinding.<ActivityRetinaRiskBinding>inflateInternal(inflater, R.layout.activity_retina_risk, null, false, component);
    }

    @NonNull
    public static ActivityRetinaRiskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link androidx.databinding.DataBindingComponent} in
     * {@link #bind(View)} instead.
     */
    @Deprecated
    @NonNull
    public static ActivityRetinaRiskBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding produced for activity_retina_risk being a subclass of
        // this type.
        return (ActivityRetinaRiskBinding)bind(component, view, R.layout.activity_retina_risk);
    }
}

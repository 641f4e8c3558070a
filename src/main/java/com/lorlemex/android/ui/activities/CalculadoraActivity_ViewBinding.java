/*
 * Connects CalculadoraActivity's two buttons to its food() and carbs() methods, and undoes that on
 * unbind. The constructor finds each required view in the source view, keeps it in a field and
 * sets a debouncing click listener on it. unbind() clears the listeners and references, and it may
 * be called only once.
 */
package com.lorlemex.android.ui.activities;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlemex.android.R;

public class CalculadoraActivity_ViewBinding implements Unbinder {
    private CalculadoraActivity target;

    private View view7f090125;
    private View view7f090126;

    @UiThread
    public CalculadoraActivity_ViewBinding(CalculadoraActivity target) {
        // With no source view given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CalculadoraActivity_ViewBinding(final CalculadoraActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the source, and the description names
        // the bound method in the message.
        view = Utils.findRequiredView(source, R.id.btn_alimento, "method 'food'");
        view7f090125 = view;
        // The debouncing listener ignores further clicks until the first one has been handled, so
        // a quick double tap runs food() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.food();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_hidratos, "method 'carbs'");
        view7f090126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.carbs();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is cleared first, so a second call throws.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view7f090125.setOnClickListener(null);
        view7f090125 = null;
        view7f090126.setOnClickListener(null);
        view7f090126 = null;
    }
}

/*
 * Connects GlucosaRangesFragment to its layout. The constructor looks up six views by id, stores
 * each in the fragment's matching TextView field and routes its clicks to the matching onClick
 * method. Each view is also kept in a private field so that unbind can remove its listener. unbind
 * clears the fragment fields and these references, and it may run only once per binding.
 */
package com.ui.fragments;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorlemex.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GlucosaRangesFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private GlucosaRangesFragment target;

    /**
     * Kept only so that unbind can detach the click listener; the same holds for the five fields
     * below.
     */
    private View veryLowGlucoseView;

    private View lowGlucoseView;

    private View highGlucoseView;

    private View veryHighGlucoseView;

    private View highAfterMealView;

    private View lowAfterMealView;

    /**
     * Must run on the UI thread. findRequiredView fails when an id is absent from the inflated
     * layout, and castView fails when the view is not a TextView; each message names the field and
     * method so that error is readable.
     */
    @UiThread
    public GlucosaRangesFragment_ViewBinding(final GlucosaRangesFragment target, View source) {
        this.target = target;

        // One local is reused for all six views; each block finds, casts, stores and wires one
        // view.
        View view;
        view = Utils.findRequiredView(source, R.id.very_low_glucose_tv, "field 'veryLowGlucoseTv' and method 'onClickVeryLowGlucose'");
        target.veryLowGlucoseTv = Utils.castView(view, R.id.very_low_glucose_tv, "field 'veryLowGlucoseTv'", TextView.class);
        veryLowGlucoseView = view;
        // DebouncingOnClickListener drops a click that follows right after one it has just
        // handled, so a quick double tap does not open two pickers. The anonymous listener
        // captures target, so the view holds the fragment until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickVeryLowGlucose();
            }
        });
        view = Utils.findRequiredView(source, R.id.low_glucose_tv, "field 'lowGlucoseTv' and method 'onClickLowGlucose'");
        target.lowGlucoseTv = Utils.castView(view, R.id.low_glucose_tv, "field 'lowGlucoseTv'", TextView.class);
        lowGlucoseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLowGlucose();
            }
        });
        view = Utils.findRequiredView(source, R.id.high_glucose_tv, "field 'highGlucoseTv' and method 'onClickHighGlucose'");
        target.highGlucoseTv = Utils.castView(view, R.id.high_glucose_tv, "field 'highGlucoseTv'", TextView.class);
        highGlucoseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickHighGlucose();
            }
        });
        view = Utils.findRequiredView(source, R.id.very_high_glucose, "field 'veryHighGlucoseTv' and method 'onClickveryHighGlucose'");
        target.veryHighGlucoseTv = Utils.castView(view, R.id.very_high_glucose, "field 'veryHighGlucoseTv'", TextView.class);
        veryHighGlucoseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickveryHighGlucose();
            }
        });
        view = Utils.findRequiredView(source, R.id.glucose_high_after_meal_tv, "field 'glucoseHighAfterMealTv' and method 'onClickHighAfterMeal'");
        target.glucoseHighAfterMealTv = Utils.castView(view, R.id.glucose_high_after_meal_tv, "field 'glucoseHighAfterMealTv'", TextView.class);
        highAfterMealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickHighAfterMeal();
            }
        });
        // The id is low_after_meal while the field is glucoseLowAfterMealTv; both names appear in
        // the lookup and cast messages.
        view = Utils.findRequiredView(source, R.id.low_after_meal, "field 'glucoseLowAfterMealTv' and method 'onClickLowAfterMeal'");
        target.glucoseLowAfterMealTv = Utils.castView(view, R.id.low_after_meal, "field 'glucoseLowAfterMealTv'", TextView.class);
        lowAfterMealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLowAfterMeal();
            }
        });
    }

    /**
     * Subclasses overriding this must call it.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local because the field is cleared right after the check.
        GlucosaRangesFragment target = this.target;
        // A second call throws here, which is why the fragment nulls its Unbinder after use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's view references so a destroyed view tree is not kept alive through
        // them.
        target.veryLowGlucoseTv = null;
        target.lowGlucoseTv = null;
        target.highGlucoseTv = null;
        target.veryHighGlucoseTv = null;
        target.glucoseHighAfterMealTv = null;
        target.glucoseLowAfterMealTv = null;

        // Removing the listeners breaks the link from each view back to the fragment that the
        // anonymous classes created.
        veryLowGlucoseView.setOnClickListener(null);
        veryLowGlucoseView = null;
        lowGlucoseView.setOnClickListener(null);
        lowGlucoseView = null;
        highGlucoseView.setOnClickListener(null);
        highGlucoseView = null;
        veryHighGlucoseView.setOnClickListener(null);
        veryHighGlucoseView = null;
        highAfterMealView.setOnClickListener(null);
        highAfterMealView = null;
        lowAfterMealView.setOnClickListener(null);
        lowAfterMealView = null;
    }
}

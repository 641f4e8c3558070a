/*
 * Supplies the concrete binding for the activity_freestyle_three layout. It maps the tree's views
 * into an indexed array and passes them to the abstract parent. The layout has no variables or
 * expressions, so the dirty-flag cycle only sets and clears one bit and never updates a view.
 */
package com.lorlemex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlemex.android.R;

public class ActivityFreestyleThreeBindingImpl extends ActivityFreestyleThreeBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 holds the root ScrollView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView37, 1);
        sViewsWithIds.put(R.id.lottieAnimation, 2);
        sViewsWithIds.put(R.id.textView39, 3);
        sViewsWithIds.put(R.id.etMail, 4);
        sViewsWithIds.put(R.id.etPassword, 5);
        sViewsWithIds.put(R.id.alert_country_tv, 6);
        sViewsWithIds.put(R.id.country_tv, 7);
        sViewsWithIds.put(R.id.button14, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;

    public ActivityFreestyleThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree and fills a 9-element array: the root in slot 0 and the eight
        // ids in slots 1 to 8, following sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFreestyleThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot that sViewsWithIds gave that id; for example, alert_country_tv
        // was put at 6, so bindings[6] is alertCountryTv.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the layout tag that the data binding library uses to find the root, since the
        // root has now been processed.
        this.scrollView.setTag(null);
        // Records this binding on root so it can be retrieved from the view later.
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, which replaces the all-ones value that
        // mDirtyFlags holds right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a full rebind; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set, that is, between invalidateAll and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every variableId and stores nothing, because no variable is read by this
     * binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false because the constructor passed 0 local fields, so no observable changes are
     * tracked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Has no expressions to evaluate, so it only clears the dirty flags under the same lock that
     * invalidateAll uses.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

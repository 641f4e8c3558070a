/*
 * Binds activity_calculadoras concretely: it collects the layout's views into an eleven-slot
 * array, passes them to the parent constructor in field order, and tracks pending work in one flag
 * word. Slot 0 is the root ConstraintLayout, and slots 1 to 10 follow sViewsWithIds. invalidateAll
 * marks the binding dirty and asks for a rebind. executeBindings only clears the flag, since no
 * variables or observable fields are bound here, and setVariable and onFieldChange store and
 * observe nothing.
 */
package com.lorlemex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlemex.android.R;

public class ActivityCalculadorasBindingImpl extends ActivityCalculadorasBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array, and the slot numbers must agree with the
        // casts in the private constructor: R.id.title_01 goes to slot 2, which becomes title01.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title_01, 2);
        sViewsWithIds.put(R.id.descripcion_01, 3);
        sViewsWithIds.put(R.id.imageView11, 4);
        sViewsWithIds.put(R.id.title_02, 5);
        sViewsWithIds.put(R.id.descripcion_02, 6);
        sViewsWithIds.put(R.id.imageView12, 7);
        sViewsWithIds.put(R.id.title_03, 8);
        sViewsWithIds.put(R.id.descripcion_03, 9);
        sViewsWithIds.put(R.id.imageView13, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCalculadorasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 is slot 0 for the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCalculadorasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on root so it can be looked up from the view later.
        setRootTag(root);
        // Forces the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit used; hasPendingBindings treats any nonzero value as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the same lock as invalidateAll and executeBindings keeps the check
            // consistent with their writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the result is true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete data binding for a password dialog layout. It binds no variables: it only fetches seven
 * views by index and tracks whether a rebind is pending. The static table gives each view id a
 * slot in the array that mapBindings fills. The private constructor hands those slots to the
 * superclass in a fixed order, tags the root and marks everything dirty. invalidateAll sets the
 * dirty bit and requests a rebind, and executeBindings later clears it, so hasPendingBindings is
 * true only between those two steps.
 */
package com.lorlemex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlemex.android.R;

public class DialogPasswordBindingImpl extends DialogPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root layout, which the constructor reads as
        // bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar19, 1);
        sViewsWithIds.put(R.id.textView32, 2);
        sViewsWithIds.put(R.id.layout_password, 3);
        sViewsWithIds.put(R.id.progressBar7, 4);
        sViewsWithIds.put(R.id.group_screen, 5);
        sViewsWithIds.put(R.id.loginPassword, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 is slot 0 for the root plus the six id entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange always returns
        // false. Each cast reads by slot number, so it must agree with the static table:
        // group_screen was put at 5, so bindings[5] is the Group.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Group) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (android.widget.EditText) bindings[6]
                , (android.widget.ProgressBar) bindings[1]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this class uses; the field starts at -1 so every bit is set
            // before the first bind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and the value is dropped, because the layout has nothing to
        // bind it to.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to push into views, so a rebind only clears the dirty
            // flags.
            mDirtyFlags = 0;
        }
    }
}

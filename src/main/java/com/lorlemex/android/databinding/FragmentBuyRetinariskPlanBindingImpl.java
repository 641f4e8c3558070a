/*
 * Concrete binding for fragment_buy_retinarisk_plan, which has no variables or expressions to
 * evaluate. A static table maps each view id to a slot in the array that mapBindings fills while
 * walking the tree. The constructor then casts those slots into the parent's fields. Dirty flags
 * mark a pending rebind; since executeBindings has nothing to apply, a rebind only clears them.
 */
package com.lorlemex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlemex.android.R;

public class FragmentBuyRetinariskPlanBindingImpl extends FragmentBuyRetinariskPlanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, and each id below gets the slot its view will occupy. For example,
        // R.id.error_textView lands in slot 9, which the constructor casts to TextView for
        // errorTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView26, 1);
        sViewsWithIds.put(R.id.textView27, 2);
        sViewsWithIds.put(R.id.know_more_button, 3);
        sViewsWithIds.put(R.id.test1_button, 4);
        sViewsWithIds.put(R.id.test6_button, 5);
        sViewsWithIds.put(R.id.test12_button, 6);
        sViewsWithIds.put(R.id.progressBar10, 7);
        sViewsWithIds.put(R.id.screen_group, 8);
        sViewsWithIds.put(R.id.error_textView, 9);
    }
    @NonNull
    private final ScrollView mboundView0;

    public FragmentBuyRetinariskPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root in slot 0 plus the nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBuyRetinariskPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (Button) bindings[3]
            , (ProgressBar) bindings[7]
            , (Group) bindings[8]
            , (Button) bindings[6]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // setTag(null) clears the tag on the root view, and setRootTag then stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind request runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag word is read and written only under this object's lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, execution only resets the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Supplies the concrete binding for activity_support2, mapping each view in the inflated tree to
 * the fields declared by ActivitySupport2Binding. A static table assigns each view id a slot;
 * mapBindings fills an array in that layout, and the constructor casts each slot to its field
 * type. The layout declares no variables or observed fields, so a rebind does no view work: a
 * dirty flag, guarded by synchronized blocks, is set by invalidateAll and cleared by
 * executeBindings.
 */
package com.lorlemex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlemex.android.R;

public class ActivitySupport2BindingImpl extends ActivitySupport2Binding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array; for example R.id.attachmentButton
        // maps to 10, so bindings[10] becomes attachmentButton. Index 0 is not listed, as it holds
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar9, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.textView26, 3);
        sViewsWithIds.put(R.id.spinner2, 4);
        sViewsWithIds.put(R.id.textView28, 5);
        sViewsWithIds.put(R.id.title_editText, 6);
        sViewsWithIds.put(R.id.textView30, 7);
        sViewsWithIds.put(R.id.description_editText, 8);
        sViewsWithIds.put(R.id.textView31, 9);
        sViewsWithIds.put(R.id.attachmentButton, 10);
        sViewsWithIds.put(R.id.send_button, 11);
        sViewsWithIds.put(R.id.screen_group, 12);
        sViewsWithIds.put(R.id.textView47, 13);
        sViewsWithIds.put(R.id.imageView2, 14);
        sViewsWithIds.put(R.id.sendok_group, 15);
        sViewsWithIds.put(R.id.attachment_textView, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivitySupport2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: slot 0 for the root plus the seventeen mapped ids, so adding a
        // mapped view requires raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySupport2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked; each cast
        // must match the view class at that slot or construction throws.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root ScrollView's tag before setRootTag stores this binding on root, which
        // lets a later bind on the same view find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs at least once
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because no variables exist to track individually.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock its writers use, so a concurrent invalidateAll or
        // executeBindings is seen consistently.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing in the layout depends on binding data, so executing bindings only clears the
        // flag, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

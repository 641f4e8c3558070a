/*
 * Binds the profile-edition layout by mapping the view tree into a 12-slot array. The two
 * ConstraintLayouts at slots 0 and 1 stay here, and slots 2 to 11 go to the parent class; slot 2
 * is the nested include_profile binding. A long of dirty bits, guarded by synchronized(this),
 * records what needs rebinding: invalidateAll and onFieldChange set bits and request a rebind, and
 * executeBindings clears them and forwards to the nested binding. Invalidation, pending checks and
 * the lifecycle owner are all passed down to the nested binding so the two stay in step.
 */
package com.lorlemex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentProfileEditionBindingImpl extends FragmentProfileEditionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 is the total slot count and must equal the size passed to mapBindings. setIncludes
        // says the include_profile tag inside the view at slot 1 fills slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"include_profile"},
            new int[] {2},
            new int[] {com.lorlemex.android.R.layout.include_profile});
        // Maps each view id to its slot in the bindings array; slots 3 to 11 here line up with the
        // casts in the private constructor, e.g. R.id.save_button at 11 becomes the parent's
        // Button argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorlemex.android.R.id.scrollView3, 3);
        sViewsWithIds.put(com.lorlemex.android.R.id.progressBar6, 4);
        sViewsWithIds.put(com.lorlemex.android.R.id.toolbar, 5);
        sViewsWithIds.put(com.lorlemex.android.R.id.profilepicture, 6);
        sViewsWithIds.put(com.lorlemex.android.R.id.settings_imageView, 7);
        sViewsWithIds.put(com.lorlemex.android.R.id.data_group, 8);
        sViewsWithIds.put(com.lorlemex.android.R.id.edit_picture_tv, 9);
        sViewsWithIds.put(com.lorlemex.android.R.id.linearLayout15, 10);
        sViewsWithIds.put(com.lorlemex.android.R.id.save_button, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentProfileEditionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentProfileEditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: field 0 is includeProfile, whose changes
        // arrive through onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.lorlemex.android.databinding.IncludeProfileBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (io.getstream.avatarview.AvatarView) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.Button) bindings[11]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Links the nested binding to this one as its container, so the two are treated as one
        // unit.
        setContainedBinding(this.includeProfile);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, so they read as untagged
        // afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; assigning rather than OR-ing drops any pending 0x1,
                // since a full rebind covers it.
                mDirtyFlags = 0x2L;
        }
        includeProfile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change queued only in the nested binding still counts as pending here.
        if (includeProfile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeProfile.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeProfile((com.lorlemex.android.databinding.IncludeProfileBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for fieldId 0, after setting bit 0x1 so the caller schedules a rebind; any
     * other field id is ignored and returns false.
     */
    private boolean onChangeIncludeProfile(com.lorlemex.android.databinding.IncludeProfileBinding IncludeProfile, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work runs, so a change arriving during
            // executeBindingsOn sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeProfile);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeProfile
        flag 1 (0x2L): null
    flag mapping end*/
}

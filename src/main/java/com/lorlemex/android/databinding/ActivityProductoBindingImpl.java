/*
 * Concrete binding for activity_producto that finds its sixteen views once, in the public
 * constructor, and passes them into the fields of ActivityProductoBinding. Lookup goes through
 * mapBindings, which fills an array slot for each id listed in sViewsWithIds; slot 0 holds the
 * root. The layout has no variables or observable fields, so the dirty-flag cycle is minimal:
 * invalidateAll marks the binding dirty and asks for a rebind, and executeBindings only clears the
 * flag.
 */
package com.lorlemex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlemex.android.R;

public class ActivityProductoBindingImpl extends ActivityProductoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. For example, R.id.descuento maps to 8,
        // and the private constructor passes bindings[8] as the descuento field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.textView7, 2);
        sViewsWithIds.put(R.id.tarjeta_fl, 3);
        sViewsWithIds.put(R.id.farmalisto_imageView, 4);
        sViewsWithIds.put(R.id.titulo, 5);
        sViewsWithIds.put(R.id.precio, 6);
        sViewsWithIds.put(R.id.preciofinal, 7);
        sViewsWithIds.put(R.id.descuento, 8);
        sViewsWithIds.put(R.id.producto_img, 9);
        sViewsWithIds.put(R.id.descuento_img, 10);
        sViewsWithIds.put(R.id.precio_final_badge, 11);
        sViewsWithIds.put(R.id.precio_img, 12);
        sViewsWithIds.put(R.id.loading, 13);
        sViewsWithIds.put(R.id.textView13, 14);
        sViewsWithIds.put(R.id.tarjeta_fesa, 15);
        sViewsWithIds.put(R.id.fesa_imageview, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityProductoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: slot 0 for the root plus the sixteen slots numbered 1 to 16 above.
        // sIncludes is null because no included layouts are tracked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its widget type; a view of another type under that id throws
     * ClassCastException.
     */
    private ActivityProductoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared first, and setRootTag then tags the root with this binding so
        // the binding can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, because the constructor calls invalidateAll, until
            // executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any variableId is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

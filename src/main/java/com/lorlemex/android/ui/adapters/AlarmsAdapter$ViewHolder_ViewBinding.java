/*
 * Wires an AlarmsAdapter row's three text views into its ViewHolder's fields by id, and unbind
 * clears those fields again. The binding keeps the holder until unbind, and a second unbind
 * throws.
 */
package com.lorlemex.android.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlemex.android.R;

public final class AlarmsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AlarmsAdapter.ViewHolder target;

    public AlarmsAdapter$ViewHolder_ViewBinding(AlarmsAdapter.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and
        // the quoted field name goes into that error.
        target.mUnitsTv = Utils.findRequiredViewAsType(source, R.id.units_textView, "field 'mUnitsTv'", TextView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'mNameTv'", TextView.class);
        target.mHourTv = Utils.findRequiredViewAsType(source, R.id.hour_textView, "field 'mHourTv'", TextView.class);
    }

    @Override
    public void unbind() {
        AlarmsAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mUnitsTv = null;
        target.mNameTv = null;
        target.mHourTv = null;
    }
}

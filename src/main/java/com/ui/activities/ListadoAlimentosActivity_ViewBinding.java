/*
 * Copies the food list's RecyclerView and toolbar from the inflated layout into
 * ListadoAlimentosActivity, leaving a field null if its id is absent. unbind() nulls both fields
 * once, and a second call throws.
 */
package com.ui.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.lorlemex.android.R;

import butterknife.internal.Utils;

public class ListadoAlimentosActivity_ViewBinding implements Unbinder {
    private ListadoAlimentosActivity target;

    @UiThread
    public ListadoAlimentosActivity_ViewBinding(ListadoAlimentosActivity target, View source) {
        this.target = target;

        target.mList = Utils.findOptionalViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
        // As in the other bindings, the toolbar id comes from the Google Play services R class.
        target.mActionBarToolbar = Utils.findOptionalViewAsType(source, com.google.android.gms.R.id.toolbar, "field 'mActionBarToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ListadoAlimentosActivity target = this.target;
        // After the first unbind the target is null, so a repeated call fails here instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mList = null;
        target.mActionBarToolbar = null;
    }
}

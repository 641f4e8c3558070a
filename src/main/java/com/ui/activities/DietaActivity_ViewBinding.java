package com.ui.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.google.android.gms.R;

import unnamed.ViewFinder;

/**
 * Assigns each view by id into DietaActivity's fields. Every id must exist in the layout with a
 * matching view type.
 */
public class DietaActivity_ViewBinding implements Unbinder {
    private DietaActivity target;

    @UiThread
    public DietaActivity_ViewBinding(DietaActivity target, View source) {
        this.target = target;

        // The toolbar id comes from the imported R class; the others are fully qualified to the
        // app's R. The text argument names the field in lookup error messages.
        target.mToolbar = ViewFinder.findViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mPplato = ViewFinder.findViewAsType(source, com.lorlemex.android.R.id.pplato, "field 'mPplato'", EditText.class);
        target.mSplato = ViewFinder.findViewAsType(source, com.lorlemex.android.R.id.splato, "field 'mSplato'", EditText.class);
        target.mBebida = ViewFinder.findViewAsType(source, com.lorlemex.android.R.id.bebida, "field 'mBebida'", EditText.class);
        target.mBebidaCantidad = ViewFinder.findViewAsType(source, com.lorlemex.android.R.id.bebida_cantidad, "field 'mBebidaCantidad'", EditText.class);
        target.mPostre = ViewFinder.findViewAsType(source, com.lorlemex.android.R.id.postre, "field 'mPostre'", EditText.class);
        target.mAcompanamiento = ViewFinder.findViewAsType(source, com.lorlemex.android.R.id.acompanamiento, "field 'mAcompanamiento'", EditText.class);
        target.mPplatoCh = ViewFinder.findViewAsType(source, com.lorlemex.android.R.id.pplato_ch, "field 'mPplatoCh'", EditText.class);
        target.mSplatoCh = ViewFinder.findViewAsType(source, com.lorlemex.android.R.id.splato_ch, "field 'mSplatoCh'", EditText.class);
        target.mAcompanamientoCh = ViewFinder.findViewAsType(source, com.lorlemex.android.R.id.acompanamiento_ch, "field 'mAcompanamientoCh'", EditText.class);
        target.mBebidaCh = ViewFinder.findViewAsType(source, com.lorlemex.android.R.id.bebida_ch, "field 'mBebidaCh'", EditText.class);
        target.mPostreCh = ViewFinder.findViewAsType(source, com.lorlemex.android.R.id.postre_ch, "field 'mPostreCh'", EditText.class);
        target.mImagen0 = ViewFinder.findViewAsType(source, com.lorlemex.android.R.id.imagen0, "field 'mImagen0'", ImageView.class);
        target.mImagen1 = ViewFinder.findViewAsType(source, com.lorlemex.android.R.id.imagen1, "field 'mImagen1'", ImageView.class);
        target.mImagen2 = ViewFinder.findViewAsType(source, com.lorlemex.android.R.id.imagen2, "field 'mImagen2'", ImageView.class);
        target.mImagen3 = ViewFinder.findViewAsType(source, com.lorlemex.android.R.id.imagen3, "field 'mImagen3'", ImageView.class);
    }

    /**
     * Unbinding is one-shot: a second call throws. Clearing target first makes that check work,
     * and the fields are then nulled so the activity no longer holds its views.
     */
    @Override
    public void unbind() {
        DietaActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.mPplato = null;
        target.mSplato = null;
        target.mBebida = null;
        target.mBebidaCantidad = null;
        target.mPostre = null;
        target.mAcompanamiento = null;
        target.mPplatoCh = null;
        target.mSplatoCh = null;
        target.mAcompanamientoCh = null;
        target.mBebidaCh = null;
        target.mPostreCh = null;
        target.mImagen0 = null;
        target.mImagen1 = null;
        target.mImagen2 = null;
        target.mImagen3 = null;
    }
}

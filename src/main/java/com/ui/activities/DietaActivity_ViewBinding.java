/*
 * Finds each widget of a DietaActivity by id inside a given root view and assigns it to the
 * matching field, then sets those fields to null again on unbind. Every lookup is optional, so an
 * id missing from the layout leaves its field null instead of failing. The quoted text passed with
 * each id names the field for error messages. Only field assignments happen here; no listeners are
 * set.
 */
package com.ui.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.google.android.gms.R;

import butterknife.internal.Utils;

public class DietaActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It becomes null after unbind, which is how a second unbind call is
     * detected.
     */
    private DietaActivity target;

    @UiThread
    public DietaActivity_ViewBinding(DietaActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mPplato = Utils.findOptionalViewAsType(source, com.lorlemex.android.R.id.pplato, "field 'mPplato'", EditText.class);
        target.mSplato = Utils.findOptionalViewAsType(source, com.lorlemex.android.R.id.splato, "field 'mSplato'", EditText.class);
        target.mBebida = Utils.findOptionalViewAsType(source, com.lorlemex.android.R.id.bebida, "field 'mBebida'", EditText.class);
        target.mBebidaCantidad = Utils.findOptionalViewAsType(source, com.lorlemex.android.R.id.bebida_cantidad, "field 'mBebidaCantidad'", EditText.class);
        target.mPostre = Utils.findOptionalViewAsType(source, com.lorlemex.android.R.id.postre, "field 'mPostre'", EditText.class);
        target.mAcompanamiento = Utils.findOptionalViewAsType(source, com.lorlemex.android.R.id.acompanamiento, "field 'mAcompanamiento'", EditText.class);
        target.mPplatoCh = Utils.findOptionalViewAsType(source, com.lorlemex.android.R.id.pplato_ch, "field 'mPplatoCh'", EditText.class);
        target.mSplatoCh = Utils.findOptionalViewAsType(source, com.lorlemex.android.R.id.splato_ch, "field 'mSplatoCh'", EditText.class);
        target.mAcompanamientoCh = Utils.findOptionalViewAsType(source, com.lorlemex.android.R.id.acompanamiento_ch, "field 'mAcompanamientoCh'", EditText.class);
        target.mBebidaCh = Utils.findOptionalViewAsType(source, com.lorlemex.android.R.id.bebida_ch, "field 'mBebidaCh'", EditText.class);
        target.mPostreCh = Utils.findOptionalViewAsType(source, com.lorlemex.android.R.id.postre_ch, "field 'mPostreCh'", EditText.class);
        target.mImagen0 = Utils.findOptionalViewAsType(source, com.lorlemex.android.R.id.imagen0, "field 'mImagen0'", ImageView.class);
        target.mImagen1 = Utils.findOptionalViewAsType(source, com.lorlemex.android.R.id.imagen1, "field 'mImagen1'", ImageView.class);
        target.mImagen2 = Utils.findOptionalViewAsType(source, com.lorlemex.android.R.id.imagen2, "field 'mImagen2'", ImageView.class);
        target.mImagen3 = Utils.findOptionalViewAsType(source, com.lorlemex.android.R.id.imagen3, "field 'mImagen3'", ImageView.class);
    }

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

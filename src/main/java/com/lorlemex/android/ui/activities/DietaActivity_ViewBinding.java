/*
 * Binds DietaActivity's annotated view fields to views found by id in a source view, and clears
 * them again. The one-argument constructor uses the window's decor view as the source. The
 * two-argument constructor keeps the target and assigns each field, failing if an id is missing or
 * has the wrong type. unbind nulls every field and can run only once.
 */
package com.lorlemex.android.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlemex.android.R;

public class DietaActivity_ViewBinding implements Unbinder {
  private DietaActivity target;

  @UiThread
  public DietaActivity_ViewBinding(DietaActivity target) {
    // The activity's whole window is used as the search root, so every bound id must be present in
    // the layout set before binding, R.layout.dieta in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DietaActivity_ViewBinding(DietaActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when a view is missing or has a different
    // class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mPplato = Utils.findRequiredViewAsType(source, R.id.pplato, "field 'mPplato'", EditText.class);
    target.mSplato = Utils.findRequiredViewAsType(source, R.id.splato, "field 'mSplato'", EditText.class);
    target.mBebida = Utils.findRequiredViewAsType(source, R.id.bebida, "field 'mBebida'", EditText.class);
    target.mBebidaCantidad = Utils.findRequiredViewAsType(source, R.id.bebida_cantidad, "field 'mBebidaCantidad'", EditText.class);
    target.mPostre = Utils.findRequiredViewAsType(source, R.id.postre, "field 'mPostre'", EditText.class);
    target.mAcompanamiento = Utils.findRequiredViewAsType(source, R.id.acompanamiento, "field 'mAcompanamiento'", EditText.class);
    target.mPplatoCh = Utils.findRequiredViewAsType(source, R.id.pplato_ch, "field 'mPplatoCh'", EditText.class);
    target.mSplatoCh = Utils.findRequiredViewAsType(source, R.id.splato_ch, "field 'mSplatoCh'", EditText.class);
    target.mAcompanamientoCh = Utils.findRequiredViewAsType(source, R.id.acompanamiento_ch, "field 'mAcompanamientoCh'", EditText.class);
    target.mBebidaCh = Utils.findRequiredViewAsType(source, R.id.bebida_ch, "field 'mBebidaCh'", EditText.class);
    target.mPostreCh = Utils.findRequiredViewAsType(source, R.id.postre_ch, "field 'mPostreCh'", EditText.class);
    target.mImagen0 = Utils.findRequiredViewAsType(source, R.id.imagen0, "field 'mImagen0'", ImageView.class);
    target.mImagen1 = Utils.findRequiredViewAsType(source, R.id.imagen1, "field 'mImagen1'", ImageView.class);
    target.mImagen2 = Utils.findRequiredViewAsType(source, R.id.imagen2, "field 'mImagen2'", ImageView.class);
    target.mImagen3 = Utils.findRequiredViewAsType(source, R.id.imagen3, "field 'mImagen3'", ImageView.class);
    target.mTotalCarb = Utils.findRequiredViewAsType(source, R.id.total_carb, "field 'mTotalCarb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DietaActivity target = this.target;
    // Clearing the target first makes a second call throw instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.mTotalCarb = null;
  }
}

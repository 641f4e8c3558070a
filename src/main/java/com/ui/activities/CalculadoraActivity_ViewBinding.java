/*
 * Binds the calculator layout to CalculadoraActivity. The constructor finds each required view,
 * stores it in the activity's annotated field, and attaches click listeners that call the
 * activity's three button methods. The clickable views are also kept here so that unbind can
 * remove their listeners. unbind clears the activity's fields, the stored views and the listeners,
 * and it can run only once.
 */
package com.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.lorlemex.android.R;
import com.ui.views.SDEditText;

import unnamed.DebouncedClickListener;
import butterknife.internal.Utils;

/**
 * Each lookup passes a description string that Butter Knife uses in its error message if the view
 * is missing or has the wrong type.
 */
public class CalculadoraActivity_ViewBinding implements Unbinder {
  private CalculadoraActivity target;

  private View viewBtnAlimento;

  private View viewBtnCalcularPeso;

  private View viewBtnCalcularHidratos;

  @UiThread
  public CalculadoraActivity_ViewBinding(final CalculadoraActivity target, View source) {
    this.target = target;

    View view;
    target.etHidratos = Utils.findRequiredViewAsType(source, R.id.etHidratos, "field 'etHidratos'", SDEditText.class);
    target.etTotalGramos = Utils.findRequiredViewAsType(source, R.id.etTotalGramos, "field 'etTotalGramos'", SDEditText.class);
    target.etTotalCarbo = Utils.findRequiredViewAsType(source, R.id.etTotalCarbo, "field 'etTotalCarbo'", SDEditText.class);
    // The food button is both a bound field and a click source, so it is looked up once and then
    // cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_alimento, "field 'buttonAlimento' and method 'selectDeleteFood'");
    target.buttonAlimento = Utils.castView(view, R.id.btn_alimento, "field 'buttonAlimento'", Button.class);
    // Kept so that unbind can detach the listener later.
    viewBtnAlimento = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDeleteFood();
      }
    });
    target.mActionBarToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mActionBarToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btnCalcularPeso, "method 'calculoPesoAconsumir'");
    viewBtnCalcularPeso = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.calculoPesoAconsumir();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCalcularHidratos, "method 'calcularcarboHidratos'");
    viewBtnCalcularHidratos = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.calcularcarboHidratos();
      }
    });
  }

  /**
   * Nulling target first makes any second call throw IllegalStateException rather than clearing
   * twice. The three listeners are removed so the views no longer call back into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    CalculadoraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etHidratos = null;
    target.etTotalGramos = null;
    target.etTotalCarbo = null;
    target.buttonAlimento = null;
    target.mActionBarToolbar = null;

    viewBtnAlimento.setOnClickListener(null);
    viewBtnAlimento = null;
    viewBtnCalcularPeso.setOnClickListener(null);
    viewBtnCalcularPeso = null;
    viewBtnCalcularHidratos.setOnClickListener(null);
    viewBtnCalcularHidratos = null;
  }
}

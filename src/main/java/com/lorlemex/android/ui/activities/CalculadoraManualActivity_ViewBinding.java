/*
 * Connects CalculadoraManualActivity's annotated fields and click handlers to the views with
 * matching ids, and undoes this in unbind. Each lookup fails with an error naming the field when
 * the view is missing or of the wrong type. Both buttons get debounced listeners that call the
 * activity's handlers. The button views are kept so unbind can detach them later.
 */
package com.lorlemex.android.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlemex.android.R;
import com.lorlemex.android.ui.views.SDEditText;

public class CalculadoraManualActivity_ViewBinding implements Unbinder {
  private CalculadoraManualActivity target;

  private View calcularCarbohidratosView;

  private View calcularPesoView;

  public CalculadoraManualActivity_ViewBinding(CalculadoraManualActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CalculadoraManualActivity_ViewBinding(final CalculadoraManualActivity target, View source) {
    this.target = target;

    View view;
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", SDEditText.class);
    target.manual = Utils.findRequiredViewAsType(source, R.id.carbohidratos, "field 'manual'", SDEditText.class);
    target.resultado = Utils.findRequiredViewAsType(source, R.id.resultado, "field 'resultado'", TextView.class);
    view = Utils.findRequiredView(source, R.id.calcularCarbohidratos, "field 'calcularCarbohidratos' and method 'calcularCarbohidratos'");
    target.calcularCarbohidratos = Utils.castView(view, R.id.calcularCarbohidratos, "field 'calcularCarbohidratos'", Button.class);
    calcularCarbohidratosView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calcularCarbohidratos(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calcularPeso, "field 'calcularPeso' and method 'calcularPeso'");
    target.calcularPeso = Utils.castView(view, R.id.calcularPeso, "field 'calcularPeso'", Button.class);
    calcularPesoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calcularPeso();
      }
    });
  }

  @Override
  public void unbind() {
    CalculadoraManualActivity target = this.target;
    // The target is nulled before its fields are, so a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.total = null;
    target.manual = null;
    target.resultado = null;
    target.calcularCarbohidratos = null;
    target.calcularPeso = null;

    // Removing the listeners stops the views from keeping references to the activity after
    // unbinding.
    calcularCarbohidratosView.setOnClickListener(null);
    calcularCarbohidratosView = null;
    calcularPesoView.setOnClickListener(null);
    calcularPesoView = null;
  }
}

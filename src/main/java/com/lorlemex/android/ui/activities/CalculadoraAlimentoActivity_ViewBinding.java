/*
 * Connects `CalculadoraAlimentoActivity` to its layout. It looks up each bound view by id and
 * assigns it to the activity's fields. It attaches click listeners on the two mode buttons that
 * call the activity's handlers. `unbind` later clears those fields and listeners.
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

public class CalculadoraAlimentoActivity_ViewBinding implements Unbinder {
  /**
   * Held until `unbind`; a null value marks the bindings as already cleared.
   */
  private CalculadoraAlimentoActivity target;

  private View calcularCarbohidratosView;

  private View calcularPesoView;

  public CalculadoraAlimentoActivity_ViewBinding(CalculadoraAlimentoActivity target) {
    // With only an activity, lookups start from its window's decor view, so `setContentView` must
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  public CalculadoraAlimentoActivity_ViewBinding(final CalculadoraAlimentoActivity target,
      View source) {
    this.target = target;

    // Required lookups throw when the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", SDEditText.class);
    target.totalCarbs = Utils.findRequiredViewAsType(source, R.id.totalCarbs, "field 'totalCarbs'", TextView.class);
    target.nombre = Utils.findRequiredViewAsType(source, R.id.nombre, "field 'nombre'", TextView.class);
    target.resultado = Utils.findRequiredViewAsType(source, R.id.resultado, "field 'resultado'", TextView.class);
    target.resultadomx = Utils.findRequiredViewAsType(source, R.id.resultadomx, "field 'resultadomx'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.calcularCarbohidratos, "field 'calcularCarbohidratos' and method 'calcularCarbohidratos'");
    target.calcularCarbohidratos = Utils.castView(view, R.id.calcularCarbohidratos, "field 'calcularCarbohidratos'", Button.class);
    calcularCarbohidratosView = view;
    // ButterKnife's debouncing listener drops a click that comes right after another, so a double
    // tap does not run the mode switch twice.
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
    CalculadoraAlimentoActivity target = this.target;
    // A second `unbind` fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.total = null;
    target.totalCarbs = null;
    target.nombre = null;
    target.resultado = null;
    target.resultadomx = null;
    target.calcularCarbohidratos = null;
    target.calcularPeso = null;

    // Detaching the listeners stops the button views from keeping the activity reachable through
    // the anonymous listener classes.
    calcularCarbohidratosView.setOnClickListener(null);
    calcularCarbohidratosView = null;
    calcularPesoView.setOnClickListener(null);
    calcularPesoView = null;
  }
}

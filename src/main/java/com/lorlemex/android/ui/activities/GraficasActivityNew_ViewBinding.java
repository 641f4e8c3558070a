/*
 * Binds GraficasActivityNew's view fields to views in its window. The constructor looks up each id
 * under a root view and stores the result straight into the activity's fields, and unbind() later
 * sets every one of those fields back to null. The only state the binding keeps is the activity
 * reference in target, and clearing it in unbind() is what makes a second unbind() fail. No click
 * or other listeners are attached here, so the binding only fills and clears fields. Any id added
 * to or removed from this set has to be matched in both the constructor and unbind().
 */
package com.lorlemex.android.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.lorlemex.android.R;

public final class GraficasActivityNew_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind() sets it to null, which is how a repeated unbind()
   * is detected.
   */
  private GraficasActivityNew target;

  /**
   * Uses the window's decor view as the search root, so every lookup spans the whole window. This
   * only works after the activity has set its content view, because before that the ids are absent
   * and the first required lookup throws.
   */
  public GraficasActivityNew_ViewBinding(GraficasActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the same lookups can run against any view tree that holds these ids.
   * Each findRequiredViewAsType call throws IllegalStateException if the id is not found or the
   * view is not of the given class, and the quoted string names the field in that message. The
   * calls run in order, so a failure leaves the fields before it already assigned.
   */
  public GraficasActivityNew_ViewBinding(GraficasActivityNew target, View source) {
    this.target = target;

    target.mActionBarToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mActionBarToolbar'", Toolbar.class);
    // Two CombinedChart fields and, below, one PieChart; the layout must declare these ids with
    // these exact classes or the cast check throws.
    target.grafica = Utils.findRequiredViewAsType(source, R.id.grafica, "field 'grafica'", CombinedChart.class);
    target.graficaEjercicio = Utils.findRequiredViewAsType(source, R.id.grafica_ejercicio, "field 'graficaEjercicio'", CombinedChart.class);
    target.ejercicio_layout = Utils.findRequiredViewAsType(source, R.id.ejercicio_layout, "field 'ejercicio_layout'", ConstraintLayout.class);
    target.grafica_pie = Utils.findRequiredViewAsType(source, R.id.grafica_pie, "field 'grafica_pie'", PieChart.class);
    // Eight ImageViews, one per id from patrones to hba1c. The text_* TextViews and container_*
    // CardViews that follow use the same eight suffixes in the same order, so the three groups
    // stay parallel when read side by side.
    target.patrones = Utils.findRequiredViewAsType(source, R.id.patrones, "field 'patrones'", ImageView.class);
    target.promedio = Utils.findRequiredViewAsType(source, R.id.promedio, "field 'promedio'", ImageView.class);
    target.comida = Utils.findRequiredViewAsType(source, R.id.comida, "field 'comida'", ImageView.class);
    target.rangos = Utils.findRequiredViewAsType(source, R.id.rangos, "field 'rangos'", ImageView.class);
    target.ejercicio = Utils.findRequiredViewAsType(source, R.id.ejercicio, "field 'ejercicio'", ImageView.class);
    target.tension = Utils.findRequiredViewAsType(source, R.id.tension, "field 'tension'", ImageView.class);
    target.peso = Utils.findRequiredViewAsType(source, R.id.peso, "field 'peso'", ImageView.class);
    target.hba1c = Utils.findRequiredViewAsType(source, R.id.hba1c, "field 'hba1c'", ImageView.class);
    target.text_patrones = Utils.findRequiredViewAsType(source, R.id.text_patrones, "field 'text_patrones'", TextView.class);
    target.text_promedio = Utils.findRequiredViewAsType(source, R.id.text_promedio, "field 'text_promedio'", TextView.class);
    target.text_comida = Utils.findRequiredViewAsType(source, R.id.text_comida, "field 'text_comida'", TextView.class);
    target.text_rangos = Utils.findRequiredViewAsType(source, R.id.text_rangos, "field 'text_rangos'", TextView.class);
    target.text_ejercicio = Utils.findRequiredViewAsType(source, R.id.text_ejercicio, "field 'text_ejercicio'", TextView.class);
    target.text_tension = Utils.findRequiredViewAsType(source, R.id.text_tension, "field 'text_tension'", TextView.class);
    target.text_peso = Utils.findRequiredViewAsType(source, R.id.text_peso, "field 'text_peso'", TextView.class);
    target.text_hba1c = Utils.findRequiredViewAsType(source, R.id.text_hba1c, "field 'text_hba1c'", TextView.class);
    target.container_patrones = Utils.findRequiredViewAsType(source, R.id.container_patrones, "field 'container_patrones'", CardView.class);
    target.container_promedio = Utils.findRequiredViewAsType(source, R.id.container_promedio, "field 'container_promedio'", CardView.class);
    target.container_comida = Utils.findRequiredViewAsType(source, R.id.container_comida, "field 'container_comida'", CardView.class);
    target.container_rangos = Utils.findRequiredViewAsType(source, R.id.container_rangos, "field 'container_rangos'", CardView.class);
    target.container_ejercicio = Utils.findRequiredViewAsType(source, R.id.container_ejercicio, "field 'container_ejercicio'", CardView.class);
    target.container_tension = Utils.findRequiredViewAsType(source, R.id.container_tension, "field 'container_tension'", CardView.class);
    target.container_peso = Utils.findRequiredViewAsType(source, R.id.container_peso, "field 'container_peso'", CardView.class);
    target.container_hba1c = Utils.findRequiredViewAsType(source, R.id.container_hba1c, "field 'container_hba1c'", CardView.class);
    // Four Button fields, semana, dossemanas, unmes and tresmeses, followed by four LinearLayout
    // fields. All eight are required, so a layout that drops any one of them cannot use this
    // binding.
    target.semana = Utils.findRequiredViewAsType(source, R.id.semana, "field 'semana'", Button.class);
    target.dossemanas = Utils.findRequiredViewAsType(source, R.id.dossemanas, "field 'dossemanas'", Button.class);
    target.unmes = Utils.findRequiredViewAsType(source, R.id.unmes, "field 'unmes'", Button.class);
    target.tresmeses = Utils.findRequiredViewAsType(source, R.id.tresmeses, "field 'tresmeses'", Button.class);
    target.periodos = Utils.findRequiredViewAsType(source, R.id.periodos, "field 'periodos'", LinearLayout.class);
    target.report_formats = Utils.findRequiredViewAsType(source, R.id.report_formats, "field 'report_formats'", LinearLayout.class);
    target.separador = Utils.findRequiredViewAsType(source, R.id.separador, "field 'separador'", LinearLayout.class);
    target.vacio = Utils.findRequiredViewAsType(source, R.id.vacio, "field 'vacio'", LinearLayout.class);
    // vacio_imagen and vacio_texto are looked up from the root, not from inside the vacio layout,
    // so they are found wherever they sit in the tree.
    target.vacio_imagen = Utils.findRequiredViewAsType(source, R.id.vacio_imagen, "field 'vacio_imagen'", ImageView.class);
    target.vacio_texto = Utils.findRequiredViewAsType(source, R.id.vacio_texto, "field 'vacio_texto'", TextView.class);
    // Field names and ids differ here (yTitleTv comes from yTitle_textView, and so on), so
    // renaming one side alone breaks the match. The quoted string always carries the field name,
    // not the id.
    target.yTitleTv = Utils.findRequiredViewAsType(source, R.id.yTitle_textView, "field 'yTitleTv'", TextView.class);
    target.xTitleTv = Utils.findRequiredViewAsType(source, R.id.xTitle_textView, "field 'xTitleTv'", TextView.class);
    target.xTitleExTv = Utils.findRequiredViewAsType(source, R.id.xTitle_exercise_textView, "field 'xTitleExTv'", TextView.class);
    target.yTitleExTv = Utils.findRequiredViewAsType(source, R.id.yTitle_exercise_textView, "field 'yTitleExTv'", TextView.class);
    // downloadIv is only stored; no click handling for it is attached by this binding.
    target.downloadIv = Utils.findRequiredViewAsType(source, R.id.download_iv, "field 'downloadIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local first so the field can be cleared before the fields below are
    // nulled, leaving this binding marked as spent while the activity's fields are still being
    // reset.
    GraficasActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is set back to null here, in the same order. After this,
    // activity code that touches these fields sees null rather than the old views.
    target.mActionBarToolbar = null;
    target.grafica = null;
    target.graficaEjercicio = null;
    target.ejercicio_layout = null;
    target.grafica_pie = null;
    target.patrones = null;
    target.promedio = null;
    target.comida = null;
    target.rangos = null;
    target.ejercicio = null;
    target.tension = null;
    target.peso = null;
    target.hba1c = null;
    target.text_patrones = null;
    target.text_promedio = null;
    target.text_comida = null;
    target.text_rangos = null;
    target.text_ejercicio = null;
    target.text_tension = null;
    target.text_peso = null;
    target.text_hba1c = null;
    target.container_patrones = null;
    target.container_promedio = null;
    target.container_comida = null;
    target.container_rangos = null;
    target.container_ejercicio = null;
    target.container_tension = null;
    target.container_peso = null;
    target.container_hba1c = null;
    target.semana = null;
    target.dossemanas = null;
    target.unmes = null;
    target.tresmeses = null;
    target.periodos = null;
    target.report_formats = null;
    target.separador = null;
    target.vacio = null;
    target.vacio_imagen = null;
    target.vacio_texto = null;
    target.yTitleTv = null;
    target.xTitleTv = null;
    target.xTitleExTv = null;
    target.yTitleExTv = null;
    target.downloadIv = null;
  }
}

/*
 * Binds the graficas_activity layout, whose root is a LinearLayout, to 43 typed final fields
 * covering image views, card containers, buttons, chart views (CombinedChart and PieChart) and
 * text views. Both inflate methods end in bind, which resolves each field by id in a fixed
 * sequence and constructs the binding only after all 43 lookups succeed. If any child is absent,
 * bind throws a NullPointerException whose message gives the resource name of the first missing
 * id, so no instance ever holds a null view. Fields are public and final, so callers read views
 * directly but cannot replace them after binding.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.lorlemex.android.R;

public final class GraficasActivityBinding implements ViewBinding {
  /**
   * The root given to bind, stored as LinearLayout because bind casts it before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView comida;

  /**
   * Field names are the layout ids converted from snake case to camelCase, so container_comida
   * becomes containerComida and xTitle_textView becomes xTitleTextView.
   */
  @NonNull
  public final CardView containerComida;

  @NonNull
  public final CardView containerEjercicio;

  @NonNull
  public final CardView containerHba1c;

  @NonNull
  public final CardView containerPatrones;

  @NonNull
  public final CardView containerPeso;

  @NonNull
  public final CardView containerPromedio;

  @NonNull
  public final CardView containerRangos;

  @NonNull
  public final CardView containerTension;

  @NonNull
  public final Button dossemanas;

  @NonNull
  public final ImageView downloadIv;

  @NonNull
  public final ImageView ejercicio;

  @NonNull
  public final ConstraintLayout ejercicioLayout;

  /**
   * grafica and graficaEjercicio share the CombinedChart type but are separate views resolved from
   * separate ids.
   */
  @NonNull
  public final CombinedChart grafica;

  @NonNull
  public final CombinedChart graficaEjercicio;

  @NonNull
  public final PieChart graficaPie;

  @NonNull
  public final ImageView hba1c;

  @NonNull
  public final ImageView patrones;

  @NonNull
  public final LinearLayout periodos;

  @NonNull
  public final ImageView peso;

  @NonNull
  public final ImageView promedio;

  @NonNull
  public final ImageView rangos;

  @NonNull
  public final LinearLayout reportFormats;

  @NonNull
  public final Button semana;

  @NonNull
  public final LinearLayout separador;

  @NonNull
  public final ImageView tension;

  @NonNull
  public final TextView textComida;

  @NonNull
  public final TextView textEjercicio;

  @NonNull
  public final TextView textHba1c;

  @NonNull
  public final TextView textPatrones;

  @NonNull
  public final TextView textPeso;

  @NonNull
  public final TextView textPromedio;

  @NonNull
  public final TextView textRangos;

  @NonNull
  public final TextView textTension;

  @NonNull
  public final Button tresmeses;

  @NonNull
  public final Button unmes;

  @NonNull
  public final LinearLayout vacio;

  @NonNull
  public final ImageView vacioImagen;

  @NonNull
  public final TextView vacioTexto;

  @NonNull
  public final TextView xTitleExerciseTextView;

  @NonNull
  public final TextView xTitleTextView;

  @NonNull
  public final TextView yTitleExerciseTextView;

  @NonNull
  public final TextView yTitleTextView;

  /**
   * Takes all 43 views in the same order bind resolves them; many parameters share a type, so
   * swapping two TextView or ImageView arguments would still compile, and any edit to this list
   * must keep bind's call in step.
   */
  private GraficasActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView comida,
      @NonNull CardView containerComida, @NonNull CardView containerEjercicio,
      @NonNull CardView containerHba1c, @NonNull CardView containerPatrones,
      @NonNull CardView containerPeso, @NonNull CardView containerPromedio,
      @NonNull CardView containerRangos, @NonNull CardView containerTension,
      @NonNull Button dossemanas, @NonNull ImageView downloadIv, @NonNull ImageView ejercicio,
      @NonNull ConstraintLayout ejercicioLayout, @NonNull CombinedChart grafica,
      @NonNull CombinedChart graficaEjercicio, @NonNull PieChart graficaPie,
      @NonNull ImageView hba1c, @NonNull ImageView patrones, @NonNull LinearLayout periodos,
      @NonNull ImageView peso, @NonNull ImageView promedio, @NonNull ImageView rangos,
      @NonNull LinearLayout reportFormats, @NonNull Button semana, @NonNull LinearLayout separador,
      @NonNull ImageView tension, @NonNull TextView textComida, @NonNull TextView textEjercicio,
      @NonNull TextView textHba1c, @NonNull TextView textPatrones, @NonNull TextView textPeso,
      @NonNull TextView textPromedio, @NonNull TextView textRangos, @NonNull TextView textTension,
      @NonNull Button tresmeses, @NonNull Button unmes, @NonNull LinearLayout vacio,
      @NonNull ImageView vacioImagen, @NonNull TextView vacioTexto,
      @NonNull TextView xTitleExerciseTextView, @NonNull TextView xTitleTextView,
      @NonNull TextView yTitleExerciseTextView, @NonNull TextView yTitleTextView) {
    this.rootView = rootView;
    this.comida = comida;
    this.containerComida = containerComida;
    this.containerEjercicio = containerEjercicio;
    this.containerHba1c = containerHba1c;
    this.containerPatrones = containerPatrones;
    this.containerPeso = containerPeso;
    this.containerPromedio = containerPromedio;
    this.containerRangos = containerRangos;
    this.containerTension = containerTension;
    this.dossemanas = dossemanas;
    this.downloadIv = downloadIv;
    this.ejercicio = ejercicio;
    this.ejercicioLayout = ejercicioLayout;
    this.grafica = grafica;
    this.graficaEjercicio = graficaEjercicio;
    this.graficaPie = graficaPie;
    this.hba1c = hba1c;
    this.patrones = patrones;
    this.periodos = periodos;
    this.peso = peso;
    this.promedio = promedio;
    this.rangos = rangos;
    this.reportFormats = reportFormats;
    this.semana = semana;
    this.separador = separador;
    this.tension = tension;
    this.textComida = textComida;
    this.textEjercicio = textEjercicio;
    this.textHba1c = textHba1c;
    this.textPatrones = textPatrones;
    this.textPeso = textPeso;
    this.textPromedio = textPromedio;
    this.textRangos = textRangos;
    this.textTension = textTension;
    this.tresmeses = tresmeses;
    this.unmes = unmes;
    this.vacio = vacio;
    this.vacioImagen = vacioImagen;
    this.vacioTexto = vacioTexto;
    this.xTitleExerciseTextView = xTitleExerciseTextView;
    this.xTitleTextView = xTitleTextView;
    this.yTitleExerciseTextView = yTitleExerciseTextView;
    this.yTitleTextView = yTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root given to bind, narrowing the View return type declared by
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static GraficasActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraficasActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false only builds layout params for it; attachment, if
    // any, is done explicitly below.
    View root = inflater.inflate(R.layout.graficas_activity, parent, false);
    // A true attachToParent with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose children carry these 43 ids and whose own type is LinearLayout; it does
   * not check which layout the view came from.
   */
  @NonNull
  public static GraficasActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A labeled block, not a loop: break missingId jumps past the closing brace and skips the
    // return, so the throw below is reached only through a failed lookup.
    missingId: {
      id = R.id.comida;
      // findChildViewById is generic in the view type, so the result is assigned without an
      // explicit cast; a view of another class under this id fails with ClassCastException at the
      // assignment.
      ImageView comida = ViewBindings.findChildViewById(rootView, id);
      if (comida == null) {
        break missingId;
      }

      // The eight container_ lookups use the same suffixes as the eight text_ lookups further
      // down, one for one.
      id = R.id.container_comida;
      CardView containerComida = ViewBindings.findChildViewById(rootView, id);
      if (containerComida == null) {
        break missingId;
      }

      id = R.id.container_ejercicio;
      CardView containerEjercicio = ViewBindings.findChildViewById(rootView, id);
      if (containerEjercicio == null) {
        break missingId;
      }

      id = R.id.container_hba1c;
      CardView containerHba1c = ViewBindings.findChildViewById(rootView, id);
      if (containerHba1c == null) {
        break missingId;
      }

      id = R.id.container_patrones;
      CardView containerPatrones = ViewBindings.findChildViewById(rootView, id);
      if (containerPatrones == null) {
        break missingId;
      }

      id = R.id.container_peso;
      CardView containerPeso = ViewBindings.findChildViewById(rootView, id);
      if (containerPeso == null) {
        break missingId;
      }

      id = R.id.container_promedio;
      CardView containerPromedio = ViewBindings.findChildViewById(rootView, id);
      if (containerPromedio == null) {
        break missingId;
      }

      id = R.id.container_rangos;
      CardView containerRangos = ViewBindings.findChildViewById(rootView, id);
      if (containerRangos == null) {
        break missingId;
      }

      id = R.id.container_tension;
      CardView containerTension = ViewBindings.findChildViewById(rootView, id);
      if (containerTension == null) {
        break missingId;
      }

      // Lookups run in ascending order of id name, which is why the four Button ids are spread
      // through the sequence; the spelling of an id therefore decides which missing view gets
      // reported first.
      id = R.id.dossemanas;
      Button dossemanas = ViewBindings.findChildViewById(rootView, id);
      if (dossemanas == null) {
        break missingId;
      }

      id = R.id.download_iv;
      ImageView downloadIv = ViewBindings.findChildViewById(rootView, id);
      if (downloadIv == null) {
        break missingId;
      }

      id = R.id.ejercicio;
      ImageView ejercicio = ViewBindings.findChildViewById(rootView, id);
      if (ejercicio == null) {
        break missingId;
      }

      id = R.id.ejercicio_layout;
      ConstraintLayout ejercicioLayout = ViewBindings.findChildViewById(rootView, id);
      if (ejercicioLayout == null) {
        break missingId;
      }

      // Each chart id is checked on its own, so a missing grafica_ejercicio is reported even when
      // grafica is present.
      id = R.id.grafica;
      CombinedChart grafica = ViewBindings.findChildViewById(rootView, id);
      if (grafica == null) {
        break missingId;
      }

      id = R.id.grafica_ejercicio;
      CombinedChart graficaEjercicio = ViewBindings.findChildViewById(rootView, id);
      if (graficaEjercicio == null) {
        break missingId;
      }

      id = R.id.grafica_pie;
      PieChart graficaPie = ViewBindings.findChildViewById(rootView, id);
      if (graficaPie == null) {
        break missingId;
      }

      id = R.id.hba1c;
      ImageView hba1c = ViewBindings.findChildViewById(rootView, id);
      if (hba1c == null) {
        break missingId;
      }

      id = R.id.patrones;
      ImageView patrones = ViewBindings.findChildViewById(rootView, id);
      if (patrones == null) {
        break missingId;
      }

      id = R.id.periodos;
      LinearLayout periodos = ViewBindings.findChildViewById(rootView, id);
      if (periodos == null) {
        break missingId;
      }

      id = R.id.peso;
      ImageView peso = ViewBindings.findChildViewById(rootView, id);
      if (peso == null) {
        break missingId;
      }

      id = R.id.promedio;
      ImageView promedio = ViewBindings.findChildViewById(rootView, id);
      if (promedio == null) {
        break missingId;
      }

      id = R.id.rangos;
      ImageView rangos = ViewBindings.findChildViewById(rootView, id);
      if (rangos == null) {
        break missingId;
      }

      id = R.id.report_formats;
      LinearLayout reportFormats = ViewBindings.findChildViewById(rootView, id);
      if (reportFormats == null) {
        break missingId;
      }

      id = R.id.semana;
      Button semana = ViewBindings.findChildViewById(rootView, id);
      if (semana == null) {
        break missingId;
      }

      id = R.id.separador;
      LinearLayout separador = ViewBindings.findChildViewById(rootView, id);
      if (separador == null) {
        break missingId;
      }

      id = R.id.tension;
      ImageView tension = ViewBindings.findChildViewById(rootView, id);
      if (tension == null) {
        break missingId;
      }

      // These text_ lookups pair with the container_ lookups above by suffix, from comida through
      // tension.
      id = R.id.text_comida;
      TextView textComida = ViewBindings.findChildViewById(rootView, id);
      if (textComida == null) {
        break missingId;
      }

      id = R.id.text_ejercicio;
      TextView textEjercicio = ViewBindings.findChildViewById(rootView, id);
      if (textEjercicio == null) {
        break missingId;
      }

      id = R.id.text_hba1c;
      TextView textHba1c = ViewBindings.findChildViewById(rootView, id);
      if (textHba1c == null) {
        break missingId;
      }

      id = R.id.text_patrones;
      TextView textPatrones = ViewBindings.findChildViewById(rootView, id);
      if (textPatrones == null) {
        break missingId;
      }

      id = R.id.text_peso;
      TextView textPeso = ViewBindings.findChildViewById(rootView, id);
      if (textPeso == null) {
        break missingId;
      }

      id = R.id.text_promedio;
      TextView textPromedio = ViewBindings.findChildViewById(rootView, id);
      if (textPromedio == null) {
        break missingId;
      }

      id = R.id.text_rangos;
      TextView textRangos = ViewBindings.findChildViewById(rootView, id);
      if (textRangos == null) {
        break missingId;
      }

      id = R.id.text_tension;
      TextView textTension = ViewBindings.findChildViewById(rootView, id);
      if (textTension == null) {
        break missingId;
      }

      id = R.id.tresmeses;
      Button tresmeses = ViewBindings.findChildViewById(rootView, id);
      if (tresmeses == null) {
        break missingId;
      }

      id = R.id.unmes;
      Button unmes = ViewBindings.findChildViewById(rootView, id);
      if (unmes == null) {
        break missingId;
      }

      // Visibility does not matter here: a view set to GONE is still found by id, so only a view
      // absent from the layout makes bind fail.
      id = R.id.vacio;
      LinearLayout vacio = ViewBindings.findChildViewById(rootView, id);
      if (vacio == null) {
        break missingId;
      }

      id = R.id.vacio_imagen;
      ImageView vacioImagen = ViewBindings.findChildViewById(rootView, id);
      if (vacioImagen == null) {
        break missingId;
      }

      id = R.id.vacio_texto;
      TextView vacioTexto = ViewBindings.findChildViewById(rootView, id);
      if (vacioTexto == null) {
        break missingId;
      }

      // These last four lookups report a missing view only when all 39 earlier views were found.
      id = R.id.xTitle_exercise_textView;
      TextView xTitleExerciseTextView = ViewBindings.findChildViewById(rootView, id);
      if (xTitleExerciseTextView == null) {
        break missingId;
      }

      id = R.id.xTitle_textView;
      TextView xTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (xTitleTextView == null) {
        break missingId;
      }

      id = R.id.yTitle_exercise_textView;
      TextView yTitleExerciseTextView = ViewBindings.findChildViewById(rootView, id);
      if (yTitleExerciseTextView == null) {
        break missingId;
      }

      id = R.id.yTitle_textView;
      TextView yTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (yTitleTextView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new GraficasActivityBinding((LinearLayout) rootView, comida, containerComida,
          containerEjercicio, containerHba1c, containerPatrones, containerPeso, containerPromedio,
          containerRangos, containerTension, dossemanas, downloadIv, ejercicio, ejercicioLayout,
          grafica, graficaEjercicio, graficaPie, hba1c, patrones, periodos, peso, promedio, rangos,
          reportFormats, semana, separador, tension, textComida, textEjercicio, textHba1c,
          textPatrones, textPeso, textPromedio, textRangos, textTension, tresmeses, unmes, vacio,
          vacioImagen, vacioTexto, xTitleExerciseTextView, xTitleTextView, yTitleExerciseTextView,
          yTitleTextView);
    }
    // getResourceName maps id back to its name, so a failure at vacio_texto yields a message
    // ending in id/vacio_texto.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps bind's @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the reports layout: a RelativeLayout root and 32 child views. These are
 * ten Buttons, six ImageViews, six RelativeLayouts, two HorizontalScrollViews, seven LinearLayouts
 * and an appcompat Toolbar. inflate reads the layout, optionally attaches it to a parent, and
 * calls bind. bind looks up all 32 views by ID and calls the private constructor only when every
 * lookup succeeds. A single missing view makes bind throw, so the layout and this class must keep
 * the same set of IDs.
 */
package com.lorlemex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlemex.android.R;

public final class ReportsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every view field is final and assigned once in the constructor from bind's checked lookups, so
   * none is null after construction.
   */
  @NonNull
  public final Button botonExportar;

  /**
   * The three format buttons are looked up in CSV, PDF, XLS order, matching their declaration
   * order here.
   */
  @NonNull
  public final Button buttonCSV;

  @NonNull
  public final Button buttonPDF;

  @NonNull
  public final Button buttonXLS;

  /**
   * The period buttons are searched in the order click1month, click2weeks, click3months,
   * clickSelectDates. This order sorts by ID name, not by period length.
   */
  @NonNull
  public final Button click1month;

  @NonNull
  public final Button click2weeks;

  @NonNull
  public final Button click3months;

  @NonNull
  public final Button clickSelectDates;

  @NonNull
  public final ImageView comidas;

  /**
   * Underscored IDs become camel-case field names: this field is filled from
   * R.id.container_comidas.
   */
  @NonNull
  public final RelativeLayout containerComidas;

  @NonNull
  public final RelativeLayout containerCsv;

  @NonNull
  public final RelativeLayout containerDetalle;

  @NonNull
  public final RelativeLayout containerDiario;

  @NonNull
  public final RelativeLayout containerResumido;

  @NonNull
  public final RelativeLayout containerXls;

  @NonNull
  public final ImageView csv;

  @NonNull
  public final Button desde;

  @NonNull
  public final ImageView detalle;

  @NonNull
  public final ImageView diario;

  @NonNull
  public final Button hasta;

  /**
   * The two HorizontalScrollViews are bound separately by their numbered IDs,
   * horizontalScrollView0 and horizontalScrollView1.
   */
  @NonNull
  public final HorizontalScrollView horizontalScrollView0;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final LinearLayout opciones;

  /**
   * Filled from R.id.opciones_btn, as opcionesTime comes from R.id.opciones_time and reportFormats
   * from R.id.report_formats.
   */
  @NonNull
  public final LinearLayout opcionesBtn;

  @NonNull
  public final LinearLayout opcionesTime;

  @NonNull
  public final LinearLayout periodos;

  @NonNull
  public final LinearLayout reportFormats;

  @NonNull
  public final ImageView resumido;

  @NonNull
  public final LinearLayout separator1;

  @NonNull
  public final LinearLayout tiempo;

  /**
   * Typed as the androidx.appcompat Toolbar. The view with this ID must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView xls;

  /**
   * Takes the root and all 32 views in field order. It is private, so only bind creates instances,
   * and only after every lookup succeeds.
   */
  private ReportsBinding(@NonNull RelativeLayout rootView, @NonNull Button botonExportar,
      @NonNull Button buttonCSV, @NonNull Button buttonPDF, @NonNull Button buttonXLS,
      @NonNull Button click1month, @NonNull Button click2weeks, @NonNull Button click3months,
      @NonNull Button clickSelectDates, @NonNull ImageView comidas,
      @NonNull RelativeLayout containerComidas, @NonNull RelativeLayout containerCsv,
      @NonNull RelativeLayout containerDetalle, @NonNull RelativeLayout containerDiario,
      @NonNull RelativeLayout containerResumido, @NonNull RelativeLayout containerXls,
      @NonNull ImageView csv, @NonNull Button desde, @NonNull ImageView detalle,
      @NonNull ImageView diario, @NonNull Button hasta,
      @NonNull HorizontalScrollView horizontalScrollView0,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull LinearLayout opciones,
      @NonNull LinearLayout opcionesBtn, @NonNull LinearLayout opcionesTime,
      @NonNull LinearLayout periodos, @NonNull LinearLayout reportFormats,
      @NonNull ImageView resumido, @NonNull LinearLayout separator1, @NonNull LinearLayout tiempo,
      @NonNull Toolbar toolbar, @NonNull ImageView xls) {
    this.rootView = rootView;
    this.botonExportar = botonExportar;
    this.buttonCSV = buttonCSV;
    this.buttonPDF = buttonPDF;
    this.buttonXLS = buttonXLS;
    this.click1month = click1month;
    this.click2weeks = click2weeks;
    this.click3months = click3months;
    this.clickSelectDates = clickSelectDates;
    this.comidas = comidas;
    this.containerComidas = containerComidas;
    this.containerCsv = containerCsv;
    this.containerDetalle = containerDetalle;
    this.containerDiario = containerDiario;
    this.containerResumido = containerResumido;
    this.containerXls = containerXls;
    this.csv = csv;
    this.desde = desde;
    this.detalle = detalle;
    this.diario = diario;
    this.hasta = hasta;
    this.horizontalScrollView0 = horizontalScrollView0;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.opciones = opciones;
    this.opcionesBtn = opcionesBtn;
    this.opcionesTime = opcionesTime;
    this.periodos = periodos;
    this.reportFormats = reportFormats;
    this.resumido = resumido;
    this.separator1 = separator1;
    this.tiempo = tiempo;
    this.toolbar = toolbar;
    this.xls = xls;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; when attachToParent is true it must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportsBinding bind(@NonNull View rootView) {
    int id;
    // All lookups sit in this labelled block. The first null result breaks out of it, which skips
    // the remaining lookups and falls through to the exception below.
    missingId: {
      // Lookups run in the same order as the fields, which is alphabetical by ID name. When
      // several views are missing, the one whose ID sorts first is the one reported.
      id = R.id.botonExportar;
      // findChildViewById searches the root's descendants and returns null when none has this ID.
      // Its generic result is cast to Button by the assignment, so a view of another class under
      // this ID throws ClassCastException.
      Button botonExportar = ViewBindings.findChildViewById(rootView, id);
      if (botonExportar == null) {
        break missingId;
      }

      id = R.id.buttonCSV;
      Button buttonCSV = ViewBindings.findChildViewById(rootView, id);
      if (buttonCSV == null) {
        break missingId;
      }

      id = R.id.buttonPDF;
      Button buttonPDF = ViewBindings.findChildViewById(rootView, id);
      if (buttonPDF == null) {
        break missingId;
      }

      id = R.id.buttonXLS;
      Button buttonXLS = ViewBindings.findChildViewById(rootView, id);
      if (buttonXLS == null) {
        break missingId;
      }

      id = R.id.click1month;
      Button click1month = ViewBindings.findChildViewById(rootView, id);
      if (click1month == null) {
        break missingId;
      }

      id = R.id.click2weeks;
      Button click2weeks = ViewBindings.findChildViewById(rootView, id);
      if (click2weeks == null) {
        break missingId;
      }

      id = R.id.click3months;
      Button click3months = ViewBindings.findChildViewById(rootView, id);
      if (click3months == null) {
        break missingId;
      }

      id = R.id.clickSelectDates;
      Button clickSelectDates = ViewBindings.findChildViewById(rootView, id);
      if (clickSelectDates == null) {
        break missingId;
      }

      id = R.id.comidas;
      ImageView comidas = ViewBindings.findChildViewById(rootView, id);
      if (comidas == null) {
        break missingId;
      }

      // id is updated before every search, so on a break it still names the view that was not
      // found. For instance, a missing container_comidas leaves id equal to
      // R.id.container_comidas.
      id = R.id.container_comidas;
      RelativeLayout containerComidas = ViewBindings.findChildViewById(rootView, id);
      if (containerComidas == null) {
        break missingId;
      }

      id = R.id.container_csv;
      RelativeLayout containerCsv = ViewBindings.findChildViewById(rootView, id);
      if (containerCsv == null) {
        break missingId;
      }

      id = R.id.container_detalle;
      RelativeLayout containerDetalle = ViewBindings.findChildViewById(rootView, id);
      if (containerDetalle == null) {
        break missingId;
      }

      id = R.id.container_diario;
      RelativeLayout containerDiario = ViewBindings.findChildViewById(rootView, id);
      if (containerDiario == null) {
        break missingId;
      }

      id = R.id.container_resumido;
      RelativeLayout containerResumido = ViewBindings.findChildViewById(rootView, id);
      if (containerResumido == null) {
        break missingId;
      }

      id = R.id.container_xls;
      RelativeLayout containerXls = ViewBindings.findChildViewById(rootView, id);
      if (containerXls == null) {
        break missingId;
      }

      id = R.id.csv;
      ImageView csv = ViewBindings.findChildViewById(rootView, id);
      if (csv == null) {
        break missingId;
      }

      id = R.id.desde;
      Button desde = ViewBindings.findChildViewById(rootView, id);
      if (desde == null) {
        break missingId;
      }

      id = R.id.detalle;
      ImageView detalle = ViewBindings.findChildViewById(rootView, id);
      if (detalle == null) {
        break missingId;
      }

      id = R.id.diario;
      ImageView diario = ViewBindings.findChildViewById(rootView, id);
      if (diario == null) {
        break missingId;
      }

      id = R.id.hasta;
      Button hasta = ViewBindings.findChildViewById(rootView, id);
      if (hasta == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView0;
      // The declared type decides the cast: a layout that used a plain ScrollView for this ID
      // would fail here rather than return null.
      HorizontalScrollView horizontalScrollView0 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView0 == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.opciones;
      LinearLayout opciones = ViewBindings.findChildViewById(rootView, id);
      if (opciones == null) {
        break missingId;
      }

      id = R.id.opciones_btn;
      LinearLayout opcionesBtn = ViewBindings.findChildViewById(rootView, id);
      if (opcionesBtn == null) {
        break missingId;
      }

      id = R.id.opciones_time;
      LinearLayout opcionesTime = ViewBindings.findChildViewById(rootView, id);
      if (opcionesTime == null) {
        break missingId;
      }

      id = R.id.periodos;
      LinearLayout periodos = ViewBindings.findChildViewById(rootView, id);
      if (periodos == null) {
        break missingId;
      }

      id = R.id.report_formats;
      LinearLayout reportFormats = ViewBindings.findChildViewById(rootView, id);
      if (reportFormats == null) {
        break missingId;
      }

      id = R.id.resumido;
      ImageView resumido = ViewBindings.findChildViewById(rootView, id);
      if (resumido == null) {
        break missingId;
      }

      id = R.id.separator1;
      LinearLayout separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.tiempo;
      LinearLayout tiempo = ViewBindings.findChildViewById(rootView, id);
      if (tiempo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Toolbar is looked up like any other child; the root itself is never matched by
      // findChildViewById.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.xls;
      ImageView xls = ViewBindings.findChildViewById(rootView, id);
      if (xls == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null. The root is then cast to
      // RelativeLayout, so a different root type throws ClassCastException.
      return new ReportsBinding((RelativeLayout) rootView, botonExportar, buttonCSV, buttonPDF,
          buttonXLS, click1month, click2weeks, click3months, clickSelectDates, comidas,
          containerComidas, containerCsv, containerDetalle, containerDiario, containerResumido,
          containerXls, csv, desde, detalle, diario, hasta, horizontalScrollView0,
          horizontalScrollView1, opciones, opcionesBtn, opcionesTime, periodos, reportFormats,
          resumido, separator1, tiempo, toolbar, xls);
    }
    // Reached only through a break. getResourceName turns the failing int ID into its full
    // resource name; for a missing xls view the message ends with the name of R.id.xls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

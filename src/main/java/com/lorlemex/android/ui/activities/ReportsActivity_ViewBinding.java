/*
 * Connects the report screen's export buttons, report-type images, date-range buttons, containers
 * and toolbar to the matching fields of a ReportsActivity, and later clears them. The one-argument
 * constructor searches the activity's window decor view. The two-argument constructor does the
 * assignments, so it has to run after the activity's content view is set, or the required lookups
 * fail. unbind reverses the work once and refuses a second call, since the stored target is nulled
 * on the first.
 */
package com.lorlemex.android.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlemex.android.R;

public class ReportsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private ReportsActivity target;

    public ReportsActivity_ViewBinding(ReportsActivity target) {
        // Uses the whole window decor view as the search root, so any view in the activity's
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing from source or the view is not of the requested
     * class, and the quoted field text names the field in that error. Lookups run in order, so a
     * failure leaves the earlier fields assigned and the later ones untouched.
     */
    public ReportsActivity_ViewBinding(ReportsActivity target, View source) {
        this.target = target;

        target.botonExportar = Utils.findRequiredViewAsType(source, R.id.botonExportar, "field 'botonExportar'", Button.class);
        target.buttonPDF = Utils.findRequiredViewAsType(source, R.id.buttonPDF, "field 'buttonPDF'", Button.class);
        target.buttonCSV = Utils.findRequiredViewAsType(source, R.id.buttonCSV, "field 'buttonCSV'", Button.class);
        target.buttonXLS = Utils.findRequiredViewAsType(source, R.id.buttonXLS, "field 'buttonXLS'", Button.class);
        target.detalle = Utils.findRequiredViewAsType(source, R.id.detalle, "field 'detalle'", ImageView.class);
        target.resumido = Utils.findRequiredViewAsType(source, R.id.resumido, "field 'resumido'", ImageView.class);
        target.comidas = Utils.findRequiredViewAsType(source, R.id.comidas, "field 'comidas'", ImageView.class);
        target.diario = Utils.findRequiredViewAsType(source, R.id.diario, "field 'diario'", ImageView.class);
        target.csv = Utils.findRequiredViewAsType(source, R.id.csv, "field 'csv'", ImageView.class);
        target.xls = Utils.findRequiredViewAsType(source, R.id.xls, "field 'xls'", ImageView.class);
        target.click2weeks = Utils.findRequiredViewAsType(source, R.id.click2weeks, "field 'click2weeks'", Button.class);
        target.click1month = Utils.findRequiredViewAsType(source, R.id.click1month, "field 'click1month'", Button.class);
        target.click3months = Utils.findRequiredViewAsType(source, R.id.click3months, "field 'click3months'", Button.class);
        target.clickSelectDates = Utils.findRequiredViewAsType(source, R.id.clickSelectDates, "field 'clickSelectDates'", Button.class);
        // The field fechas is filled from the view with id tiempo, not an id of the same name, so
        // renaming either side needs the other kept in step.
        target.fechas = Utils.findRequiredViewAsType(source, R.id.tiempo, "field 'fechas'", LinearLayout.class);
        target.desde = Utils.findRequiredViewAsType(source, R.id.desde, "field 'desde'", Button.class);
        target.hasta = Utils.findRequiredViewAsType(source, R.id.hasta, "field 'hasta'", Button.class);
        target.container_diario = Utils.findRequiredViewAsType(source, R.id.container_diario, "field 'container_diario'", RelativeLayout.class);
        target.container_detalle = Utils.findRequiredViewAsType(source, R.id.container_detalle, "field 'container_detalle'", RelativeLayout.class);
        target.container_resumido = Utils.findRequiredViewAsType(source, R.id.container_resumido, "field 'container_resumido'", RelativeLayout.class);
        target.container_comidas = Utils.findRequiredViewAsType(source, R.id.container_comidas, "field 'container_comidas'", RelativeLayout.class);
        target.container_csv = Utils.findRequiredViewAsType(source, R.id.container_csv, "field 'container_csv'", RelativeLayout.class);
        target.container_xls = Utils.findRequiredViewAsType(source, R.id.container_xls, "field 'container_xls'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local before clearing the field, so the nulling below still has
        // the activity to work on.
        ReportsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind hits the exception above instead of nulling the fields
        // again.
        this.target = null;

        // Dropping each view reference means the activity no longer holds its views through these
        // fields; any field read after this point is null.
        target.botonExportar = null;
        target.buttonPDF = null;
        target.buttonCSV = null;
        target.buttonXLS = null;
        target.detalle = null;
        target.resumido = null;
        target.comidas = null;
        target.diario = null;
        target.csv = null;
        target.xls = null;
        target.click2weeks = null;
        target.click1month = null;
        target.click3months = null;
        target.clickSelectDates = null;
        target.fechas = null;
        target.desde = null;
        target.hasta = null;
        target.container_diario = null;
        target.container_detalle = null;
        target.container_resumido = null;
        target.container_comidas = null;
        target.container_csv = null;
        target.container_xls = null;
        target.toolbar = null;
    }
}

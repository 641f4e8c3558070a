/*
 * Binds an ExportarCSVPDFActivity's two date buttons, toolbar and two checkboxes by id, and wires
 * the export button to call exportData through a debouncing click listener. The field lookups are
 * optional and leave a field null when its id is absent. unbind sets the fields to null and
 * removes the listener, and it can run only once.
 */
package com.ui.activities;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;

import com.lorlemex.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExportarCSVPDFActivity_ViewBinding implements Unbinder {
    private ExportarCSVPDFActivity target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View exportButton;

    @UiThread
    public ExportarCSVPDFActivity_ViewBinding(final ExportarCSVPDFActivity target, View source) {
        this.target = target;

        View view;
        target.fromDateButton = Utils.findOptionalViewAsType(source, R.id.export_from, "field 'fromDateButton'", Button.class);
        target.toDateButton = Utils.findOptionalViewAsType(source, R.id.export_to, "field 'toDateButton'", Button.class);
        target.mActionBarToolbar = Utils.findOptionalViewAsType(source, com.lorlemex.android.R.id.toolbar_actionbar, "field 'mActionBarToolbar'", Toolbar.class);
        target.mPdfSummarizedCheckBox = Utils.findOptionalViewAsType(source, R.id.pdftype, "field 'mPdfSummarizedCheckBox'", CheckBox.class);
        target.mCompletePdfCheckBox = Utils.findOptionalViewAsType(source, R.id.pdf_yes, "field 'mCompletePdfCheckBox'", CheckBox.class);
        // The layout must contain export_button: a null here would throw when the listener is set.
        view = source.findViewById(R.id.export_button);
        exportButton = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a quick double tap starts only one export.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override public void doClick(View view) {
                target.exportData();
            }
        });
    }

    @Override
    public void unbind() {
        ExportarCSVPDFActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.fromDateButton = null;
        target.toDateButton = null;
        target.mActionBarToolbar = null;
        target.mPdfSummarizedCheckBox = null;
        target.mCompletePdfCheckBox = null;

        exportButton.setOnClickListener(null);
        exportButton = null;
    }
}

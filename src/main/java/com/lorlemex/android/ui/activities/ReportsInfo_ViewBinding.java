/*
 * Links ReportsInfo's title, description and image fields to their views under the given source
 * view, and unbind nulls them again. A second unbind throws, because the stored target is already
 * cleared by the first.
 */
package com.lorlemex.android.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlemex.android.R;

public class ReportsInfo_ViewBinding implements Unbinder {
    private ReportsInfo target;

    public ReportsInfo_ViewBinding(ReportsInfo target) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ReportsInfo_ViewBinding(ReportsInfo target, View source) {
        this.target = target;

        target.report_name = Utils.findRequiredViewAsType(source, R.id.report_name, "field 'report_name'", TextView.class);
        target.mensaje = Utils.findRequiredViewAsType(source, R.id.mensaje, "field 'mensaje'", TextView.class);
        target.report_image = Utils.findRequiredViewAsType(source, R.id.report_image, "field 'report_image'", ImageView.class);
    }

    @Override
    public void unbind() {
        ReportsInfo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.report_name = null;
        target.mensaje = null;
        target.report_image = null;
    }
}

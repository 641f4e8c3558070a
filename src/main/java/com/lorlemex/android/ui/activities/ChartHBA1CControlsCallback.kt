/*
 * Serves as a function over a list of Control; each call hands the stored ControlMin list and that
 * list to activity.cp.Generate.
 */
package com.lorlemex.android.ui.activities

import com.lorlemex.android.database.model.Control
import com.lorlemex.android.database.model.ControlMin

class ChartHBA1CControlsCallback(private val activity: GraficasActivityNew, private val datos: List<ControlMin>): (List<Control>) -> Unit {
    override fun invoke(controls: List<Control>) {
        activity.cp.Generate(datos, controls)
    }
}

/*
 * Shows the activity_control_felicidades layout when created; notNow closes the screen by
 * finishing the activity.
 */
package com.lorlemex.android.ui.tips

import android.os.Bundle
import android.view.View
import com.lorlemex.android.R
import com.lorlemex.android.ui.activities.GAnalyticsActivity

class ControlFelicidadesActivity : GAnalyticsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_control_felicidades)
    }

    /**
     * The View argument is unused; calling this just ends the activity.
     */
    fun notNow(v: View) {
        finish()
    }
}

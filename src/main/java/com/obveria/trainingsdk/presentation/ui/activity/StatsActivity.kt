/*
 * Hosts StatsFragment in mainContainer under the statistics action-bar title; it holds no state or
 * logic of its own beyond that setup.
 */
package com.obveria.trainingsdk.presentation.ui.activity

import android.os.Bundle

import com.obveria.trainingsdk.R
import com.obveria.trainingsdk.presentation.ui.activity.base.BaseTrainingActivity
import com.obveria.trainingsdk.presentation.ui.fragment.stats.StatsFragment

/**
 * All the statistics content and behaviour lives in StatsFragment; this activity only sets the
 * layout, the title and the container.
 */
class StatsActivity : BaseTrainingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.trainingsdk_activity_stats)
        val actionBarTitle = getString(R.string.training_statistics_actionbar_title)
        configureActionBar(actionBarTitle)
        // Runs only on first creation, so after recreation the restored StatsFragment is kept.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.mainContainer, StatsFragment())
                .commit()
        }
    }
}

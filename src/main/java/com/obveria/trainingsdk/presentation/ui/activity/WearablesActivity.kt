/*
 * Shows the wearables screen: sets the layout and action bar title, then places a
 * WearablesFragment in the main container.
 */
package com.obveria.trainingsdk.presentation.ui.activity

import android.os.Bundle
import com.obveria.trainingsdk.R
import com.obveria.trainingsdk.presentation.ui.activity.base.BaseTrainingActivity
import com.obveria.trainingsdk.presentation.ui.fragment.WearablesFragment

class WearablesActivity : BaseTrainingActivity() {

    /*
     *	Lifecycle
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.trainingsdk_activity_wearables)

        // View setup
        configureActionBar(getString(R.string.training_wearables_actionbar_title))
        // Only on a fresh start; after recreation the fragment manager restores the fragment
        // itself, and replacing again would create a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.mainContainer, WearablesFragment())
                .commit()
        }
    }
}

/*
 * Hosts TreatmentFragment in the frame and routes back presses. With an empty back stack, the
 * fragment's sendConfig runs before the screen closes; otherwise one stacked entry is popped.
 */
package com.lorlemex.android.ui.activities

import android.os.Bundle

import androidx.activity.viewModels

import com.lorlemex.android.R
import com.lorlemex.android.ui.fragments.TreatmentFragment
import com.lorlemex.android.ui.viewmodel.TreatmentViewModel

class TreatmentActivity : GAnalyticsActivity() {

    val viewModel: TreatmentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_frame)
        // The fragment manager restores the fragment after recreation, so adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.frame_content, TreatmentFragment())
                .commit()
        }
    }

    override fun onBackPressed() {
        val count = supportFragmentManager.backStackEntryCount
        val fragment = supportFragmentManager.findFragmentById(R.id.frame_content)
        if (count == 0) {
            (fragment as TreatmentFragment).sendConfig()
            super.onBackPressed()
        } else {
            supportFragmentManager.popBackStack()
        }
    }
}

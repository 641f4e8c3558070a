/*
 * Shows the weekly training screen in a single fragment, with two action bar icons that open the
 * stats and wearables screens. Its two public methods point tutorial bubbles at those same icons
 * by anchoring each balloon to the matching button inside the action bar's custom view.
 */
package com.obveria.trainingsdk.presentation.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.obveria.trainingsdk.R
import com.obveria.trainingsdk.presentation.ui.activity.base.BaseTrainingActivity
import com.obveria.trainingsdk.presentation.ui.custom.BubblesTutorialManager
import com.obveria.trainingsdk.presentation.ui.fragment.WeeklyTrainingFragment

class WeeklyTrainingActivity: BaseTrainingActivity() {

    /*
     *	Lifecycle
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.trainingsdk_activity_weekly_training)

        // View setup
        configureActionBar(getString(R.string.training_weekly_training_actionbar_title))
        setActionBarMainRightIcon(R.drawable.trainingsdk_ic_actionbar_stats){
            val intent = Intent(this, StatsActivity::class.java)
            startActivity(intent)
        }
        setActionBarSecondaryRightIcon(R.drawable.trainingsdk_ic_actionbar_wearables){
            val intent = Intent(this, WearablesActivity::class.java)
            startActivity(intent)
        }
        // Guarded so a recreated activity keeps the restored fragment instead of getting a second
        // one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, WeeklyTrainingFragment())
                .commit()
        }
    }

    /**
     * Needs a support action bar whose custom view contains rightMainButton; a missing action bar
     * makes the !! throw. The callback is handed to generateBalloon unchanged.
     */
    fun showBubbleForStats(function: () -> Unit){
        val anchor = supportActionBar!!.customView.findViewById<View>(R.id.rightMainButton)
        BubblesTutorialManager.showBottomBubble(anchor, BubblesTutorialManager.generateBalloon(
            this, getString(R.string.training_statistics_actionbar_info), 0.92f, function))
    }

    fun showBubbleForWearables(function: () -> Unit){
        // Works like showBubbleForStats but anchors to the secondary right button, with its own
        // text and float argument.
        val anchor = supportActionBar!!.customView.findViewById<View>(R.id.rightSecondaryButton)
        BubblesTutorialManager.showBottomBubble(anchor, BubblesTutorialManager.generateBalloon(
        this, getString(R.string.training_wearables_actionbar_info), 0.8f, function))
    }
}

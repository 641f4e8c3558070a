/*
 * Implements Animation.AnimationListener with all three callbacks left empty, so attaching it adds
 * no behaviour at start, end or repeat.
 */
package com.lorlemex.android.ui.activities

import android.view.animation.Animation

//HBA1C Graph
class ChartHBA1CAnimationListener : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        //empty
    }

    override fun onAnimationEnd(animation: Animation) {
        //empty
    }

    override fun onAnimationRepeat(animation: Animation) {
        //empty
    }
}

/*
 * Turns horizontal fling gestures into page changes on a MyViewFlipper, moving between child
 * indexes 0 and 2 with matching push animations. A GestureDetector feeds this listener its events.
 * onDown returns true so the detector keeps following the gesture and later reports the fling.
 */
package com.lorlemex.android.common

import android.view.GestureDetector
import android.view.MotionEvent
import com.lorlemex.android.R
import com.lorlemex.android.ui.views.MyViewFlipper

class CustomGestureDetectorListener(val mPaginador: MyViewFlipper) :
    GestureDetector.SimpleOnGestureListener() {
    private val SWIPE_MAX_OFF_PATH = 250

    override fun onDown(e: MotionEvent?): Boolean {
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        e1?.let { motionEvent1 ->
            e2?.let { motionEvent2 ->
                val location = IntArray(2)
                mPaginador.getLocationOnScreen(location)
                val y = location[1].toFloat()
                // A fling counts only if it starts and ends at or below the flipper's top edge.
                // rawY and getLocationOnScreen both use screen coordinates, so they can be
                // compared directly.
                if (y <= motionEvent1.rawY && y <= motionEvent2.rawY) {
                    // Vertical travel over 250 px, for example 300, is treated as a scroll and
                    // ignored.
                    if (Math.abs(motionEvent1.rawY - motionEvent2.rawY) > SWIPE_MAX_OFF_PATH) return false

                    // The finger moved left, so the flipper advances; index 2 is the last page
                    // reached this way.
                    if (motionEvent1.rawX > motionEvent2.rawX && mPaginador.displayedChild < 2) {
                        mPaginador.setOutAnimation(mPaginador.context, R.anim.push_left_out)
                        mPaginador.setInAnimation(mPaginador.context, R.anim.push_left_in)
                        mPaginador.showNext()
                    }
                    // The finger moved right, so the flipper goes back, stopping at page 0.
                    if (motionEvent1.rawX < motionEvent2.rawX && mPaginador.displayedChild > 0) {
                        mPaginador.setOutAnimation(mPaginador.context, R.anim.push_right_out)
                        mPaginador.setInAnimation(mPaginador.context, R.anim.push_right_in)
                        mPaginador.showPrevious()
                    }
                }
            }
        }

        // Changing the page does not affect the result; the base onFling result, false, is
        // returned.
        return if (e1 != null && e2 != null) super.onFling(e1, e2, velocityX, velocityY) else false
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return super.onDoubleTap(e)
    }
}

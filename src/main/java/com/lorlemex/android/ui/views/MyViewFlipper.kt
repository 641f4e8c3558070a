package com.lorlemex.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper

/**
 * The home screen's pager of daily cards. CustomGestureDetectorListener flips it on a swipe.
 */
class MyViewFlipper(context: Context, attrs: AttributeSet?) : ViewFlipper(context, attrs)

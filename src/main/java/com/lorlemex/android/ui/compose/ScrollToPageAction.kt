/*
 * A no-argument action that animates a pager to a fixed page index whenever it is invoked.
 */
package com.lorlemex.android.ui.compose

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
private class ScrollToPageAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // Because this launches a coroutine, invoke returns at once and the animation runs later
        // in the given scope.
        scope.launch {
            pagerState.animateScrollToPage(index)
        }
    }
}

/*
 * Suspends while the pager animates its scroll to the target page.
 */
package io.github.drasalia

import androidx.compose.foundation.pager.PagerState

internal suspend fun pagerAnimatePagerToPageMenuTarget(pagerState: PagerState, target: Int) {
    pagerState.animateScrollToPage(target)
}

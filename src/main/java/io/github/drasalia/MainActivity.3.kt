package io.github.drasalia

import android.content.SharedPreferences
import android.content.pm.PackageInfo
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import top.yukonga.miuix.kmp.basic.ScrollBehavior
import top.yukonga.miuix.kmp.blur.LayerBackdrop
import top.yukonga.miuix.kmp.blur.layerBackdrop
import top.yukonga.miuix.kmp.glass.GlassTopAppBar

class MainActivity : ComponentActivity() {
    /**
     * Builds a new list rather than mutating the one held in the state, so the old value is left
     * untouched and the state receives a different instance. A value already present is removed;
     * otherwise it is appended. For example, [2, 5] toggling 5 gives [2], and toggling 7 gives [2,
     * 5, 7].
     */
    fun toggleCategory(categoriesState: MutableState<ArrayList<Int>>, category: Int) {
        val current = ArrayList(categoriesState.value)
        // On a list of Int, remove() drops the matching element rather than the item at that
        // index. Only the first match is removed.
        if (current.contains(category)) current.remove(category) else current.add(category)
        setCategories(categoriesState, current)
    }
    private fun currentCategories(state: MutableState<ArrayList<Int>>): ArrayList<Int> = state.value
    private fun currentStatus(state: MutableState<RuntimeStatus>): RuntimeStatus = state.value

    @Composable
    fun topBar(
        pagerState: PagerState,
        scrollBehaviorOverview: ScrollBehavior,
        scrollBehaviorSync: ScrollBehavior,
        scrollBehaviorHealth: ScrollBehavior,
        activity: MainActivity,
        backdrop: LayerBackdrop?,
        backdropColor: Brush,
    ) {
        val page = pagerState.currentPage
        // Page 0 is overview, page 1 is sync, and every other index falls to health. This mapping
        // must match the one used inside the pager, or the bar collapses with the wrong list.
        val scrollBehavior = when (page) { 0 -> scrollBehaviorOverview; 1 -> scrollBehaviorSync; else -> scrollBehaviorHealth }
        val topBarTitle = when (page) { 0 -> activity.getString(R.string.app_name); 1 -> activity.getString(R.string.tab_sync); else -> activity.getString(R.string.health) }
        // Glass rendering is only enabled when a backdrop exists.
        GlassTopAppBar(topBarTitle, glassEnabled = backdrop != null, scrollBehavior = scrollBehavior, backdrop = backdrop, backdropBrush = backdropColor)
    }

    @Composable
    fun navigation(backdrop: LayerBackdrop?, pagerState: PagerState, scope: kotlinx.coroutines.CoroutineScope) {
        WatchGlassNavigation(backdrop = backdrop, selectedPage = pagerState.currentPage, navigate = { page -> navigateToPage(scope, pagerState, page) })
    }

    /**
     * scrollToPage suspends, so it runs in the given scope. It jumps straight to the page without
     * animating, and each tap starts its own coroutine.
     */
    private fun navigateToPage(scope: kotlinx.coroutines.CoroutineScope, pagerState: PagerState, page: Int) {
        scope.launch {
            pagerState.scrollToPage(page)
        }
    }

    @Composable
    fun screenContent(
        pagerState: PagerState,
        backdrop: LayerBackdrop?,
        contentBackdropColor: Color,
        scrollBehaviorOverview: ScrollBehavior,
        scrollBehaviorSync: ScrollBehavior,
        scrollBehaviorHealth: ScrollBehavior,
        overviewListState: LazyListState,
        syncListState: LazyListState,
        healthListState: LazyListState,
        source: WatchConnection,
        activity: MainActivity,
        status: FrameworkConnection.Binding,
        m1: Boolean,
        m2: Boolean,
        m3: PackageInfo,
        m4: PackageInfo,
        m5: PackageInfo,
        moduleDetails: MutableState<String?>,
        p: SharedPreferences,
        d1: Boolean,
        d2: Boolean,
        d3: Boolean,
        d4: Boolean,
        d5: Boolean,
        d6: Boolean,
        d7: Boolean,
        d8: Boolean,
        d9: Boolean,
        d10: Boolean,
        d11: Boolean,
        d12: Boolean,
        d13: Boolean,
        d14: Boolean,
        d15: Boolean,
        c1: Config.RoutinesHostStatus,
        c2: Boolean,
        c3: Boolean,
        c4: Boolean,
        c5: Boolean,
        c6: Boolean,
        c7: PackageInfo,
        c8: Boolean,
        c9: Boolean,
        c10: Boolean,
        c11: Boolean,
        c12: PackageInfo,
        c13: PackageInfo,
        c14: PackageInfo,
        c15: Boolean,
        c16: Boolean,
        b1: Boolean,
        b2: Boolean,
        b3: PackageInfo,
        b4: PackageInfo,
        b5: Boolean,
        coroutineScope: kotlinx.coroutines.CoroutineScope,
        rawForegroundState: MutableState<String?>,
        innerPadding: PaddingValues,
    ) {
        // Read once here so the start and end insets follow right-to-left layouts.
        val pageLayoutDirection = LocalLayoutDirection.current
        // Only the horizontal insets become padding here. The top and bottom insets go into each
        // list's content padding, so items can scroll under the bars. The backdrop layer is only
        // recorded when a backdrop exists.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize()
                .then(if (backdrop != null) Modifier.layerBackdrop(backdrop) else Modifier)
                .watchGlassBackdrop(contentBackdropColor)
                .padding(start = innerPadding.calculateStartPadding(pageLayoutDirection), end = innerPadding.calculateEndPadding(pageLayoutDirection)),
            // Keep every page composed beyond the visible one
            beyondViewportPageCount = pagerState.pageCount - 1,
        ) { page ->
            val scrollBehavior = when (page) { 0 -> scrollBehaviorOverview; 1 -> scrollBehaviorSync; else -> scrollBehaviorHealth }
            // Each page keeps its own list state, so its scroll position survives switching pages.
            val listState = when (page) { 0 -> overviewListState; 1 -> syncListState; else -> healthListState }
            // The nested scroll connection ties this list's scrolling to the same page's top bar
            // behavior.
            LazyColumn(
                modifier = Modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection),
                state = listState,
                contentPadding = PaddingValues(start = 18.dp, top = innerPadding.calculateTopPadding() + 4.dp + 0.dp, end = 18.dp, bottom = innerPadding.calculateBottomPadding() + 20.dp + 0.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Which items appear depends on the page index, using the same 0, 1 and other
                // split.
                lazyContent(
                    page = page,
                    source = source,
                    activity = activity,
                    status = status,
                    m1 = m1,
                    m2 = m2,
                    m3 = m3,
                    m4 = m4,
                    m5 = m5,
                    moduleDetails = moduleDetails,
                    p = p,
                    d1 = d1,
                    d2 = d2,
                    d3 = d3,
                    d4 = d4,
                    d5 = d5,
                    d6 = d6,
                    d7 = d7,
                    d8 = d8,
                    d9 = d9,
                    d10 = d10,
                    d11 = d11,
                    d12 = d12,
                    d13 = d13,
                    d14 = d14,
                    d15 = d15,
                    c1 = c1,
                    c2 = c2,
                    c3 = c3,
                    c4 = c4,
                    c5 = c5,
                    c6 = c6,
                    c7 = c7,
                    c8 = c8,
                    c9 = c9,
                    c10 = c10,
                    c11 = c11,
                    c12 = c12,
                    c13 = c13,
                    c14 = c14,
                    c15 = c15,
                    c16 = c16,
                    b1 = b1,
                    b2 = b2,
                    b3 = b3,
                    b4 = b4,
                    b5 = b5,
                    pagerState = pagerState,
                    rawForegroundState = rawForegroundState,
                    scope = coroutineScope,
                )
            }
        }
    }

}

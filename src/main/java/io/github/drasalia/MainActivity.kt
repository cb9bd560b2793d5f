/*
 * Hosts the app's settings screen as a three-page Compose pager (overview, sync, health) whose
 * rows read and write SharedPreferences taken from FrameworkConnection.binding, plus a private
 * local preference store. Each composition derives readiness flags from package lookups,
 * permission checks and the binding's scope, and most of those reads are keyed on the revision
 * counter, so every revision++ (on resume, after a save or a setup check) re-reads them. A
 * LaunchedEffect fills a RuntimeStatus state that the status rows display. Switch rows go through
 * Feature or ExpandableGroup into saveSwitch, which commits the key, mirrors some keys into the
 * local store, notifies SyncProvider and reports the outcome through the message state.
 */
package io.github.drasalia

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.provider.Telephony
import android.text.format.DateUtils
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import androidx.core.content.edit
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import top.yukonga.miuix.kmp.basic.BasicComponent
import top.yukonga.miuix.kmp.basic.Icon
import top.yukonga.miuix.kmp.basic.MiuixScrollBehavior
import top.yukonga.miuix.kmp.basic.Scaffold
import top.yukonga.miuix.kmp.basic.ScrollBehavior
import top.yukonga.miuix.kmp.basic.SmallTitle
import top.yukonga.miuix.kmp.basic.Switch
import top.yukonga.miuix.kmp.blur.LayerBackdrop
import top.yukonga.miuix.kmp.blur.layerBackdrop
import top.yukonga.miuix.kmp.blur.rememberLayerBackdrop
import top.yukonga.miuix.kmp.glass.GlassTopAppBar
import top.yukonga.miuix.kmp.glass.GlassTopAppBarDefaults
import top.yukonga.miuix.kmp.material.isRuntimeShaderSupported
import top.yukonga.miuix.kmp.preference.ArrowPreference
import top.yukonga.miuix.kmp.preference.OverlayDropdownPreference
import top.yukonga.miuix.kmp.preference.SwitchPreference
import top.yukonga.miuix.kmp.theme.ColorSchemeMode
import top.yukonga.miuix.kmp.theme.MiuixTheme
import top.yukonga.miuix.kmp.theme.ThemeController

/**
 * The only activity shown; it owns the two pieces of screen-wide state (message and revision) that
 * every composable below reads, so all the UI builders are member functions rather than top-level
 * ones.
 */
class MainActivity : ComponentActivity() {

    /**
     * Local store named bridge_state, kept apart from the binding's preferences; it holds the
     * allow_* mirrors, the status_* entries that saveSwitch clears and the health_metrics mask. It
     * is lazy because getSharedPreferences needs the attached context, and the first access comes
     * after onCreate.
     */
    val local: SharedPreferences by lazy { getSharedPreferences("bridge_state", Context.MODE_PRIVATE) }
    /**
     * Last result text shown in the connection card; save, open, restart and setup paths overwrite
     * it, and because it is snapshot state each write recomposes the card.
     */
    private var message by mutableStateOf<String?>(null)
    /**
     * Used only as a remember and LaunchedEffect key: each increment invalidates every
     * remember(revision) block and restarts the status loop. Only a change in value matters, so
     * even wraparound past Int.MAX_VALUE still counts as a change.
     */
    private var revision by mutableStateOf(0)

    /**
     * Order matters here: window styling first, then the framework connection, then content, so
     * the first composition runs against a configured window.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both nav-bar scrim colours are transparent, and the auto style lets the system choose
        // light or dark icons while the glass bottom bar draws behind the bar.
        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT),
        )
        // Stops the system from painting its own contrast scrim over the navigation bar; without
        // this the translucent bottom bar would show a grey band behind the gesture area.
        window.isNavigationBarContrastEnforced = false
        // Called before setContent so that Screen, which reads FrameworkConnection.binding during
        // composition, sees whatever connect() has set up by then.
        FrameworkConnection.connect()
        setContent {
            // remember keeps one controller across recompositions; ColorSchemeMode.System makes
            // the theme follow the device's dark setting.
            val themeController = remember { ThemeController(ColorSchemeMode.System) }
            MiuixTheme(controller = themeController) { Screen() }
        }
    }

    /**
     * Runs on every return to the screen, for example after the user leaves for a system settings
     * page, so access grants and pairing data are refreshed before the revision bump re-reads
     * them.
     */
    override fun onResume() {
        super.onResume()
        BridgeAccess.grant(this)
        PairingSetup.refresh(this)
        // Bumping the revision makes the screen re-read state that may have changed while paused
        revision++
    }

    /**
     * Gathers every flag the pages need in one place and passes them down explicitly; nothing
     * below re-queries the package manager except through the revision-keyed values built here.
     */
    @Composable
    private fun Screen() {
        // One scroll behavior per page keeps each page's collapsing top bar state separate; topBar
        // and the pager both pick the one matching the page index.
        val overviewScrollBehavior = MiuixScrollBehavior()
        val syncScrollBehavior = MiuixScrollBehavior()
        val healthScrollBehavior = MiuixScrollBehavior()
        // List states are hoisted here so each page keeps its own scroll position; the pager picks
        // them by index in screenContent.
        val overviewListState = rememberLazyListState()
        val syncListState = rememberLazyListState()
        val healthListState = rememberLazyListState()
        // Three pages, matching the three scroll behaviors and list states declared above
        // (overview, sync, health).
        val pagerState = rememberPagerState(pageCount = { 3 })
        // This scope is tied to Screen's composition, so page jumps and the health-app restart
        // launched on it are cancelled if Screen leaves composition.
        val coroutineScope = rememberCoroutineScope()
        // rememberSaveable keeps this list across configuration changes; an ArrayList of Int
        // can be stored in the saved-state bundle.
        val expandedGroups = rememberSaveable { mutableStateOf(ArrayList<Int>()) }
        // Null means no framework binding; every scope check below is written as
        // connection?.scope?.contains(...) == true, so a null binding counts as out of scope.
        val connection = FrameworkConnection.binding
        // With null controls every preference-derived flag below is false, because each one starts
        // with controls != null &&.
        val controls = connection?.preferences
        // Package and permission lookups are re-read whenever the revision changes.
        val deskClockInstalled = remember(revision) { Config.info(this, "com.android.deskclock") }
        val notesInstalled = remember(revision) { Config.info(this, "com.miui.notes") }
        val calendarInstalled = remember(revision) { Config.info(this, "com.android.calendar") }
        val weatherInstalled = remember(revision) { Config.info(this, "com.miui.weather2") }
        val recorderInstalled = remember(revision) { Config.info(this, "com.android.soundrecorder") }
        val cameraInstalled = remember(revision) { Config.info(this, "com.android.camera") }
        val samsungWatchInstalled = remember(revision) { Config.info(this, "com.samsung.wearable.watch7plugin") }
        val watchUniteInstalled = remember(revision) { Config.info(this, "com.samsung.wearable.watchuniteplugin") }
        val samsungHealthMonitorInstalled = remember(revision) {
            Config.info(this, "com.samsung.android.shealthmonitor")
        }
        val miHealthInstalled = remember(revision) { Config.info(this, "com.mi.health") }
        val samsungHealthInstalled = remember(revision) { Config.info(this, "com.sec.android.app.shealth") }
        // Only presence matters for this package, so the PackageInfo is reduced to a Boolean
        // straight away.
        val hypermodesInstalled = remember(revision) { Config.info(this, "io.github.exampledev.hypermodes") != null }
        // Only TRANSPORT_READY makes routinesAvailable true; the other enum values are still
        // passed down to choose explanatory summaries in hyperModesFeatures.
        val routinesHostStatus = remember(revision) { Config.routinesHostStatusOf(this) }
        val routinesAvailable = routinesHostStatus == Config.RoutinesHostStatus.TRANSPORT_READY
        // Presence of this package blocks alarmSyncReady and adds a notice row on the overview
        // page.
        val clockInstalled = remember(revision) { Config.info(this, "com.sec.android.app.clockpackage") }
        // Reads the access flag from PhoneDnd.read; re-evaluated on each revision so granting
        // policy access in system settings shows up after resume.
        val hypermodesDndAccess = remember(revision) { PhoneDnd.read(this).getBoolean("access") }
        // Compares the system's default SMS app; a null default package simply compares unequal
        // and yields false.
        val xiaomiMessagesDefault = remember(revision) {
            Telephony.Sms.getDefaultSmsPackage(this) == "com.android.mms"
        }
        // The plugin's SMS permissions are only checked when that messages app is the default;
        // otherwise the flag is false without a lookup.
        val pluginSmsPermissions = if (xiaomiMessagesDefault) {
            remember(revision) { MessagesBridge.pluginHasSmsPermissions(this) }
        } else {
            false
        }
        // Both calendar permissions are checked on the plugin package itself, through
        // pluginHasPermission.
        val calendarReadPermission = remember(revision) { pluginHasPermission(Manifest.permission.READ_CALENDAR) }
        val calendarWritePermission = remember(revision) { pluginHasPermission(Manifest.permission.WRITE_CALENDAR) }
        // calendar_events defaults to true, matching its masterKey default in calendarFeatures.
        val calendarSyncEnabled = controls != null && Config.enabled(controls, "calendar_events", true)
        val calendarPackageTrusted = Config.trustedForSync(calendarInstalled, "com.android.calendar")
        // Scope checks like this one are plain set membership on the binding's scope; a binding
        // whose scope is null gives false.
        val calendarPackageInScope = connection?.scope?.contains("com.android.calendar") == true
        // True only when the calendar package holds both read and write calendar permission;
        // either one missing makes it false.
        val calendarStoragePermissions = remember(revision) {
            packageHasPermission(
                "com.android.calendar",
                Manifest.permission.READ_CALENDAR
            ) && packageHasPermission(
                "com.android.calendar",
                Manifest.permission.WRITE_CALENDAR
            )
        }
        // Default false, so an absent key leaves the shift rows treated as off.
        val xiaomiShifts = controls != null && Config.enabled(controls, "xiaomi_shifts", false)
        // Config.trustedForSync receives the possibly null PackageInfo together with the expected
        // package name; the same pattern repeats for each package below.
        val watchPackageTrusted = Config.trustedForSync(samsungWatchInstalled, "com.samsung.wearable.watch7plugin")
        val deskClockTrusted = Config.trustedForSync(deskClockInstalled, "com.android.deskclock")
        val watchPackageInScope = connection?.scope?.contains("com.samsung.wearable.watch7plugin") == true
        val deskClockInScope = connection?.scope?.contains("com.android.deskclock") == true
        val cameraInScope = connection?.scope?.contains("com.android.camera") == true
        val cameraTrusted = Config.trustedForSync(cameraInstalled, "com.android.camera")
        // Camera preview needs Bluetooth connect permission on both sides: here on the camera
        // package, below on the plugin.
        val cameraBluetoothPermission = remember(revision) {
            packageHasPermission("com.android.camera", Manifest.permission.BLUETOOTH_CONNECT)
        }
        val pluginBluetoothPermission = remember(revision) {
            pluginHasPermission(Manifest.permission.BLUETOOTH_CONNECT)
        }
        // Needs all five conditions. Example: both packages scoped and trusted but clockInstalled
        // non-null gives false, so every alarm row in the clock group stays disabled unless
        // already switched on.
        val alarmSyncReady = watchPackageInScope && deskClockInScope && deskClockTrusted &&
            watchPackageTrusted && clockInstalled == null
        // watchReady is the common gate for most sync rows: the plugin must be both scoped and
        // trusted.
        val watchReady = watchPackageInScope && watchPackageTrusted
        val healthMonitorInScope = connection?.scope?.contains("com.samsung.android.shealthmonitor") == true
        val miHealthInScope = connection?.scope?.contains("com.mi.health") == true
        // A scope entry alone is not enough; the installed package must also pass trustedForSync.
        val miHealthReady = miHealthInScope && Config.trustedForSync(miHealthInstalled, "com.mi.health")
        val samsungHealthInScope = connection?.scope?.contains("com.sec.android.app.shealth") == true
        val samsungHealthTrusted = Config.trustedForSync(samsungHealthInstalled, "com.sec.android.app.shealth")
        // These feature flags default to false when the key has never been written.
        val alarmsEnabled = controls != null && Config.enabled(controls, "alarms", false)
        val bedtime = controls != null && Config.enabled(controls, "hypermodes_bedtime", false)
        val modes = controls != null && Config.enabled(controls, "hypermodes_modes", false)
        val automations = controls != null && Config.enabled(controls, "hypermodes_automations", false)
        // Drives the first branch of watchConnection: without a binding the card always shows the
        // setup-needed state.
        val frameworkReady = connection != null
        // Holder for the latest RuntimeStatus; plain remember, not saveable, so it starts empty
        // again after a configuration change until the loop fills it.
        val runtime = remember {
            mutableStateOf(
                RuntimeStatus()
            )
        }
        // Keyed on the binding and revision: any change cancels the running loop and starts a new
        // one.
        LaunchedEffect(
            connection,
            revision
        ) {
            // The loop runs in the effect's coroutine and writes into runtime; the Boolean
            // arguments are the values at the moment the effect starts, so later changes reach it
            // only after a restart.
            activityRunScreenStatusLoop(
                controls,
                this@MainActivity,
                miHealthReady,
                samsungHealthTrusted,
                samsungHealthInScope,
                bedtime,
                modes,
                automations,
                hypermodesInstalled,
                runtime
            )
        }
        // Recomputed on each composition from runtime.value, so a new RuntimeStatus recomposes the
        // card; the staleness age is measured only when that happens.
        val connectionState = watchConnection(frameworkReady, watchPackageTrusted, watchPackageInScope, runtime.value)
        // glassBackground colours both the scaffold and the backdrop; the band brush is remembered
        // per colour so it is rebuilt only when the colour changes.
        val glassBackground = watchGlassBackground()
        val headerBrush = remember(glassBackground) { GlassTopAppBarDefaults.bandBrush(glassBackground) }
        // The blur backdrop needs hardware acceleration and runtime shader support; when either is
        // missing the backdrop is null and every consumer falls back to a flat look.
        val contentBackdrop = if (LocalView.current.isHardwareAccelerated && isRuntimeShaderSupported()) {
            rememberLayerBackdrop(backgroundColor = glassBackground)
        } else {
            null
        }
        // The scaffold's inner padding carries the bar heights; screenContent splits it into
        // horizontal pager padding and vertical list padding.
        Scaffold(
            topBar = {
                topBar(
                    pagerState,
                    overviewScrollBehavior,
                    syncScrollBehavior,
                    healthScrollBehavior,
                    this@MainActivity,
                    contentBackdrop,
                    headerBrush
                )
            },
            bottomBar = {
                navigation(contentBackdrop, pagerState, coroutineScope)
            },
            containerColor = glassBackground
        ) { padding ->
            screenContent(
                pagerState,
                contentBackdrop,
                glassBackground,
                overviewScrollBehavior,
                syncScrollBehavior,
                healthScrollBehavior,
                overviewListState,
                syncListState,
                healthListState,
                connectionState,
                connection,
                watchPackageTrusted,
                watchPackageInScope,
                samsungWatchInstalled,
                watchUniteInstalled,
                clockInstalled,
                expandedGroups,
                controls,
                alarmSyncReady,
                alarmsEnabled,
                watchReady,
                pluginSmsPermissions,
                xiaomiMessagesDefault,
                calendarReadPermission,
                calendarWritePermission,
                calendarSyncEnabled,
                calendarPackageTrusted,
                calendarPackageInScope,
                calendarStoragePermissions,
                xiaomiShifts,
                hypermodesInstalled,
                bedtime,
                routinesAvailable,
                routinesHostStatus,
                modes,
                automations,
                deskClockInScope,
                deskClockTrusted,
                hypermodesDndAccess,
                notesInstalled,
                cameraTrusted,
                cameraInScope,
                cameraBluetoothPermission,
                pluginBluetoothPermission,
                weatherInstalled,
                recorderInstalled,
                miHealthInstalled,
                miHealthInScope,
                miHealthReady,
                samsungHealthTrusted,
                samsungHealthInScope,
                samsungHealthInstalled,
                samsungHealthMonitorInstalled,
                healthMonitorInScope,
                coroutineScope,
                runtime,
                padding
            )
        }
    }

    /**
     * Holds the expand and collapse helper for groups; it works only on the MutableState it is
     * given.
     */
    companion object {
        /**
         * Adds the id if absent and removes it if present. Example: with [7], toggling 7 gives []
         * and toggling 9 gives [7, 9].
         */
        fun toggleCategory(categoriesState: MutableState<ArrayList<Int>>, category: Int) {
            // A fresh copy is needed because mutating the held list in place would leave the same
            // object in the state, which still equals itself, so no recomposition would happen.
            val current = ArrayList(categoriesState.value)
            // ArrayList.remove here takes the element, not an index, since Kotlin uses removeAt
            // for indices.
            if (current.contains(category)) current.remove(category) else current.add(category)
            setCategories(categoriesState, current)
        }
        /**
         * Replacing the whole value is what notifies Compose readers of expandedGroups.
         */
        private fun setCategories(state: MutableState<ArrayList<Int>>, categories: ArrayList<Int>) { state.value = categories }
    }
    /**
     * Both helpers return the held object itself, not a copy.
     */
    private fun currentCategories(state: MutableState<ArrayList<Int>>): ArrayList<Int> = state.value
    private fun currentStatus(state: MutableState<RuntimeStatus>): RuntimeStatus = state.value

    /**
     * Builds the glass top bar for whichever page is current; the bar collapses with that page's
     * scroll behavior.
     */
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
        // Any page index other than 0 or 1 maps to the health page, matching the pager's page
        // count of 3.
        val scrollBehavior = when (page) { 0 -> scrollBehaviorOverview; 1 -> scrollBehaviorSync; else -> scrollBehaviorHealth }
        val topBarTitle = when (page) { 0 -> activity.getString(R.string.app_name); 1 -> activity.getString(R.string.tab_sync); else -> activity.getString(R.string.health) }
        // Glass is enabled only when a backdrop exists, so devices without shader support get a
        // plain bar.
        GlassTopAppBar(topBarTitle, glassEnabled = backdrop != null, scrollBehavior = scrollBehavior, backdrop = backdrop, backdropBrush = backdropColor)
    }

    /**
     * The selected tab mirrors pagerState.currentPage, so swiping the pager also moves the
     * selection.
     */
    @Composable
    fun navigation(backdrop: LayerBackdrop?, pagerState: PagerState, scope: kotlinx.coroutines.CoroutineScope) {
        WatchGlassNavigation(backdrop = backdrop, selected = pagerState.currentPage, onSelected = { page -> navigateToPage(scope, pagerState, page) })
    }

    /**
     * scrollToPage is a suspend call, so it needs a coroutine; it jumps directly to the page
     * without animating through the pages between.
     */
    private fun navigateToPage(scope: kotlinx.coroutines.CoroutineScope, pagerState: PagerState, page: Int) {
        scope.launch {
            pagerState.scrollToPage(page)
        }
    }

    /**
     * Lays out the pager and one LazyColumn per page; every flag is only passed through to
     * screenItems.
     */
    @Composable
    private fun screenContent(
        pagerState: PagerState,
        backdrop: LayerBackdrop?,
        contentBackdropColor: Color,
        scrollBehaviorOverview: ScrollBehavior,
        scrollBehaviorSync: ScrollBehavior,
        scrollBehaviorHealth: ScrollBehavior,
        overviewListState: LazyListState,
        syncListState: LazyListState,
        healthListState: LazyListState,
        connection: WatchConnection,
        binding: FrameworkConnection.Binding?,
        watchPackageTrusted: Boolean,
        watchPackageInScope: Boolean,
        samsungWatchInstalled: PackageInfo?,
        watchUniteInstalled: PackageInfo?,
        clockInstalled: PackageInfo?,
        expandedGroups: MutableState<ArrayList<Int>>,
        preferences: SharedPreferences?,
        alarmSyncReady: Boolean,
        alarmsEnabled: Boolean,
        watchReady: Boolean,
        pluginSmsPermissions: Boolean,
        xiaomiMessagesDefault: Boolean,
        calendarReadPermission: Boolean,
        calendarWritePermission: Boolean,
        calendarSyncEnabled: Boolean,
        calendarPackageTrusted: Boolean,
        calendarPackageInScope: Boolean,
        calendarStoragePermissions: Boolean,
        xiaomiShifts: Boolean,
        hypermodesInstalled: Boolean,
        bedtime: Boolean,
        routinesAvailable: Boolean,
        routinesHostStatus: Config.RoutinesHostStatus,
        modes: Boolean,
        automations: Boolean,
        deskClockInScope: Boolean,
        deskClockTrusted: Boolean,
        hypermodesDndAccess: Boolean,
        notesInstalled: PackageInfo?,
        cameraTrusted: Boolean,
        cameraInScope: Boolean,
        cameraBluetoothPermission: Boolean,
        pluginBluetoothPermission: Boolean,
        weatherInstalled: PackageInfo?,
        recorderInstalled: PackageInfo?,
        miHealthInstalled: PackageInfo?,
        miHealthInScope: Boolean,
        miHealthReady: Boolean,
        samsungHealthTrusted: Boolean,
        samsungHealthInScope: Boolean,
        samsungHealthInstalled: PackageInfo?,
        samsungHealthMonitorInstalled: PackageInfo?,
        healthMonitorInScope: Boolean,
        coroutineScope: kotlinx.coroutines.CoroutineScope,
        statusState: MutableState<RuntimeStatus>,
        innerPadding: PaddingValues,
    ) {
        // Needed to turn the scaffold padding into start and end values that respect right-to-left
        // layouts.
        val pageLayoutDirection = LocalLayoutDirection.current
        // The modifier order matters: layerBackdrop records the pager content so the bars can blur
        // it, then the glass background and horizontal padding follow.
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
            // Each page gets its own list state, so scroll positions are kept per page while
            // paging.
            val listState = when (page) { 0 -> overviewListState; 1 -> syncListState; else -> healthListState }
            // Top and bottom bar heights go into contentPadding rather than the pager, so items
            // scroll under the translucent bars. Example: a 100dp top inset starts the first item
            // at 104dp.
            LazyColumn(
                modifier = Modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection),
                state = listState,
                contentPadding = PaddingValues(start = 18.dp, top = innerPadding.calculateTopPadding() + 4.dp, end = 18.dp, bottom = innerPadding.calculateBottomPadding() + 20.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A new ToggleCategory6 is built around expandedGroups on each page composition
                // and passed as the (Int) -> Unit callback that ExpandableGroup calls with a title
                // id.
                screenItems(
                    page = page,
                    connection = connection,
                    binding = binding,
                    watchPackageTrusted = watchPackageTrusted,
                    watchPackageInScope = watchPackageInScope,
                    samsungWatchInstalled = samsungWatchInstalled,
                    watchUniteInstalled = watchUniteInstalled,
                    clockInstalled = clockInstalled,
                    statusState = statusState,
                    expandedGroups = expandedGroups,
                    toggleGroup = ToggleCategory6(expandedGroups),
                    preferences = preferences,
                    alarmSyncReady = alarmSyncReady,
                    alarmsEnabled = alarmsEnabled,
                    watchReady = watchReady,
                    pluginSmsPermissions = pluginSmsPermissions,
                    xiaomiMessagesDefault = xiaomiMessagesDefault,
                    calendarReadPermission = calendarReadPermission,
                    calendarWritePermission = calendarWritePermission,
                    calendarSyncEnabled = calendarSyncEnabled,
                    calendarPackageTrusted = calendarPackageTrusted,
                    calendarPackageInScope = calendarPackageInScope,
                    calendarStoragePermissions = calendarStoragePermissions,
                    xiaomiShifts = xiaomiShifts,
                    hypermodesInstalled = hypermodesInstalled,
                    bedtime = bedtime,
                    routinesAvailable = routinesAvailable,
                    routinesHostStatus = routinesHostStatus,
                    modes = modes,
                    automations = automations,
                    deskClockInScope = deskClockInScope,
                    deskClockTrusted = deskClockTrusted,
                    hypermodesDndAccess = hypermodesDndAccess,
                    notesInstalled = notesInstalled,
                    cameraTrusted = cameraTrusted,
                    cameraInScope = cameraInScope,
                    cameraBluetoothPermission = cameraBluetoothPermission,
                    pluginBluetoothPermission = pluginBluetoothPermission,
                    weatherInstalled = weatherInstalled,
                    recorderInstalled = recorderInstalled,
                    miHealthInstalled = miHealthInstalled,
                    miHealthInScope = miHealthInScope,
                    miHealthReady = miHealthReady,
                    samsungHealthTrusted = samsungHealthTrusted,
                    samsungHealthInScope = samsungHealthInScope,
                    samsungHealthInstalled = samsungHealthInstalled,
                    samsungHealthMonitorInstalled = samsungHealthMonitorInstalled,
                    healthMonitorInScope = healthMonitorInScope,
                    pagerState = pagerState,
                    scope = coroutineScope,
                )
            }
        }
    }

    // Page 0 shows the setup and recent state, page 1 the sync features, any other page the health settings.
    private fun LazyListScope.screenItems(
        page: Int,
        connection: WatchConnection,
        binding: FrameworkConnection.Binding?,
        watchPackageTrusted: Boolean,
        watchPackageInScope: Boolean,
        samsungWatchInstalled: PackageInfo?,
        watchUniteInstalled: PackageInfo?,
        clockInstalled: PackageInfo?,
        statusState: MutableState<RuntimeStatus>,
        expandedGroups: MutableState<ArrayList<Int>>,
        toggleGroup: (Int) -> Unit,
        preferences: SharedPreferences?,
        alarmSyncReady: Boolean,
        alarmsEnabled: Boolean,
        watchReady: Boolean,
        pluginSmsPermissions: Boolean,
        xiaomiMessagesDefault: Boolean,
        calendarReadPermission: Boolean,
        calendarWritePermission: Boolean,
        calendarSyncEnabled: Boolean,
        calendarPackageTrusted: Boolean,
        calendarPackageInScope: Boolean,
        calendarStoragePermissions: Boolean,
        xiaomiShifts: Boolean,
        hypermodesInstalled: Boolean,
        bedtime: Boolean,
        routinesAvailable: Boolean,
        routinesHostStatus: Config.RoutinesHostStatus,
        modes: Boolean,
        automations: Boolean,
        deskClockInScope: Boolean,
        deskClockTrusted: Boolean,
        hypermodesDndAccess: Boolean,
        notesInstalled: PackageInfo?,
        cameraTrusted: Boolean,
        cameraInScope: Boolean,
        cameraBluetoothPermission: Boolean,
        pluginBluetoothPermission: Boolean,
        weatherInstalled: PackageInfo?,
        recorderInstalled: PackageInfo?,
        miHealthInstalled: PackageInfo?,
        miHealthInScope: Boolean,
        miHealthReady: Boolean,
        pagerState: PagerState,
        samsungHealthTrusted: Boolean,
        samsungHealthInScope: Boolean,
        samsungHealthInstalled: PackageInfo?,
        samsungHealthMonitorInstalled: PackageInfo?,
        healthMonitorInScope: Boolean,
        scope: CoroutineScope,
    ) {
        // Each page emits keyed items, so the keys stay stable as rows appear and disappear on
        // recomposition.
        when (page) {
            0 -> {
                item(key = "connection") { connectionItem(connection) }
                // The property revision is passed as an argument so PairingHealth's remember
                // blocks re-run on each bump.
                item(key = "pairing_health") { PairingHealth(binding, revision) }
                item(key = "requirements") {
                    SettingsGroup(getString(R.string.section_module)) {
                        // Without a binding the row offers setup; with one, the title shows
                        // binding.api. Clicking always goes to openManager.
                        ArrowPreference(
                            title = if (binding == null) getString(R.string.lsposed_setup) else getString(R.string.lsposed_version, binding.api),
                            summary = if (binding == null) getString(R.string.enable_module) else getString(R.string.module_connected),
                            onClick = { openManager() },
                        )
                        // The first true branch wins. Example: trusted but not scoped asks for
                        // scope; installed but untrusted asks for the original app; not installed
                        // but the unified package present reports that instead.
                        ArrowPreference(
                            title = getString(R.string.watch_plugin),
                            summary = when {
                                // Only reached when trusted and scoped; a null versionName shows
                                // as an empty string.
                                watchPackageTrusted && watchPackageInScope -> getString(R.string.version_scope, samsungWatchInstalled?.versionName.orEmpty())
                                watchPackageTrusted -> getString(R.string.enable_watch_scope)
                                samsungWatchInstalled != null -> getString(R.string.original_app_required)
                                watchUniteInstalled != null -> getString(R.string.unified_detected)
                                else -> getString(R.string.pair_to_install)
                            },
                            onClick = { openApp("com.samsung.wearable.watch7plugin", "com.samsung.android.app.watchmanager") },
                        )
                        // Shown only while that clock package is installed, since its presence
                        // also keeps alarmSyncReady false.
                        if (clockInstalled != null) {
                            BasicComponent(title = getString(R.string.samsung_clock_detected), summary = getString(R.string.samsung_clock_summary))
                        }
                    }
                }
                // Read once while the list is built to decide whether the recent item exists at
                // all; inside the item each row reads statusState.value again.
                val status = statusState.value
                // The group appears only if at least one of the four fields has a value; an
                // all-null status hides it.
                if (status.clock != null || status.watch != null || status.modes != null || status.sleep != null) {
                    item(key = "recent") {
                        SettingsGroup(getString(R.string.section_recent)) {
                            statusState.value.clock?.let { BasicComponent(title = getString(R.string.xiaomi_clock), summary = it) }
                            statusState.value.watch?.let { BasicComponent(title = getString(R.string.alarm_bridge), summary = it) }
                            statusState.value.modes?.let { BasicComponent(title = getString(R.string.dnd), summary = it) }
                            statusState.value.sleep?.let { BasicComponent(title = getString(R.string.sleep_schedule), summary = it) }
                        }
                    }
                }
            }
            1 -> {
                item(key = "clock") {
                    // The title resource id doubles as the expand id, and the CLOCK category gives
                    // the header its master switch.
                    ExpandableGroup(R.string.clock, getString(R.string.clock_summary), expandedGroups.value, toggleGroup, Config.SyncCategory.CLOCK, preferences) {
                        // Each Feature row disables itself when the CLOCK category is off,
                        // regardless of the readiness flag.
                        Feature(preferences, "alarms", getString(R.string.alarm_list), getString(R.string.alarm_list_summary), alarmSyncReady)
                        // Alarm alerts also require the alarm list switch itself to be on.
                        Feature(preferences, "alarm_controls", getString(R.string.alarm_alerts), getString(R.string.alarm_alerts_summary), alarmSyncReady && alarmsEnabled)
                        Feature(preferences, "timers", getString(R.string.timer_alerts), getString(R.string.timer_alerts_summary), alarmSyncReady)
                        // masterKey true makes this row default to on, and it needs only
                        // watchReady rather than the full alarm setup.
                        Feature(preferences, "clock_mirror", getString(R.string.clock_mirror), getString(R.string.clock_mirror_summary), watchReady, true)
                        Feature(preferences, "bedtime", getString(R.string.bedtime_alarm), getString(R.string.bedtime_alarm_summary), alarmSyncReady)
                        // WorldClockBridge.isReady() is evaluated during composition, so a change
                        // there shows only on the next recomposition.
                        Feature(preferences, "world_clock", getString(R.string.world_clocks), getString(R.string.world_clocks_summary), alarmSyncReady && WorldClockBridge.isReady())
                    }
                }
                item(key = "messages") {
                    ExpandableGroup(R.string.messages, getString(R.string.messages_summary), expandedGroups.value, toggleGroup, Config.SyncCategory.MESSAGES, preferences) {
                        // Arguments bind by position: pluginSmsPermissions fills paired,
                        // watchReady fills notificationAccess and xiaomiMessagesDefault fills
                        // smsReady.
                        smsFeatures(preferences, pluginSmsPermissions, watchReady, xiaomiMessagesDefault)
                    }
                }
                item(key = "calendar") {
                    ExpandableGroup(R.string.calendar, getString(R.string.calendar_summary), expandedGroups.value, toggleGroup, Config.SyncCategory.CALENDAR, preferences) {
                        // Positional mapping: calendarReadPermission→paired,
                        // watchReady→notificationAccess, calendarWritePermission→calendarReady,
                        // calendarSyncEnabled→calendarEventWritesEnabled,
                        // calendarPackageTrusted→xiaomiShiftsBuild,
                        // calendarPackageInScope→calendarPermissionsGranted,
                        // calendarStoragePermissions→xiaomiCalendarReady,
                        // xiaomiShifts→xiaomiShiftAlertReady,
                        // watchPackageTrusted→showXiaomiCalendarApp.
                        calendarFeatures(
                            preferences, calendarReadPermission, watchReady, calendarWritePermission, calendarSyncEnabled, calendarPackageTrusted,
                            calendarPackageInScope, calendarStoragePermissions, xiaomiShifts, watchPackageTrusted,
                        )
                    }
                }
                item(key = "modes") {
                    ExpandableGroup(R.string.modes, getString(R.string.modes_summary), expandedGroups.value, toggleGroup, Config.SyncCategory.MODES, preferences) {
                        // Positional mapping: hypermodesInstalled→useSource,
                        // watchReady→secureSettingsGranted, bedtime→showSourceStatus,
                        // routinesAvailable→xposedActive, modes→hypersphereInstalled,
                        // automations→hypersphereAccessReady,
                        // watchPackageInScope→sleepScheduleSupported,
                        // deskClockInScope→hyperModesReady, watchPackageTrusted→sleepSourceReady,
                        // deskClockTrusted→sleepPermissionGranted,
                        // hypermodesDndAccess→notificationPolicyGranted.
                        hyperModesFeatures(
                            preferences, hypermodesInstalled, watchReady, bedtime, routinesAvailable, routinesHostStatus, modes, automations,
                            watchPackageInScope, deskClockInScope, watchPackageTrusted, deskClockTrusted, hypermodesDndAccess, statusState,
                        )
                    }
                }
                item(key = "alerts") {
                    ExpandableGroup(R.string.notifications, getString(R.string.notifications_summary), expandedGroups.value, toggleGroup, Config.SyncCategory.NOTIFICATIONS, preferences) {
                        // A plain info row with no switch; it only explains the group.
                        BasicComponent(title = getString(R.string.watch_alerts), summary = getString(R.string.watch_alerts_summary))
                        // masterKey true, so notes default to on whenever the watch is ready.
                        Feature(preferences, "notes", getString(R.string.notes), getString(R.string.notes_summary), watchReady, true)
                        val notesTrusted = Config.trustedForSync(notesInstalled, "com.miui.notes")
                        val notesScoped = binding?.scope?.contains("com.miui.notes") == true
                        val todosAvailable = watchReady && notesTrusted && notesScoped
                        // Read directly from the preferences, so this reflects the stored key even
                        // while the category master switch is off.
                        val todosOn = preferences != null && Config.enabled(preferences, "todos", false)
                        Feature(
                            preferences, "todos", getString(R.string.todos),
                            getString(when { !notesTrusted -> R.string.todos_unsupported; !notesScoped -> R.string.todos_scope; else -> R.string.todos_summary }),
                            todosAvailable,
                        )
                        Feature(preferences, "todo_writes", getString(R.string.todos_writes), getString(R.string.todos_writes_summary), todosAvailable && todosOn)
                        if (todosOn) {
                            ArrowPreference(
                                title = getString(R.string.todos_open_notes),
                                summary = getString(if (statusState.value.todosReady) R.string.todos_ready else R.string.todos_waiting),
                                onClick = { openApp("com.miui.notes") },
                            )
                        }
                    }
                }
                item(key = "camera") {
                    ExpandableGroup(R.string.camera_controller, getString(R.string.camera_controller_summary), expandedGroups.value, toggleGroup, Config.SyncCategory.CAMERA, preferences) {
                        // previewOn reads the stored key, so the status row below can show even
                        // when the preview switch is disabled.
                        val previewOn = preferences != null && Config.enabled(preferences, "camera_preview", false)
                        // Order of checks: camera build, then scope, then both Bluetooth
                        // permissions; anything else falls to the nearby-permission hint.
                        val previewSummary = getString(when {
                            !cameraTrusted -> R.string.camera_shutter_camera_build
                            !cameraInScope -> R.string.camera_shutter_scope
                            cameraBluetoothPermission && pluginBluetoothPermission -> R.string.camera_preview_summary
                            else -> R.string.camera_preview_nearby
                        })
                        // Preview needs all five conditions; losing any one disables the switch
                        // unless it is already stored on.
                        Feature(preferences, "camera_preview", getString(R.string.camera_preview), previewSummary, watchReady && cameraInScope && cameraTrusted && cameraBluetoothPermission && pluginBluetoothPermission)
                        // Offers the camera's own app settings only when that package lacks the
                        // nearby permission.
                        if (watchReady && cameraTrusted && !cameraBluetoothPermission) {
                            ArrowPreference(title = getString(R.string.camera_nearby_settings), onClick = { openPackageSettings("com.android.camera") })
                        }
                        // Same shortcut for the plugin's permission; both rows can show at once.
                        if (watchReady && !pluginBluetoothPermission) {
                            ArrowPreference(title = getString(R.string.camera_plugin_nearby_settings), onClick = { openPluginSettings() })
                        }
                        // Maps the reported preview stage to text; a null or unknown value shows
                        // as waiting for the watch.
                        if (previewOn) {
                            BasicComponent(
                                title = getString(R.string.camera_preview_status),
                                summary = getString(when (statusState.value.cameraPreview) {
                                    "failed" -> R.string.camera_preview_failed
                                    "pairing" -> R.string.camera_preview_pairing
                                    "streaming" -> R.string.camera_preview_streaming
                                    "waiting" -> R.string.camera_preview_waiting_phone
                                    else -> R.string.camera_preview_waiting_watch
                                }),
                            )
                        }
                        // Opening the camera needs only a ready watch and a trusted camera build,
                        // not scope or Bluetooth.
                        Feature(
                            preferences, "camera_open", getString(R.string.camera_open),
                            if (cameraTrusted) getString(R.string.camera_open_summary) else getString(R.string.camera_shutter_camera_build),
                            watchReady && cameraTrusted,
                        )
                        // Same priority as the preview summary minus the Bluetooth step.
                        val shutterSummary = when {
                            !cameraTrusted -> getString(R.string.camera_shutter_camera_build)
                            !cameraInScope -> getString(R.string.camera_shutter_scope)
                            else -> getString(R.string.camera_shutter_summary)
                        }
                        Feature(preferences, "camera_shutter", getString(R.string.camera_shutter), shutterSummary, watchReady && cameraInScope && cameraTrusted)
                        // The probe needs only watchReady; its status rows below need the key
                        // switched on as well.
                        Feature(preferences, "camera_probe", getString(R.string.camera_probe), getString(R.string.camera_probe_summary), watchReady)
                        val probeOn = preferences != null && Config.enabled(preferences, "camera_probe", false)
                        if (watchReady && probeOn) {
                            // The polite live region makes screen readers announce probe stage
                            // changes without interrupting.
                            BasicComponent(
                                modifier = Modifier.semantics { liveRegion = LiveRegionMode.Polite },
                                title = getString(R.string.camera_probe_status),
                                summary = cameraStatus(statusState.value),
                            )
                            // A phone gate report takes precedence; the advertised notice shows
                            // only with preview on and a bt_enabled gate.
                            if (statusState.value.cameraGate == "unsupported_phone") {
                                BasicComponent(title = getString(R.string.camera_probe_phone_gate))
                            } else if (previewOn && statusState.value.cameraGate == "bt_enabled") {
                                BasicComponent(title = getString(R.string.camera_preview_advertised))
                            }
                        }
                    }
                }
                item(key = "system_apps") {
                    // Weather and recorder rows live in their own composable, which builds its own
                    // toggle from expandedGroups.
                    systemAppsItem(expandedGroups, preferences, weatherInstalled, watchPackageTrusted, watchPackageInScope, recorderInstalled, binding, watchReady, statusState)
                }
                item(key = "stock_sync") {
                    // No category is passed, so this group only expands and has no master switch.
                    ExpandableGroup(R.string.stock_sync, getString(R.string.stock_sync_summary), expandedGroups.value, toggleGroup) {
                        BasicComponent(title = getString(R.string.stock_phone), summary = getString(R.string.stock_phone_summary))
                        BasicComponent(title = getString(R.string.stock_media), summary = getString(R.string.stock_media_summary))
                        // Tries the manager app first, then the plugin, the reverse of the
                        // overview row.
                        ArrowPreference(
                            title = getString(R.string.open_wearable),
                            onClick = { openApp("com.samsung.android.app.watchmanager", "com.samsung.wearable.watch7plugin") },
                        )
                    }
                }
            }
            else -> {
                // Health page: the data bridge and scale export share one group.
                item(key = "xiaomi_health") {
                    SettingsGroup(getString(R.string.health_data_section)) {
                        ArrowPreference(
                            title = getString(R.string.xiaomi_health_app),
                            summary = when {
                                // A missing package is checked first. Later branches can then use
                                // miHealthInstalled as non-null.
                                miHealthInstalled == null -> getString(R.string.package_missing)
                                // trustedForSync runs only for an installed package; an untrusted
                                // one asks for the original app before scope is considered.
                                !Config.trustedForSync(miHealthInstalled, "com.mi.health") -> getString(R.string.original_app_required)
                                !miHealthInScope -> getString(R.string.xiaomi_health_scope)
                                else -> getString(R.string.version_scope, miHealthInstalled.versionName.orEmpty())
                            },
                            onClick = { openApp("com.mi.health") },
                        )
                        // Enabled only with miHealthReady, which needs both trust and scope.
                        Feature(preferences, "xiaomi_health_indicator", getString(R.string.xiaomi_health_indicator), getString(R.string.xiaomi_health_indicator_summary), miHealthReady)
                        // Reuses the watch connection title and detail so the health page shows
                        // the link state too.
                        BasicComponent(title = connection.title, summary = connection.detail)
                        // settledPage changes only after a swipe finishes, so status polling is
                        // told the page is visible once it rests on screen.
                        val visible = pagerState.settledPage == page
                        // The source side counts as linked only when its package is both trusted
                        // and scoped.
                        val linked = samsungHealthTrusted && samsungHealthInScope
                        HealthDataSettings(preferences, miHealthReady, linked, visible)
                        ScaleExportSettings(preferences, miHealthReady, linked, visible)
                    }
                }
                item(key = "samsung_health_tweaks") {
                    ExpandableGroup(R.string.samsung_health_tweaks, getString(R.string.samsung_health_tweaks_summary), expandedGroups.value, toggleGroup, Config.SyncCategory.SAMSUNG_HEALTH, preferences) {
                        // Receives this@item as the LazyItemScope and the Screen coroutine scope
                        // used for the restart action.
                        samsungHealthTweaks(samsungHealthInstalled, preferences, samsungHealthMonitorInstalled, healthMonitorInScope, samsungHealthTrusted, samsungHealthInScope, this@item, scope)
                    }
                }
                // The group reads the binding's scope for the system UI route.
                item(key = "extend_unlock") { ExtendUnlockGroup(binding) }
            }
        }
    }

    /**
     * onCheck calls checkSetup without keepMessage, so a manual check replaces any earlier message
     * with setup_refreshed.
     */
    @Composable
    private fun connectionItem(connection: WatchConnection) {
        // The summary comes from message on each composition, separate from the connection
        // status passed in.
        ConnectionCard(
            connection = connection,
            message = message,
            onCheck = { checkSetup() },
        )
    }

    /**
     * Two rows: a native SMS switch needing both gates, and a mirrored messages switch defaulting
     * to on.
     */
    @Composable
    private fun smsFeatures(
        prefs: SharedPreferences?,
        paired: Boolean,
        notificationAccess: Boolean,
        smsReady: Boolean,
    ) {
        // Summary follows paired only; the switch itself needs notificationAccess and smsReady
        // together.
        Feature(
            prefs = prefs,
            key = "native_sms",
            title = getString(R.string.native_sms),
            summary = if (paired) getString(R.string.native_sms_summary) else getString(R.string.native_sms_setup),
            enabled = notificationAccess && smsReady,
        )

        // masterKey true means an unwritten key shows as on, gated only by notificationAccess.
        Feature(
            prefs = prefs,
            key = "messages",
            title = getString(R.string.mirrored_messages),
            summary = getString(R.string.mirrored_messages_summary),
            enabled = notificationAccess,
            masterKey = true,
        )
    }

    /**
     * Calendar rows; the shift rows chain their conditions so each one needs the ones before it.
     */
    @Composable
    private fun calendarFeatures(
        prefs: SharedPreferences?,
        paired: Boolean,
        notificationAccess: Boolean,
        calendarReady: Boolean,
        calendarEventWritesEnabled: Boolean,
        xiaomiShiftsBuild: Boolean,
        calendarPermissionsGranted: Boolean,
        xiaomiCalendarReady: Boolean,
        xiaomiShiftAlertReady: Boolean,
        showXiaomiCalendarApp: Boolean,
    ) {
        // masterKey true matches the default of true that Screen uses when deriving
        // calendarSyncEnabled.
        Feature(
            prefs = prefs,
            key = "calendar_events",
            title = getString(R.string.events),
            summary = if (paired) getString(R.string.events_summary) else getString(R.string.events_setup),
            enabled = notificationAccess,
            masterKey = true,
        )

        // Watch edits need the write permission and the events switch already on.
        Feature(
            prefs = prefs,
            key = "calendar_event_writes",
            title = getString(R.string.watch_edits),
            summary = getString(R.string.watch_edits_summary),
            enabled = notificationAccess && calendarReady && calendarEventWritesEnabled,
            masterKey = true,
        )

        // All six conditions must hold; the alert row below adds one more on top of this.
        val xiaomiShiftsReady = notificationAccess &&
            paired &&
            calendarEventWritesEnabled &&
            xiaomiShiftsBuild &&
            calendarPermissionsGranted &&
            xiaomiCalendarReady
        // The summary explains only four of the six conditions; with paired or notificationAccess
        // false the plain summary shows on a disabled switch.
        Feature(
            prefs = prefs,
            key = "xiaomi_shifts",
            title = getString(R.string.xiaomi_shifts),
            summary = getString(
                when {
                    // Checked in this order, so a missing build is reported before permissions or
                    // the events switch.
                    !xiaomiShiftsBuild -> R.string.xiaomi_shifts_build
                    !calendarPermissionsGranted -> R.string.xiaomi_shifts_scope
                    !xiaomiCalendarReady -> R.string.xiaomi_shifts_permissions
                    !calendarEventWritesEnabled -> R.string.xiaomi_shifts_events
                    else -> R.string.xiaomi_shifts_summary
                },
            ),
            enabled = xiaomiShiftsReady,
        )

        // Alerts require the full shift readiness plus the alert flag.
        Feature(
            prefs = prefs,
            key = "xiaomi_shift_alerts",
            title = getString(R.string.xiaomi_shift_alerts),
            summary = getString(R.string.xiaomi_shift_alerts_summary),
            enabled = xiaomiShiftsReady && xiaomiShiftAlertReady,
        )

        // Example: build true and calendar ready but alert flag false shows no row; calendar not
        // ready shows the permissions action, which opens the calendar's app settings.
        if (xiaomiShiftsBuild && (xiaomiShiftAlertReady || !xiaomiCalendarReady)) {
            ArrowPreference(
                title = getString(
                    if (xiaomiCalendarReady) R.string.xiaomi_shifts_open
                    else R.string.xiaomi_shifts_permissions_action,
                ),
                onClick = {
                    if (xiaomiCalendarReady) openApp("com.android.calendar")
                    else openPackageSettings("com.android.calendar")
                },
            )
        }

        // Mirrored events default to on and need only notificationAccess.
        Feature(
            prefs = prefs,
            key = "calendar",
            title = getString(R.string.mirrored_events),
            summary = getString(R.string.mirrored_events_summary),
            enabled = notificationAccess,
            masterKey = true,
        )

        // The permissions shortcut opens the plugin's app settings when paired is false.
        if (showXiaomiCalendarApp && !paired) {
            ArrowPreference(
                title = getString(R.string.calendar_permissions),
                onClick = { openPluginSettings() },
            )
        }
    }

    /**
     * Sleep, modes and automation rows plus two status rows built from the shared RuntimeStatus;
     * the modes and automations switches share one enable rule.
     */
    @Composable
    private fun hyperModesFeatures(
        prefs: SharedPreferences?,
        useSource: Boolean,
        secureSettingsGranted: Boolean,
        showSourceStatus: Boolean,
        xposedActive: Boolean,
        hostStatus: Config.RoutinesHostStatus,
        hypersphereInstalled: Boolean,
        hypersphereAccessReady: Boolean,
        sleepScheduleSupported: Boolean,
        hyperModesReady: Boolean,
        sleepSourceReady: Boolean,
        sleepPermissionGranted: Boolean,
        notificationPolicyGranted: Boolean,
        statusState: MutableState<RuntimeStatus>,
    ) {
        // Read through the state on every access so changes recompose this block
        val status by statusState

        // The sleep switch needs both secureSettingsGranted and useSource; the summary says only
        // whether the source is present.
        Feature(
            prefs = prefs,
            key = "hypermodes_bedtime",
            title = getString(R.string.hypermodes_sleep),
            summary = getString(
                if (useSource) R.string.hypermodes_sleep_summary
                else R.string.hypermodes_missing,
            ),
            enabled = secureSettingsGranted && useSource,
        )
        // The status row appears only when showSourceStatus is true, and its title moves from
        // waiting for source to sent, idle or waiting for watch.
        if (showSourceStatus) {
            val hyperModes = status.hyperModes
            BasicComponent(
                title = getString(
                    when {
                        // A null snapshot wins over any status string, so no snapshot always reads
                        // as waiting for source.
                        hyperModes == null -> R.string.hypermodes_waiting_source
                        status.hyperModesStatus == "ready" -> R.string.hypermodes_sent
                        status.hyperModesStatus == "idle" -> R.string.hypermodes_idle
                        else -> R.string.hypermodes_waiting_watch
                    },
                ),
                summary = hyperModes?.let { modes ->
                    val modeCount = resources.getQuantityString(R.plurals.hypermodes_mode_count, modes.modeCount(), modes.modeCount())
                    // A negative enabledRoutines() means no routine count. Example: 3 modes and 2
                    // routines give the combined text; 3 modes and -1 give only the mode count.
                    if (modes.enabledRoutines() >= 0) {
                        val routines = resources.getQuantityString(
                            R.plurals.hypermodes_routine_count,
                            modes.enabledRoutines(),
                            modes.enabledRoutines(),
                        )
                        getString(R.string.hypermodes_source_counts, modeCount, routines)
                    } else {
                        modeCount
                    }
                },
            )
        }
        // First match wins. Example: useSource true, xposedActive false, hostStatus
        // SIGNATURE_MISMATCH gives the signature text.
        Feature(
            prefs = prefs,
            key = "hypermodes_modes",
            title = getString(R.string.hypermodes_modes),
            summary = getString(
                when {
                    !useSource -> R.string.hypermodes_missing
                    xposedActive -> R.string.hypermodes_modes_summary
                    hostStatus == Config.RoutinesHostStatus.ABSENT -> R.string.hypermodes_automations_host_missing
                    hostStatus == Config.RoutinesHostStatus.UNVERIFIED -> R.string.hypermodes_automations_host_unverified
                    hostStatus == Config.RoutinesHostStatus.SIGNATURE_MISMATCH -> R.string.hypermodes_automations_signature_mismatch
                    else -> R.string.hypermodes_modes_unavailable
                },
            ),
            enabled = useSource && xposedActive,
        )

        // Same branch order as the modes row; only the fallback string differs.
        Feature(
            prefs = prefs,
            key = "hypermodes_automations",
            title = getString(R.string.hypermodes_automations),
            summary = getString(
                when {
                    !useSource -> R.string.hypermodes_missing
                    xposedActive -> R.string.hypermodes_automations_summary
                    hostStatus == Config.RoutinesHostStatus.ABSENT -> R.string.hypermodes_automations_host_missing
                    hostStatus == Config.RoutinesHostStatus.UNVERIFIED -> R.string.hypermodes_automations_host_unverified
                    hostStatus == Config.RoutinesHostStatus.SIGNATURE_MISMATCH -> R.string.hypermodes_automations_signature_mismatch
                    else -> R.string.hypermodes_automations_transport_unavailable
                },
            ),
            enabled = useSource && xposedActive,
        )

        // Shown when either the modes or the automations flag is true, carrying the transport
        // status.
        if (hypersphereInstalled || hypersphereAccessReady) {
            val hyperModes = status.hyperModes
            BasicComponent(
                title = getString(
                    when {
                        // A host_unavailable status or an inactive xposedActive wins, then a
                        // missing snapshot or waiting_source, then ready; any other status reads
                        // as waiting for the watch.
                        !xposedActive ||
                            status.routinesTransportStatus == "host_unavailable" -> R.string.hypermodes_transport_host_unavailable
                        hyperModes == null ||
                            status.routinesTransportStatus == "waiting_source" -> R.string.hypermodes_waiting_source
                        status.routinesTransportStatus == "ready" -> R.string.hypermodes_transport_ready
                        else -> R.string.hypermodes_transport_waiting_watch
                    },
                ),
                summary = hyperModes?.let { modes ->
                    val modeCount = resources.getQuantityString(R.plurals.hypermodes_mode_count, modes.modeCount(), modes.modeCount())
                    if (modes.enabledRoutines() >= 0) {
                        val routines = resources.getQuantityString(
                            R.plurals.hypermodes_routine_count,
                            modes.enabledRoutines(),
                            modes.enabledRoutines(),
                        )
                        getString(R.string.hypermodes_source_counts, modeCount, routines)
                    } else {
                        modeCount
                    }
                },
            )
        }

        // The sleep schedule needs all four flags; the summary never changes.
        Feature(
            prefs = prefs,
            key = "sleep_schedule",
            title = getString(R.string.sleep_schedule),
            summary = getString(R.string.sleep_schedule_summary),
            enabled = sleepScheduleSupported &&
                hyperModesReady &&
                sleepSourceReady &&
                sleepPermissionGranted,
        )

        // DND sync needs both gates; saving it also updates the local allow_watch_dnd mirror in
        // saveSwitch.
        Feature(
            prefs = prefs,
            key = "dnd",
            title = getString(R.string.dnd_sync),
            summary = getString(R.string.dnd_summary),
            enabled = secureSettingsGranted && notificationPolicyGranted,
        )

        // Always shown; the click opens the system notification policy access screen, and the
        // result is picked up after resume.
        ArrowPreference(
            title = getString(R.string.dnd_access),
            summary = getString(
                if (notificationPolicyGranted) R.string.permission_granted
                else R.string.permission_grant,
            ),
            onClick = { openIntent(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)) },
        )
    }

    /**
     * Weather and recordings group; it builds its own toggle and reads runtime weather status.
     */
    @Composable
    private fun systemAppsItem(
        expandedGroups: MutableState<ArrayList<Int>>,
        preferences: SharedPreferences?,
        weatherApp: PackageInfo?,
        pluginTrusted: Boolean,
        pluginScoped: Boolean,
        recorderApp: PackageInfo?,
        binding: FrameworkConnection.Binding?,
        moduleReady: Boolean,
        statusState: MutableState<RuntimeStatus>,
    ) {
        // Weather and recordings reach the watch through the plugin, so both need the module ready.
        val frameworkAlive = moduleReady
        // Weather scope is read straight from the binding; a null binding counts as out of scope.
        val weatherInScope = binding?.scope?.contains("com.miui.weather2") == true
        val recordingsReady = frameworkAlive
        // Delegated read, so each use sees the current RuntimeStatus and recomposes on change.
        val runtimeStatus by statusState
        // CategoryToggle5 wraps the same expandedGroups state, and SYSTEM_APPS supplies the master
        // switch key.
        ExpandableGroup(
            R.string.system_apps,
            getString(R.string.system_apps_summary),
            expandedGroups.value,
            CategoryToggle5(expandedGroups),
            Config.SyncCategory.SYSTEM_APPS,
            preferences
        ) {
            // A null weatherApp is handed to trustedForSync like any other value.
            val weatherTrusted = Config.trustedForSync(weatherApp, "com.miui.weather2")
            val weatherOn = preferences != null && Config.enabled(preferences, "xiaomi_weather", false)
            // Untrusted shows the build text; trusted, ready and scoped shows the summary;
            // anything else shows the scope text, even when the module is not ready.
            Feature(
                preferences,
                "xiaomi_weather",
                getString(R.string.xiaomi_weather),
                getString(
                    if (!weatherTrusted) R.string.xiaomi_weather_build
                    else if (frameworkAlive && weatherInScope) R.string.xiaomi_weather_summary
                    else R.string.xiaomi_weather_scope
                ),
                weatherTrusted && frameworkAlive && weatherInScope
            )
            // Follows the stored key, so the weather status shows while the switch is on even if
            // disabled; an unknown status reads as waiting for the bridge.
            if (weatherOn) {
                BasicComponent(
                    title = getString(
                        when (runtimeStatus.weather) {
                            "weather_legacy_pending" -> R.string.weather_legacy_pending
                            "weather_preview_ready" -> R.string.weather_preview_ready
                            "waiting_forecast" -> R.string.weather_waiting_forecast
                            "weather_error" -> R.string.weather_transport_error
                            else -> R.string.weather_waiting_bridge
                        }
                    )
                )
            }
            // The recorder also needs trust, checked against its own package name.
            val recorderTrusted = Config.trustedForSync(recorderApp, "com.android.soundrecorder")
            // Without a binding, recordings always show as out of scope.
            val recorderInScope = binding?.scope?.contains("com.android.soundrecorder") == true
            // Needs readiness, trust and scope together; the summary checks trust before scope.
            Feature(
                preferences,
                "xiaomi_recordings",
                getString(R.string.xiaomi_recordings),
                getString(
                    if (!recorderTrusted) R.string.xiaomi_recordings_build
                    else if (!recorderInScope) R.string.xiaomi_recordings_scope
                    else R.string.xiaomi_recordings_summary
                ),
                recordingsReady && recorderTrusted && recorderInScope
            )
            // The open shortcut ignores recordingsReady; it needs trust, scope and the stored key
            // on.
            if (recorderTrusted && recorderInScope && preferences != null &&
                Config.enabled(preferences, "xiaomi_recordings", false)
            ) {
                ArrowPreference(
                    title = getString(R.string.xiaomi_recordings_open),
                    onClick = { openApp("com.android.soundrecorder") }
                )
            }
        }
    }

    /**
     * Health app tweaks: app link, monitor switch, region switches, country choice, bridge and
     * restart; most share the regionAvailable gate.
     */
    @Composable
    private fun samsungHealthTweaks(
        shealth: PackageInfo?,
        preferences: SharedPreferences?,
        shm: PackageInfo?,
        shmScoped: Boolean,
        shealthTrusted: Boolean,
        shealthInScope: Boolean,
        itemScope: LazyItemScope,
        scope: CoroutineScope,
    ) {
        // The summary falls back to package_missing when the app is absent or has no version name.
        ArrowPreference(
            title = getString(R.string.samsung_health_app),
            summary = shealth?.versionName ?: getString(R.string.package_missing),
            onClick = { openApp("com.sec.android.app.shealth") }
        )
        Feature(
            preferences,
            "shm",
            getString(R.string.shm),
            when {
                shm == null -> getString(R.string.shm_setup)
                // Config.signed compares shm against the fixed digest string; a null shm never
                // reaches this branch because the branch before it catches it.
                !Config.signed(shm, "34df0e7a9f1cf1892e45c056b4973cd81ccf148a4050d11aea4ac5a65f900a42") -> getString(R.string.shm_build)
                else -> getString(R.string.shm_summary)
            },
            Config.signed(shm, "34df0e7a9f1cf1892e45c056b4973cd81ccf148a4050d11aea4ac5a65f900a42") && shmScoped
        )
        // Every tweak below needs the app trusted and scoped.
        val regionAvailable = shealthTrusted && shealthInScope
        // Explains the first failing condition; because regionAvailable needs trust, the else
        // branch means trusted but not scoped.
        val unavailable = when {
            shealth == null -> getString(R.string.package_missing)
            !shealthTrusted -> getString(R.string.shealth_tweak_build)
            else -> getString(R.string.shealth_region_scope)
        }
        Feature(
            preferences,
            "shealth_dev_mode",
            getString(R.string.shealth_dev_mode),
            if (regionAvailable) getString(R.string.shealth_dev_mode_summary) else unavailable,
            regionAvailable
        )
        Feature(
            preferences,
            "shealth_region",
            getString(R.string.shealth_region),
            if (regionAvailable) getString(R.string.shealth_region_summary) else unavailable,
            regionAvailable
        )
        // The enum order defines the dropdown order, so an index from the dropdown maps straight
        // back into countries.
        val countries = SamsungHealthRegion.Country.entries
        // Country.from receives null when nothing is stored; its ordinal becomes the selected
        // index.
        val country = SamsungHealthRegion.Country.from(preferences?.getString("shealth_country", null))
        // The first configured locale names the countries in the user's language.
        val locale = resources.configuration.locales[0]
        // Each country's enum name is used as a region code and shown as its localised display
        // name; enabled only with the region switch already stored on.
        OverlayDropdownPreference(
            items = countries.map { Locale.Builder().setRegion(it.name).build().getDisplayCountry(locale) },
            selectedIndex = country.ordinal,
            title = getString(R.string.shealth_region_country),
            enabled = regionAvailable && preferences != null && preferences.getBoolean("shealth_region", false),
            onSelectedIndexChange = { index ->
                val saved = runCatching {
                    // commit writes synchronously; null preferences or an exception both end as
                    // false via getOrDefault.
                    preferences?.edit()?.putString("shealth_country", countries[index].name)?.commit() == true
                }.getOrDefault(false)
                message = if (saved) getString(R.string.shealth_region_saved)
                else getString(R.string.feature_save_failed, getString(R.string.shealth_region_country))
                if (saved) revision++
            }
        )
        Feature(
            preferences,
            "shealth_bridge",
            getString(R.string.shealth_bridge),
            if (regionAvailable) getString(R.string.shealth_bridge_summary) else unavailable,
            regionAvailable
        )
        // Keeps the restart action disabled until the restart has finished.
        var restarting by remember { mutableStateOf(false) }
        // restarting disables the action and changes its title until onDone runs at the end of the
        // restart.
        ArrowPreference(
            title = getString(if (restarting) R.string.shealth_restarting else R.string.shealth_restart_apply),
            summary = getString(R.string.shealth_restart_summary),
            onClick = {
                restarting = true
                restartSamsungHealth(scope) { restarting = false }
            },
            enabled = shealth != null && !restarting
        )
    }

    // Extend Unlock needs a screen lock, then opens through the system UI or Play Services directly.
    @Composable
    private fun ExtendUnlockGroup(binding: FrameworkConnection.Binding?) {
        // Re-checked on each revision so setting a screen lock in system settings shows after
        // resume.
        val lockSet = remember(revision) { ExtendUnlockSettings.screenLockSet(this) }
        // Also keyed on binding because the system UI route depends on the binding's scope.
        val viaSystemUi = remember(binding, revision) {
            ExtendUnlockSettings.canOpenViaSystemUi(this, binding?.scope?.contains("com.android.systemui") == true)
        }
        val direct = remember(revision) { ExtendUnlockSettings.canOpenDirectly(this) }
        // Only used to explain why the open row is disabled when neither route is available.
        val entry = remember(revision) { ExtendUnlockSettings.hasGoogleEntry(this) }
        SettingsGroup(getString(R.string.phone_security)) {
            BasicComponent(title = getString(R.string.extend_unlock), summary = getString(R.string.extend_unlock_summary))
            // The set-lock shortcut shows only without a screen lock; a failed open leaves a
            // message.
            if (!lockSet) {
                ArrowPreference(
                    title = getString(R.string.extend_unlock_set_lock),
                    summary = getString(R.string.extend_unlock_set_lock_summary),
                    onClick = {
                        if (!ExtendUnlockSettings.openScreenLockSettings(this)) message = getString(R.string.screen_unavailable)
                    },
                )
            }
            // Summary order: no lock, then null when either route works, then the scope hint, then
            // unavailable.
            ArrowPreference(
                title = getString(R.string.extend_unlock_open),
                summary = when {
                    !lockSet -> getString(R.string.extend_unlock_open_lock)
                    viaSystemUi || direct -> null
                    // The entry exists but only the system UI may open it.
                    entry -> getString(R.string.extend_unlock_scope_required)
                    else -> getString(R.string.extend_unlock_unavailable)
                },
                enabled = lockSet && (viaSystemUi || direct),
                onClick = {
                    val opened = if (viaSystemUi) ExtendUnlockSettings.openViaSystemUi(this) else ExtendUnlockSettings.openDirectly(this)
                    if (!opened) message = getString(R.string.screen_unavailable)
                },
            )
        }
    }

    /**
     * The stored metric selection; HealthExchange.ALL is used when none has been saved.
     */
    private fun healthMetricMask(): Int =
        local.getInt("health_metrics", HealthExchange.ALL)

    /**
     * Sends the stored mask when enabled and 0 otherwise; the Boolean result is ignored.
     */
    internal fun configureHealthData(enabled: Boolean) {
        val mask = if (enabled) healthMetricMask() else 0
        setHealthMask("health_configure", mask)
    }

    /**
     * Sends a mask to SyncProvider and returns true only if the provider both accepts it and
     * reports the same mask back.
     */
    private fun setHealthMask(
        method: String,
        mask: Int,
        authorize: Boolean = false,
        revoke: Boolean = false,
    ): Boolean {
        // Any exception from the provider call becomes null, and the function returns false.
        val response = runCatching {
            SyncProvider.call(
                this,
                method,
                null,
                Bundle().apply {
                    // The authorize and revoke flags ride along with the mask; both default to
                    // false.
                    putInt("mask", mask)
                    putBoolean("authorize", authorize)
                    putBoolean("revoke", revoke)
                },
            )
        }.getOrNull()
        // Example: requesting 3 and getting accepted with mask 1 returns false, so callers treat a
        // partial grant as failure.
        return response?.getBoolean("accepted") == true &&
            response.getInt("mask") == mask
    }

    /**
     * Saves one of the three health switches while keeping the provider's mask in step, ordering
     * the provider call and the commit so a failure never leaves extra data flowing.
     */
    private fun saveHealthSwitch(preferences: SharedPreferences, key: String, value: Boolean): Boolean {
        // An unwritten composition key defaults to true, matching scaleMask; the other two default
        // to false.
        val old = preferences.getBoolean(key, key == "xiaomi_scale_composition")
        val health = key == "xiaomi_health_data"
        val method = if (health) "health_configure" else "scale_configure"
        // oldMask is what the provider should currently hold: the stored metrics or 0 for health
        // data, or the current scale mask.
        val oldMask = when {
            health -> if (old) healthMetricMask() else 0
            else -> scaleMask(preferences)
        }
        // newMask is the mask after this change. Example: turning composition off with export on
        // gives 1 instead of 3.
        val newMask = when (key) {
            "xiaomi_health_data" -> if (value) healthMetricMask() else 0
            "xiaomi_scale_export" -> scaleMask(preferences, enabled = value)
            else -> scaleMask(preferences, composition = value)
        }
        // True when newMask drops a bit oldMask had. Example: old 3, new 1 gives 3 and 1 = 1,
        // which differs from 3, so it is true; old 0 to any new mask is false.
        val addsVendorScope = (oldMask and newMask) != oldMask
        // Switching health data or scale export off revokes; composition never revokes on its own.
        val revokesVendorScope = !value && key != "xiaomi_scale_composition"
        // A narrowed mask or a revoke is sent before the switch is saved, anything else after it.
        if ((addsVendorScope || revokesVendorScope) && !setHealthMask(method, newMask, revoke = revokesVendorScope)) return false
        // A failed commit after a successful narrowing returns false with the provider already
        // narrowed.
        if (!preferences.edit().putBoolean(key, value).commit()) return false
        // Authorization is requested only when switching health data or export on.
        val authorizeReceiver = value && key != "xiaomi_scale_composition"
        // Widening runs after the commit; if the provider refuses, the old value is written back
        // so the switch and the provider agree again.
        if (!addsVendorScope && !revokesVendorScope &&
            !setHealthMask(method, newMask, authorize = authorizeReceiver)
        ) {
            preferences.edit().putBoolean(key, old).commit()
            return false
        }
        return true
    }

    /**
     * Health data bridge switch plus per-metric switches and a polled status line, shown only
     * while the bridge is on and both sides are ready.
     */
    @Composable
    private fun HealthDataSettings(
        preferences: SharedPreferences?,
        targetReady: Boolean,
        sourceReady: Boolean,
        visible: Boolean,
    ) {
        // Keyed on revision so a save through saveSwitch, which ends in checkSetup, re-reads it.
        val enabled = remember(preferences, revision) { preferences?.getBoolean("xiaomi_health_data", false) == true }
        Feature(
            preferences,
            "xiaomi_health_data",
            getString(R.string.health_data_bridge),
            getString(
                when {
                    !targetReady -> R.string.health_target_unavailable
                    !sourceReady -> R.string.health_source_unavailable
                    else -> R.string.health_data_summary
                },
            ),
            targetReady && sourceReady,
        )
        // Nothing below renders unless the bridge is on and both sides are ready.
        if (!enabled || !targetReady || !sourceReady) return
        // Each successful metric change bumps revision, which re-reads this mask.
        val mask = remember(revision) { healthMetricMask() }
        // Six metric rows, each tied to its bit from metric.bit().
        listOf(
            HealthSamples.Metric.STEPS to R.string.health_steps,
            HealthSamples.Metric.HEART_RATE to R.string.health_heart,
            HealthSamples.Metric.SLEEP to R.string.health_sleep,
            HealthSamples.Metric.OXYGEN to R.string.health_oxygen,
            HealthSamples.Metric.CALORIES to R.string.health_calories,
            HealthSamples.Metric.EXERCISE to R.string.health_exercise,
        ).forEach { (metric, label) ->
            val metricLabel = getString(label)
            // A row is checked when its bit is set in the stored mask.
            SwitchPreference(
                title = metricLabel,
                checked = (mask and metric.bit()) != 0,
                onCheckedChange = { checked ->
                    val current = healthMetricMask()
                    val newMask = if (checked) current or metric.bit()
                        else current and metric.bit().inv()
                    val accepted = setHealthMask("health_configure", newMask)
                    if (!accepted || !local.edit().putInt("health_metrics", newMask).commit()) {
                        val oldMask = current
                        // Only a widened mask that was accepted but not saved is rolled back.
                        val widened = (newMask and oldMask) == oldMask
                        // Example: current 0b011 and checking bit 0b100 gives 0b111; if the
                        // provider accepted but the commit failed, 0b011 is sent back. Unchecking
                        // never sends a rollback.
                        if (accepted && widened) setHealthMask("health_configure", oldMask)
                        message = getString(R.string.feature_save_failed, getString(label))
                    } else {
                        // Only a full success bumps revision, so a failed tap leaves the switch
                        // showing the stored mask.
                        revision++
                    }
                },
            )
        }
        // Holds the latest status bundle from the poll; null until the first result arrives.
        val result = remember { mutableStateOf<android.os.Bundle?>(null) }
        // Restarts the poll whenever visibility flips, passing the new flag along with the result
        // holder.
        LaunchedEffect(visible) { pollHealthDataStatus(visible, this@MainActivity, result) }
        val bundle = result.value
        val status = bundle?.getString("status")
        // A null bundle gives 0; Bundle.getInt also gives 0 for a missing key.
        val count = bundle?.getInt("written") ?: 0
        // Unknown or null statuses fall to the generic waiting text.
        val summary = when (status) {
            "pending" -> getString(R.string.health_open_target)
            "requested" -> getString(R.string.health_source_waiting)
            "reading" -> getString(R.string.health_reading)
            "written" -> resources.getQuantityString(R.plurals.health_written, count, count)
            "written_partial" -> resources.getQuantityString(R.plurals.health_written_partial, count, count)
            "no_records" -> getString(R.string.health_no_records)
            "account_unavailable" -> getString(R.string.health_account_unavailable)
            "account_changed" -> getString(R.string.health_account_changed)
            "source_error" -> getString(R.string.health_read_error)
            "destination_error" -> getString(R.string.health_write_error)
            else -> getString(R.string.health_waiting)
        }
        BasicComponent(title = summary)
    }

    /**
     * Scale export switch, composition sub-switch and polled export status.
     */
    @Composable
    private fun ScaleExportSettings(
        preferences: SharedPreferences?,
        xiaomiReady: Boolean,
        samsungReady: Boolean,
        visible: Boolean,
    ) {
        val enabled = xiaomiReady && samsungReady
        // Re-read on each revision like the health switch.
        val scaleExporting = remember(preferences, revision) { preferences?.getBoolean("xiaomi_scale_export", false) == true }
        Feature(
            preferences,
            "xiaomi_scale_export",
            getString(R.string.scale_export),
            getString(
                when {
                    !xiaomiReady -> R.string.health_target_unavailable
                    !samsungReady -> R.string.health_source_unavailable
                    else -> R.string.scale_export_summary
                },
            ),
            enabled,
        )
        // The composition switch and status only appear while export is on and both sides are
        // ready.
        if (!enabled || preferences == null || !scaleExporting) return
        // enabled is true and masterKey is true, so composition defaults to on, matching the true
        // default in scaleMask.
        Feature(
            preferences,
            "xiaomi_scale_composition",
            getString(R.string.scale_composition),
            getString(R.string.scale_composition_summary),
            true,
            true,
        )
        val detail = remember { mutableStateOf<android.os.Bundle?>(null) }
        LaunchedEffect(visible) { pollScaleExportStatus(visible, this@MainActivity, detail) }
        val bundle = detail.value
        val status = bundle?.getString("status")
        val added = bundle?.getInt("added") ?: 0
        val conflicts = bundle?.getInt("conflicts") ?: 0
        // Conflicts win over counts. Example: added 4 with conflicts 1 shows the conflicts text;
        // added 0 with conflicts 0 reads as up to date.
        val summary = when (status) {
            "pending" -> getString(R.string.scale_pending)
            "written" -> when {
                conflicts > 0 -> getString(R.string.scale_conflicts)
                added > 0 -> resources.getQuantityString(R.plurals.scale_written, added, added)
                else -> getString(R.string.scale_up_to_date)
            }
            "account_unavailable" -> getString(R.string.health_account_unavailable)
            "account_changed" -> getString(R.string.health_account_changed)
            "destination_error" -> getString(R.string.scale_destination_error)
            else -> getString(R.string.scale_waiting)
        }
        BasicComponent(title = summary)
    }

    /**
     * Sends the current scale mask, or 0 when not available; the result is ignored.
     */
    internal fun configureScaleExport(
        preferences: SharedPreferences,
        available: Boolean,
    ) {
        val mask = if (available) scaleMask(preferences) else 0
        setHealthMask("scale_configure", mask)
    }

    // Pairing setup group: the last prepare attempt and report, then the last boot run.
    @Composable
    private fun PairingHealth(binding: FrameworkConnection.Binding?, revision: Int) {
        // Re-looked up on each revision; the PackageInfo goes to Config.powerKeeperSupported.
        val powerKeeper = remember(revision) { Config.info(this, "com.miui.powerkeeper") }
        // Read from the binding's preferences; a null binding gives false.
        val nativePowerKeeper = remember(binding, revision) {
            binding?.preferences?.getBoolean("native_powerkeeper", false) == true
        }
        // Read once per composition and passed down along with the rows built from it.
        val report = PairingSetup.report
        SettingsGroup(getString(R.string.pairing_setup)) {
            // The attempt result, report, its rows and the managed set all come from PairingSetup;
            // rows default to empty without a report.
            PairingHealthRows(
                binding,
                binding?.preferences,
                Config.powerKeeperSupported(powerKeeper),
                binding?.scope?.contains("com.miui.powerkeeper") == true,
                PairingSetup.attempt,
                report,
                with(PairingSetup) { report?.rows() }.orEmpty(),
                PairingSetup.managed,
                nativePowerKeeper,
            )
            // The boot section appears only when a boot report exists.
            PairingSetup.bootReport?.let { bootReport ->
                BasicComponent(title = getString(R.string.pairing_boot_result))
                PairingBootRows(bootReport)
            }
        }
    }

    // Pairing health card: prepare action, per-app rows, boot reapply and PowerKeeper switches.
    @Composable
    private fun PairingHealthRows(
        binding: FrameworkConnection.Binding?,
        preferences: SharedPreferences?,
        powerKeeperSupported: Boolean,
        powerKeeperScoped: Boolean,
        result: JSONObject?,
        report: JSONObject?,
        rows: List<JSONObject>,
        managed: Set<String>,
        nativePowerKeeper: Boolean,
    ) {
        // Disabled while a prepare run is in progress so two runs never overlap.
        ArrowPreference(
            title = getString(R.string.pairing_prepare),
            summary = if (PairingSetup.running) getString(R.string.pairing_in_progress) else getString(R.string.pairing_prepare_summary),
            enabled = !PairingSetup.running,
            onClick = {
                PairingSetup.prepare(this, binding?.preferences) { packages ->
                    if (packages.isNotEmpty() && preferences != null) {
                        // Write failures here are swallowed by runCatching; checkSetup still runs
                        // afterwards.
                        runCatching {
                            val editor = preferences.edit().putStringSet("managed", packages)
                            // native_powerkeeper is turned on only if it has never been written,
                            // so a user's earlier off choice survives a new prepare.
                            if (powerKeeperSupported && powerKeeperScoped && !preferences.contains("native_powerkeeper")) {
                                editor.putBoolean("native_powerkeeper", true)
                            }
                            editor.commit()
                        }
                    }
                    // keepMessage is true so the refresh does not overwrite a message set during
                    // the run.
                    checkSetup(true)
                }
            },
        )
        // A problem in the attempt result hides the no-apps row; the per-app rows still render
        // below.
        if (result != null && result.has("problem")) {
            BasicComponent(title = getString(R.string.pairing_problem), summary = pairingProblem(result.optString("problem")))
        } else if (report != null && rows.isEmpty()) {
            BasicComponent(title = getString(R.string.pairing_no_apps), summary = getString(R.string.pairing_no_apps_summary))
        }
        // One row per reported app; the package name becomes a friendly name where one is known.
        for (row in rows) {
            BasicComponent(title = pairingAppName(row.optString("package")), summary = pairingAppSummary(row, report))
        }
        // Stays enabled while already on so it can always be switched off; turning it on needs a
        // non-empty managed set.
        SwitchPreference(
            checked = PairingSetup.reapplyAtBoot,
            onCheckedChange = { enabled -> PairingSetup.setBoot(this, enabled) },
            title = getString(R.string.pairing_boot),
            summary = getString(R.string.pairing_boot_summary),
            enabled = PairingSetup.reapplyAtBoot || managed.isNotEmpty(),
        )
        // Turning this on also stores the current managed set; revision is bumped even if the
        // commit fails.
        SwitchPreference(
            checked = nativePowerKeeper,
            onCheckedChange = { enabled ->
                runCatching {
                    val editor = preferences?.edit()?.putBoolean("native_powerkeeper", enabled)
                    if (enabled) {
                        editor?.putStringSet("managed", managed)
                    }
                    editor?.commit()
                }
                revision++
            },
            title = getString(R.string.pairing_powerkeeper),
            summary = when {
                // Explains the first unmet condition; it does not mention an empty managed set.
                !powerKeeperSupported -> getString(R.string.pairing_powerkeeper_version)
                !powerKeeperScoped -> getString(R.string.pairing_powerkeeper_scope)
                else -> getString(R.string.pairing_powerkeeper_summary)
            },
            enabled = preferences != null && (nativePowerKeeper || powerKeeperSupported && powerKeeperScoped && managed.isNotEmpty()),
        )
    }

    // Rows of the last boot-time run, or its problem.
    @Composable
    private fun PairingBootRows(bootReport: JSONObject) {
        // rows() is an extension from PairingSetup, reached through with.
        val rows = with(PairingSetup) { bootReport.rows() }
        // A problem replaces all boot rows instead of adding to them.
        if (bootReport.has("problem")) {
            BasicComponent(title = getString(R.string.pairing_boot_failed), summary = pairingProblem(bootReport.optString("problem")))
        } else {
            for (row in rows) {
                BasicComponent(title = pairingAppName(row.optString("package")), summary = pairingAppSummary(row, bootReport, true))
            }
        }
    }

    /**
     * Unknown problem codes fall back to the system-unavailable text.
     */
    private fun pairingProblem(problem: String): String = getString(
        when (problem) {
            "timeout" -> R.string.pairing_timeout
            "root_required" -> R.string.pairing_root_required
            "schedule_failed" -> R.string.pairing_boot_schedule_failed
            else -> R.string.pairing_system_unavailable
        },
    )

    /**
     * Packages without a friendly name are shown as the raw package name.
     */
    private fun pairingAppName(pkg: String): String = when (pkg) {
        "com.samsung.android.app.watchmanager" -> getString(R.string.pairing_galaxy_wearable)
        "com.google.android.wearable.app.cn" -> getString(R.string.pairing_wear_cn)
        "com.sec.android.app.shealth" -> getString(R.string.samsung_health_app)
        "com.google.android.wearable.app" -> getString(R.string.pairing_wear_global)
        else -> pkg
    }

    /**
     * Builds one summary per app from its row; bootRun trims details that only matter for a manual
     * prepare.
     */
    private fun pairingAppSummary(row: JSONObject, report: JSONObject?, bootRun: Boolean = false): String =
        when (row.optString("state")) {
            "stopped" -> getString(R.string.pairing_boot_stopped)
            "failed" -> getString(R.string.pairing_system_unavailable)
            "prepared" -> {
                // A missing denied array counts as 0 denials.
                val denied = row.optJSONArray("denied")?.length() ?: 0
                buildList {
                    // Permission counts are left out for boot runs.
                    if (!bootRun) {
                        add(getString(R.string.pairing_permissions_result, row.optInt("granted"), denied))
                    }
                    add(getString(if (row.optBoolean("background")) R.string.pairing_background_allowed else R.string.pairing_background_partial))
                    add(getString(if (row.optBoolean("battery")) R.string.pairing_battery_exempt else R.string.pairing_battery_not_exempt))
                    // Battery restriction and autostart entries appear only when the report has
                    // miui set.
                    if (report != null && report.optBoolean("miui")) {
                        add(getString(if (row.optBoolean("nativeBattery")) R.string.pairing_no_restrictions else R.string.pairing_no_restrictions_unavailable))
                        if (!bootRun) {
                            add(getString(if (row.optBoolean("autostart")) R.string.pairing_autostart_requested else R.string.pairing_autostart_unavailable))
                        }
                    }
                    // Listener results appear only for boot runs, and only when something was
                    // requested or failed.
                    if (bootRun && row.has("listenersRequested")) {
                        val requested = row.optInt("listenersRequested")
                        val failed = row.optInt("listenersFailed")
                        if (requested > 0 || failed > 0) {
                            add(getString(R.string.pairing_boot_listener_result, requested, failed))
                        }
                    }
                    // A stopped flag adds a hint to open the app once.
                    if (row.optBoolean("stopped")) {
                        add(getString(R.string.pairing_open_once))
                    }
                }.joinToString(" \u00b7 ")
            }
            "missing" -> getString(R.string.package_missing)
            "inactive_manager" -> getString(R.string.pairing_manager_inactive)
            else -> getString(R.string.pairing_untrusted)
        }

    /**
     * Card with a header that toggles expansion and, for category groups, a master switch; content
     * animates in below.
     */
    @Composable
    private fun ExpandableGroup(
        titleId: Int,
        summary: String,
        expanded: List<Int>,
        toggle: (Int) -> Unit,
        category: Config.SyncCategory? = null,
        preferences: SharedPreferences? = null,
        content: @Composable () -> Unit,
    ) {
        val title = getString(titleId)
        // Expansion is tracked by titleId, which is also what toggle receives.
        val isExpanded = expanded.contains(titleId)
        // Re-read whenever the configuration revision changes.
        val enabled = remember(category, preferences, revision) {
            // No category or no preferences reads as off.
            if (preferences != null) category?.enabled(preferences) ?: false else false
        }
        // The chevron turns 180 degrees when expanded, animated between states.
        val rotation by animateFloatAsState(if (isExpanded) 180f else 0f, label = "chevron")
        // Spoken as the header's state description for accessibility.
        val expandedState = getString(if (isExpanded) R.string.expanded else R.string.collapsed)
        // Width is capped at 600dp so cards stay readable on wide screens.
        GlassSettingsCard(Modifier.widthIn(max = 600.dp).fillMaxWidth(), isExpanded) {
            BasicComponent(
                modifier = Modifier.semantics { stateDescription = expandedState },
                title = title,
                summary = summary,
                onClick = { toggle(titleId) },
                rightActions = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_expand),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp).rotate(rotation),
                            tint = MiuixTheme.colorScheme.onSurfaceVariantSummary
                        )
                        // Groups bound to a sync category get a master switch next to the expand icon
                        if (category != null) {
                            // Labels the switch for screen readers with the group title.
                            val switchDesc = getString(R.string.category_master_switch, title)
                            // The Box handles input and semantics with a 48dp minimum touch
                            // target; the inner Switch has no handler, so a toggle is reported
                            // once.
                            Box(
                                modifier = Modifier
                                    .padding(start = 8.dp)
                                    .sizeIn(minWidth = 48.dp, minHeight = 48.dp)
                                    .semantics { contentDescription = switchDesc }
                                    .toggleable(
                                        value = enabled,
                                        enabled = preferences != null,
                                        role = Role.Switch,
                                        onValueChange = { saveSwitch(preferences, category.key, title, it) }
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                Switch(
                                    checked = enabled,
                                    onCheckedChange = null,
                                    enabled = preferences != null
                                )
                            }
                        }
                    }
                },
            )
            // Content is composed only while expanded.
            AnimatedVisibility(visible = isExpanded) {
                Column {
                    content()
                }
            }
        }
    }

    /**
     * Maps a stored status code to text, or null when unknown.
     */
    fun localizeStatus(value: String): String? {
        val resId = when (value) {
            "command_failed" -> R.string.clock_command_failed
            "snapshot_ready" -> R.string.clock_snapshot_ready
            "snapshot_failed" -> R.string.clock_snapshot_failed
            "sleep_queued" -> R.string.sleep_queued
            "dnd_queued" -> R.string.dnd_queued
            "transport_failed" -> R.string.wear_transport_failed
            else -> {
                // Example: "alarm_queued:3" strips to "3" and gives the queued text with 3. A bare
                // "5" also parses, since removePrefix leaves it unchanged.
                val count = value.removePrefix("alarm_queued:").toIntOrNull()
                return if (count != null) getString(R.string.alarm_records_queued, count) else null
            }
        }
        return getString(resId)
    }

    /**
     * Picks the card state from the first failing check: framework, support, scope, report age,
     * then the reported value.
     */
    private fun watchConnection(
        frameworkReady: Boolean,
        supported: Boolean,
        scoped: Boolean,
        runtime: RuntimeStatus,
    ): WatchConnection {
        // Uses wall-clock time, so the age changes only when the screen recomposes.
        val now = System.currentTimeMillis()
        val age = now - runtime.connectionTime
        // Example: connectionTime 1,000,000 with now 1,050,000 gives age 50,000, so the reported
        // value is used; age 150,000 or a negative age shows waiting.
        return when {
            !frameworkReady -> WatchConnection(
                getString(R.string.setup_needed),
                getString(R.string.setup_needed_summary),
            )

            !supported -> WatchConnection(
                getString(R.string.watch_unavailable),
                getString(R.string.watch_unavailable_summary),
            )

            !scoped -> WatchConnection(
                getString(R.string.plugin_scope_needed),
                getString(R.string.plugin_scope_needed_summary),
            )

            // A connection report older than 100 seconds counts as stale.
            runtime.connectionTime == 0L || age < 0 || age > 100_000 ->
                WatchConnection(
                    getString(R.string.waiting_plugin),
                    getString(R.string.waiting_plugin_summary),
                )

            else -> when (runtime.connection) {
                "connected" -> WatchConnection(
                    getString(R.string.watch_connected),
                    getString(R.string.watch_connected_summary),
                    connected = true,
                )
                "disconnected" -> WatchConnection(
                    getString(R.string.watch_disconnected),
                    getString(R.string.watch_disconnected_summary),
                )
                "unverified" -> WatchConnection(
                    getString(R.string.watch_unverified),
                    getString(R.string.watch_unverified_summary),
                )
                else -> WatchConnection(
                    getString(R.string.watch_check_failed),
                    getString(R.string.watch_check_failed_summary),
                )
            }
        }
    }

    /**
     * Formats the last camera probe stage with a relative time, or the waiting text.
     */
    private fun cameraStatus(runtime: RuntimeStatus): String {
        val stageRes = when (runtime.camera) {
            "preview" -> R.string.camera_stage_preview
            "open" -> R.string.camera_stage_open
            "wifi" -> R.string.camera_stage_wifi
            "handshake" -> R.string.camera_stage_handshake
            "bluetooth" -> R.string.camera_stage_bluetooth
            "shutter" -> R.string.camera_stage_shutter
            else -> return getString(R.string.camera_probe_waiting)
        }
        // A stage without a positive time still shows waiting.
        if (runtime.cameraTime <= 0L) return getString(R.string.camera_probe_waiting)
        // Minute resolution, so recent stages read as within the last minute.
        val time = DateUtils.getRelativeTimeSpanString(
            runtime.cameraTime,
            System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS,
        )
        return getString(R.string.camera_probe_last, getString(stageRes), time)
    }

    /**
     * Titled card column capped at 600dp; the title is marked as a heading for screen readers.
     */
    @Composable
    private fun SettingsGroup(title: String, content: @Composable () -> Unit) {
        Column(
            modifier = Modifier.widthIn(max = 600.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SmallTitle(
                text = title,
                modifier = Modifier.semantics { heading() },
                color = MiuixTheme.colorScheme.onBackground,
            )
            GlassSettingsCard(
                modifier = Modifier.fillMaxWidth(),
            ) {
                content()
            }
        }
    }

    /**
     * Shared switch row: reads the stored value, applies the category gate and saves through
     * saveSwitch.
     */
    @Composable
    private fun Feature(
        prefs: SharedPreferences?,
        key: String,
        title: String,
        summary: String,
        enabled: Boolean,
        masterKey: Boolean = false,
    ) {
        // Reading revision here makes the remember keys change on each bump.
        val revisionValue = revision
        // masterKey is the default for an unwritten key and also the fallback when prefs is null.
        val stored = remember(prefs, key, revisionValue) { prefs?.getBoolean(key, masterKey) ?: masterKey }
        val categoryEnabled =
            remember(prefs, key, revisionValue) {
                // Keys with no category are always enabled; a category with null prefs counts as
                // off.
                Config.categoryOf(key)?.let { category ->
                    prefs?.let(category::enabled) ?: false
                } != false
            }
        // Stays switchable while stored on even if not ready, so a user can always turn a feature
        // off once its category is on.
        val switchable = prefs != null && categoryEnabled && (enabled || stored)
        // Shown off while the category is off, even if the key itself is stored on.
        SwitchPreference(
            checked = categoryEnabled && stored,
            onCheckedChange = { requested -> saveSwitch(prefs, key, title, requested) },
            title = title,
            summary = summary,
            enabled = switchable,
        )
    }

    /**
     * Commits one switch, then updates local mirrors and provider state for specific keys, then
     * refreshes.
     */
    private fun saveSwitch(
        preferences: SharedPreferences?,
        key: String,
        title: String,
        requested: Boolean,
    ) {
        // Null preferences or any exception give false.
        val saved = preferences?.let {
            runCatching {
                // The three health keys go through saveHealthSwitch so the provider mask changes
                // alongside the commit.
                when (key) {
                    "xiaomi_health_data", "xiaomi_scale_export", "xiaomi_scale_composition",
                        -> saveHealthSwitch(it, key, requested)

                    else -> it.edit().putBoolean(key, requested).commit()
                }
            }
        }?.getOrDefault(false) == true
        if (saved) {
            // Both the dnd key and the modes category re-sync the watch DND mirror.
            if (key == "dnd" || key == Config.SyncCategory.MODES.key) {
                preferences?.let { updateWatchDndPermission(it) }
            }
            if (key == "hypermodes_modes" || key == "hypermodes_automations" ||
                key == Config.SyncCategory.MODES.key
            ) {
                // force follows requested, so turning a switch on always notifies routines_sync
                // even if the mirrors did not change.
                preferences?.let { updateRoutinesTransportPermissions(it, force = requested) }
            }
            // Clearing the weather status entries makes the row fall back to waiting until a new
            // status arrives.
            if (key == "xiaomi_weather" || key == Config.SyncCategory.SYSTEM_APPS.key) {
                local.edit {
                    remove("status_weather")
                    remove("status_time_weather")
                }
                preferences?.let { updateWeatherPermission(it) }
            }
            // Turning the camera category or the probe off clears its stored stage and gate so
            // stale status is not shown on re-enable.
            if ((key == Config.SyncCategory.CAMERA.key && !requested) ||
                (key == "camera_probe" && !requested)
            ) {
                local.edit {
                    remove("status_camera")
                    remove("status_time_camera")
                    remove("status_camera_gate")
                    remove("status_time_camera_gate")
                }
            }
            // Any change to the preview switch, or turning the camera category off, clears the
            // preview status.
            if (key == "camera_preview" || (key == Config.SyncCategory.CAMERA.key && !requested)) {
                local.edit { remove("status_camera_preview") }
            }
            message = getString(if (requested) R.string.feature_enabled else R.string.feature_disabled, title)
            // keepMessage keeps the enabled or disabled message instead of setup_refreshed.
            checkSetup(keepMessage = true)
        } else {
            message = getString(R.string.feature_save_failed, title)
        }
    }

    /**
     * Writes only when the value differs, avoiding needless writes.
     */
    fun updateWeatherPermission(preferences: SharedPreferences) {
        val enabled = Config.enabled(preferences, "xiaomi_weather", false)
        if (local.getBoolean("allow_weather", false) != enabled) {
            local.edit { putBoolean("allow_weather", enabled) }
        }
    }

    /**
     * Mirrors two switches into the local store and tells SyncProvider when they change or force
     * is set.
     */
    fun updateRoutinesTransportPermissions(
        preferences: SharedPreferences,
        force: Boolean,
    ) {
        val modes = Config.enabled(preferences, "hypermodes_modes", false)
        val automations = Config.enabled(preferences, "hypermodes_automations", false)
        // Example: stored modes false, new modes true gives changed true; both unchanged with
        // force false skips the provider call.
        val changed = local.getBoolean("allow_hypermodes_modes", false) != modes ||
            local.getBoolean("allow_hypermodes_automations", false) != automations
        if (changed) {
            local.edit {
                putBoolean("allow_hypermodes_modes", modes)
                putBoolean("allow_hypermodes_automations", automations)
            }
        }
        if (changed || force) {
            val phoneUpdated = Bundle().apply {
                putBoolean("force", force)
            }
            // Provider failures are swallowed; the mirrors are already written by then.
            runCatching { SyncProvider.call(this, "routines_sync", null, phoneUpdated) }
        }
    }

    /**
     * Grants access, refreshes scope, bumps revision and asks the provider to refresh, in that
     * order.
     */
    private fun checkSetup(keepMessage: Boolean = false) {
        BridgeAccess.grant(this)
        FrameworkConnection.refreshScope()
        revision++
        runCatching { SyncProvider.call(this, "refresh", null, null) }
        // keepMessage lets callers keep a more specific message.
        if (!keepMessage) message = getString(R.string.setup_refreshed)
    }

    /**
     * Mirrors the dnd switch and, on disable, turns phone DND off.
     */
    internal fun updateWatchDndPermission(prefs: SharedPreferences) {
        val allowed = Config.enabled(prefs, "dnd", false)
        // Nothing happens when the mirror already matches.
        if (local.getBoolean("allow_watch_dnd", false) == allowed) return
        // apply() writes asynchronously; the value is readable in memory straight away.
        local.edit().putBoolean("allow_watch_dnd", allowed).apply()
        // Only disabling calls PhoneDnd.apply, and any exception there is ignored.
        if (!allowed) runCatching { PhoneDnd.apply(this, false) }
    }

    /**
     * True only when the package manager reports the permission granted for that package.
     */
    private fun packageHasPermission(packageName: String, permission: String): Boolean =
        packageManager.checkPermission(permission, packageName) == PackageManager.PERMISSION_GRANTED

    /**
     * Shortcut for the plugin package.
     */
    private fun pluginHasPermission(permission: String) =
        packageHasPermission("com.samsung.wearable.watch7plugin", permission)

    private fun openPluginSettings() = openPackageSettings("com.samsung.wearable.watch7plugin")

    /**
     * Opens the system app details screen for the package.
     */
    private fun openPackageSettings(packageName: String) {
        openIntent(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", packageName, null)),
        )
    }

    private fun openApp(vararg packages: String) {
        // Tries packages in order and takes the first with a launch intent.
        val intent = packages.firstNotNullOfOrNull(packageManager::getLaunchIntentForPackage)
        if (intent == null) {
            message = getString(R.string.no_launchable_app)
            return
        }
        openIntent(intent)
    }

    /**
     * Runs the force stop off the main thread, then reopens the app or its settings and always
     * calls onDone.
     */
    private fun restartSamsungHealth(scope: CoroutineScope, onDone: () -> Unit) {
        scope.launch {
            // withContext(Dispatchers.IO) keeps the blocking stop off the main thread.
            val restarted = withContext(Dispatchers.IO) { forceStopSamsungHealth() }
            if (!restarted) {
                message = getString(R.string.shealth_restart_manual)
                openPackageSettings("com.sec.android.app.shealth")
            } else {
                // A short pause before relaunching.
                delay(400)
                message = getString(R.string.shealth_restarted)
                openApp("com.sec.android.app.shealth")
            }
            // Called on both paths so the restart button enables again.
            onDone()
        }
    }

    /**
     * Launches the framework manager through the shell package; RuntimeException covers a missing
     * activity.
     */
    private fun openManager() {
        try {
            startActivity(
                Intent("org.lsposed.manager.LAUNCH_MANAGER").setPackage("com.android.shell"),
            )
        } catch (e: RuntimeException) {
            message = getString(R.string.open_manager_error)
        }
    }

    /**
     * Any start failure becomes the screen-unavailable message.
     */
    private fun openIntent(intent: Intent) {
        if (!runCatching { startActivity(intent) }.isSuccess) {
            message = getString(R.string.screen_unavailable)
        }
    }

    /**
     * Defaults read the stored export and composition keys, composition defaulting to true.
     */
    private fun scaleMask(
        preferences: SharedPreferences,
        enabled: Boolean = preferences.getBoolean("xiaomi_scale_export", false),
        composition: Boolean = preferences.getBoolean("xiaomi_scale_composition", true),
    ): Int {
        if (!enabled) return 0
        // Export with composition is 3 and export alone is 1.
        return if (composition) 3 else 1
    }

    /**
     * Immutable snapshot of runtime reports; null strings and zero times mean nothing reported
     * yet, and the whole value is replaced when anything changes.
     */
    internal data class RuntimeStatus(
        val clock: String? = null,
        val watch: String? = null,
        val modes: String? = null,
        val sleep: String? = null,
        val connection: String? = null,
        val connectionTime: Long = 0,
        val camera: String? = null,
        val cameraTime: Long = 0,
        val cameraGate: String? = null,
        val cameraPreview: String? = null,
        val weather: String? = null,
        val todosReady: Boolean = false,
        val hyperModes: HyperModesSource.Snapshot? = null,
        val hyperModesStatus: String? = null,
        val routinesTransportStatus: String? = null,
    )

}

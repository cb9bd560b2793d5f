package io.github.drasalia

import android.Manifest
import android.provider.Telephony
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalView
import top.yukonga.miuix.kmp.basic.MiuixScrollBehavior
import top.yukonga.miuix.kmp.basic.Scaffold
import top.yukonga.miuix.kmp.blur.rememberLayerBackdrop
import top.yukonga.miuix.kmp.glass.GlassTopAppBarDefaults
import top.yukonga.miuix.kmp.material.isRuntimeShaderSupported

class MainActivity : ComponentActivity() {

    @Composable
    private fun Screen() {
        val weatherScrollBehavior = MiuixScrollBehavior()
        val mediaScrollBehavior = MiuixScrollBehavior()
        val healthScrollBehavior = MiuixScrollBehavior()
        // Each page keeps its own list state, so switching pages does not reset another page's
        // scroll position.
        val weatherListState = rememberLazyListState()
        val mediaListState = rememberLazyListState()
        val healthListState = rememberLazyListState()
        // Three pages, matching the three scroll behaviors and list states declared above
        // (weather, media, health).
        val pagerState = rememberPagerState(pageCount = { 3 })
        val coroutineScope = rememberCoroutineScope()
        // rememberSaveable keeps this list across configuration changes; an ArrayList of String
        // can be stored in the saved-state bundle.
        val pendingCredentialPackages = rememberSaveable { mutableStateOf(ArrayList<String>()) }
        val connection = FrameworkConnection.binding
        // Null when there is no connection; every flag below read from controls is then false.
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
        // Unlike the other lookups, only presence is kept here, not the returned info.
        val hypermodesInstalled = remember(revision) { Config.info(this, "io.github.sampledev.hypermodes") != null }
        val routinesHostStatus = remember(revision) { Config.routinesHostStatusOf(this) }
        // Any status other than TRANSPORT_READY counts as unavailable.
        val routinesAvailable = routinesHostStatus == Config.RoutinesHostStatus.TRANSPORT_READY
        val clockInstalled = remember(revision) { Config.info(this, "com.sec.android.app.clockpackage") }
        val hypermodesDndAccess = remember(revision) { PhoneDnd.read(this).getBoolean("access") }
        val androidForecastDefault = remember(revision) {
            Telephony.Sms.getDefaultSmsPackage(this) == "com.android.mms"
        }
        // The plugin's SMS permissions are only queried while com.android.mms is the default SMS
        // app. Because remember sits inside the branch, its cached value is dropped when the
        // default changes and recomputed when the branch is entered again.
        val forecastSmsPluginPermissions = if (androidForecastDefault) {
            remember(revision) { MessagesBridge.pluginHasSmsPermissions(this) }
        } else {
            false
        }
        val calendarReadPermission = remember(revision) { pluginHasPermission(Manifest.permission.READ_CALENDAR) }
        val calendarWritePermission = remember(revision) { pluginHasPermission(Manifest.permission.WRITE_CALENDAR) }
        // Calendar events default to on when the key is absent; the other toggles read here
        // default to off.
        val calendarSyncEnabled = controls != null && Config.enabled(controls, "calendar_events", true)
        val calendarPackageTrusted = Config.trustedForSync(calendarInstalled, "com.android.calendar")
        // The `== true` comparison turns a missing connection or scope into false.
        val calendarPackageInScope = connection?.scope?.contains("com.android.calendar") == true
        val calendarStoragePermissions = remember(revision) {
            packageHasPermission(
                "com.android.calendar",
                Manifest.permission.READ_CALENDAR
            ) && packageHasPermission(
                "com.android.calendar",
                Manifest.permission.WRITE_CALENDAR
            )
        }
        val xiaomiShifts = controls != null && Config.enabled(controls, "xiaomi_shifts", false)
        val watchPackageTrusted = Config.trustedForSync(samsungWatchInstalled, "com.samsung.wearable.watch7plugin")
        val deskClockTrusted = Config.trustedForSync(deskClockInstalled, "com.android.deskclock")
        val watchPackageInScope = connection?.scope?.contains("com.samsung.wearable.watch7plugin") == true
        val deskClockInScope = connection?.scope?.contains("com.android.deskclock") == true
        val cameraInScope = connection?.scope?.contains("com.android.camera") == true
        val cameraTrusted = Config.trustedForSync(cameraInstalled, "com.android.camera")
        val cameraBluetoothPermission = remember(revision) {
            packageHasPermission("com.android.camera", Manifest.permission.BLUETOOTH_CONNECT)
        }
        val pluginBluetoothPermission = remember(revision) {
            pluginHasPermission(Manifest.permission.BLUETOOTH_CONNECT)
        }
        // Alarm sync also requires that com.android.sec.app.clockpackage is not installed
        // (clockInstalled is null), in addition to both packages being trusted and in scope.
        val alarmSyncReady = watchPackageInScope && deskClockInScope && deskClockTrusted &&
            watchPackageTrusted && clockInstalled == null
        val watchReady = watchPackageInScope && watchPackageTrusted
        val healthMonitorInScope = connection?.scope?.contains("com.samsung.android.shealthmonitor") == true
        val miHealthInScope = connection?.scope?.contains("com.mi.health") == true
        val miHealthReady = miHealthInScope && Config.trustedForSync(miHealthInstalled, "com.mi.health")
        val samsungHealthInScope = connection?.scope?.contains("com.sec.android.app.shealth") == true
        val samsungHealthTrusted = Config.trustedForSync(samsungHealthInstalled, "com.sec.android.app.shealth")
        val alarmsEnabled = controls != null && Config.enabled(controls, "alarms", false)
        val bedtime = controls != null && Config.enabled(controls, "hypermodes_bedtime", false)
        val modes = controls != null && Config.enabled(controls, "hypermodes_modes", false)
        val automations = controls != null && Config.enabled(controls, "hypermodes_automations", false)
        val frameworkReady = connection != null
        // Holds the default RuntimeStatus until the first load below completes.
        var runtime by remember {
            mutableStateOf(
                RuntimeStatus()
            )
        }
        // Only a change of connection or revision restarts this load, which cancels any load still
        // running. The other arguments are captured when the load starts, so changing them alone
        // does not reload.
        LaunchedEffect(
            connection,
            revision
        ) {
            runtime = loadRuntimeStatus(
                controls,
                miHealthReady,
                samsungHealthTrusted,
                samsungHealthInScope,
                bedtime,
                modes,
                automations,
                hypermodesInstalled
            )
        }
        val connectionState = watchConnection(frameworkReady, watchPackageTrusted, watchPackageInScope, runtime)
        val glassBackground = watchGlassBackground()
        // The brush is rebuilt only when the background color changes.
        val headerBrush = remember(glassBackground) { GlassTopAppBarDefaults.bandBrush(glassBackground) }
        // The blurred backdrop needs both hardware acceleration and runtime shader support.
        // Without either, null is passed to the top bar, bottom bar and content.
        val contentBackdrop = if (LocalView.current.isHardwareAccelerated && isRuntimeShaderSupported()) {
            rememberLayerBackdrop(backgroundColor = glassBackground)
        } else {
            null
        }
        Scaffold(
            topBar = {
                ScreenTopBar(
                    pagerState,
                    weatherScrollBehavior,
                    mediaScrollBehavior,
                    healthScrollBehavior,
                    contentBackdrop,
                    headerBrush
                )
            },
            bottomBar = {
                ScreenBottomBar(contentBackdrop, pagerState, coroutineScope)
            },
            containerColor = glassBackground
        ) { padding ->
            ScreenContent(
                padding,
                pagerState,
                contentBackdrop,
                glassBackground,
                weatherScrollBehavior,
                mediaScrollBehavior,
                healthScrollBehavior,
                weatherListState,
                mediaListState,
                healthListState,
                connectionState,
                connection,
                watchPackageTrusted,
                watchPackageInScope,
                samsungWatchInstalled,
                watchUniteInstalled,
                clockInstalled,
                pendingCredentialPackages,
                controls,
                alarmSyncReady,
                alarmsEnabled,
                watchReady,
                forecastSmsPluginPermissions,
                androidForecastDefault,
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
                runtime
            )
        }
    }
}

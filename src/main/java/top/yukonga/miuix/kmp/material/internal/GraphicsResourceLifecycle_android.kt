/*
 * Finds the Lifecycle that drives graphics resource resets, but only when a device check on build
 * constants passes. The composable and Modifier.Node versions read the same context and view
 * locals. Both prefer the Activity found by unwrapping the context and fall back to the view
 * tree's LifecycleOwner.
 */
package top.yukonga.miuix.kmp.material.internal

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

/** 仅小米且联发科 SoC 的设备需要在 resume 时重置图形资源。 */
internal val graphicsResourcesResetOnResume: Boolean by lazy {
    // Computed once per process from build constants; when false, both lookups return null and
    // nothing observes a lifecycle.
    Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true) &&
            Build.SOC_MANUFACTURER.equals("MediaTek", ignoreCase = true)
}

/** 优先取宿主 Activity 的生命周期，取不到时退回 View 树上的 LifecycleOwner。 */
@Composable
internal fun graphicsResourceLifecycle(): Lifecycle? {
    if (!graphicsResourcesResetOnResume) return null
    val context = LocalContext.current
    // Remembered per context, so the wrapper chain is walked again only when the context changes.
    val activity = remember(context) { context.activityLifecycle() }
    return activity ?: LocalView.current.findViewTreeLifecycleOwner()?.lifecycle
}

/** 供 Modifier.Node 使用的同名版本。 */
internal fun CompositionLocalConsumerModifierNode.graphicsResourceLifecycle(): Lifecycle? {
    if (!graphicsResourcesResetOnResume) return null
    return currentValueOf(LocalContext).activityLifecycle()
        ?: currentValueOf(LocalView).findViewTreeLifecycleOwner()?.lifecycle
}

private fun Context.activityLifecycle(): Lifecycle? {
    var current: Context? = this
    // Follows base contexts until an Activity appears; an Activity that is not a LifecycleOwner,
    // or a chain ending without one, gives null.
    while (current is ContextWrapper) {
        if (current is Activity) return (current as? LifecycleOwner)?.lifecycle
        current = current.baseContext
    }
    return null
}

package io.github.drasalia

import android.content.Context
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.github.libxposed.service.XposedService
import io.github.libxposed.service.XposedServiceHelper

/** Starts the app as the launcher does, with or without the framework's service bound. */
internal object ScreenHost {
    val app: Context get() = ApplicationProvider.getApplicationContext()

    /** The scope the module declares, as a user would enable it in the framework's manager. */
    private fun declaredScope(): List<String> =
        ScreenHost::class.java.classLoader!!.getResourceAsStream("META-INF/xposed/scope.list")
            ?.bufferedReader()?.readLines()?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()

    fun start(framework: Boolean, scope: List<String> = declaredScope()): ActivityScenario<MainActivity> {
        if (framework) XposedServiceHelper.bind(XposedService(app, 102, scope)) else XposedServiceHelper.unbind()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        return ActivityScenario.launch(launch)
    }

    /** The remote preferences the framework's service serves to the app and to the hooks. */
    val remote get() = app.getSharedPreferences("watch_sync", Context.MODE_PRIVATE)
    val local get() = app.getSharedPreferences("bridge_state", Context.MODE_PRIVATE)

    /** Taps the navigation bar's tab with this label. */
    fun openTab(rule: ComposeTestRule, label: Int) {
        rule.onNode(hasContentDescription(app.getString(label)) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))
            .performClick()
        rule.waitForIdle()
    }

    /** Texts of the nodes that lie, at least partly, inside the window. */
    fun visibleTexts(rule: ComposeTestRule): List<String> {
        val root = rule.onRoot(useUnmergedTree = true).fetchSemanticsNode()
        val window = root.boundsInWindow
        val texts = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            val bounds = node.boundsInWindow
            if (bounds.width > 0f && bounds.height > 0f && bounds.overlaps(window)) {
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            }
            node.children.forEach(::walk)
        }
        walk(root)
        return texts
    }
}

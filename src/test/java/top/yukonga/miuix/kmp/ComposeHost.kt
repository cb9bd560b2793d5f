package top.yukonga.miuix.kmp

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

/** A Compose rule on a bare ComponentActivity, which the app's manifest does not declare. */
class ComposeHost : TestRule {
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val declare = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    override fun apply(base: Statement, description: Description): Statement =
        RuleChain.outerRule(declare).around(rule).apply(base, description)
}

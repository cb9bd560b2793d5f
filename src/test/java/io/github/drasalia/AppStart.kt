package io.github.drasalia

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as Android does and shows its three pages: `mvn -B test -Dtest=AppStart`, and with
 * `-Dstart.framework=off` without the framework's service (the setup path). Prints each page's
 * visible texts and writes target/start-<page>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1200dp")
class AppStart {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val framework = System.getProperty("start.framework") != "off"
        ScreenHost.start(framework).use {
            val out = File("target").apply { mkdirs() }
            for ((page, tab) in listOf("status" to R.string.tab_status, "sync" to R.string.tab_sync, "health" to R.string.health)) {
                ScreenHost.openTab(compose, tab)
                println("== $page (framework ${if (framework) "bound" else "absent"})")
                ScreenHost.visibleTexts(compose).forEach { println("  $it") }
                val shot = compose.onRoot().captureToImage().asAndroidBitmap()
                File(out, "start-$page.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
    }
}

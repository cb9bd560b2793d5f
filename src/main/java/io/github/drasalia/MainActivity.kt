package io.github.drasalia

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import top.yukonga.miuix.kmp.theme.ColorSchemeMode
import top.yukonga.miuix.kmp.theme.MiuixTheme
import top.yukonga.miuix.kmp.theme.ThemeController

class MainActivity : ComponentActivity() {

    /**
     * Lazy because the activity has no context until it is attached, so this cannot run as a field
     * initializer.
     */
    val local: SharedPreferences by lazy { getSharedPreferences("bridge_state", Context.MODE_PRIVATE) }
    private var message by mutableStateOf<String?>(null)
    private var revision by mutableStateOf(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
        )
        // Without this, the system may still draw a contrast scrim behind the transparent
        // navigation bar set just above.
        window.isNavigationBarContrastEnforced = false
        FrameworkConnection.connect()
        setContent {
            // Remembered so recomposition keeps one controller instead of resetting the theme
            // mode.
            val themeController = remember { ThemeController(ColorSchemeMode.System) }
            MiuixTheme(controller = themeController) { Screen() }
        }
    }

    override fun onResume() {
        super.onResume()
        BridgeAccess.grant(this)
        PairingSetup.refresh(this)
        // Bumping the revision makes the screen re-read state that may have changed while paused
        revision++
    }

}

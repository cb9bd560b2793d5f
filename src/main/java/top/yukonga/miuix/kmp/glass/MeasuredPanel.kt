package top.yukonga.miuix.kmp.glass

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Mutable holder whose fields stay zero until a measurement writes them.
 */
internal class MeasuredPanel {
    // Measured panel geometry, end size and corner radius.
    var rect: Rect = Rect.Zero
    var end: Size = Size.Zero
    var cornerRadius: Dp = 0.dp
}

// Replacement for the part of miuix that is not served: the blurred backdrop behind the top bar and the navigation bar.
package top.yukonga.miuix.kmp.glass

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import top.yukonga.miuix.kmp.blur.Backdrop

/** Draws [backdrop] as seen from this box, blurred by [blurRadius] and clipped to [shape]. */
@Composable
internal fun BackdropBlur(backdrop: Backdrop, shape: Shape, blurRadius: Dp, modifier: Modifier = Modifier) {
    // Read at draw time, after layout has placed the box.
    val position = remember { arrayOfNulls<LayoutCoordinates>(1) }
    Box(
        modifier
            .clip(shape)
            .graphicsLayer {
                val radius = blurRadius.toPx()
                renderEffect = if (radius > 0f) BlurEffect(radius, radius, TileMode.Clamp) else null
            }
            .onGloballyPositioned { position[0] = it }
            .drawBehind { with(backdrop) { drawBackdrop(this@drawBehind, position[0]) } }
    )
}

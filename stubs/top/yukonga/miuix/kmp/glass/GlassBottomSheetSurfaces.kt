// Stands in for miuix's glass bottom-sheet surfaces (not served): the sheet panel drawn as glass, or its fill without a backdrop.
package top.yukonga.miuix.kmp.glass

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import top.yukonga.miuix.kmp.blur.Backdrop
import top.yukonga.miuix.kmp.layout.SheetSurface
import top.yukonga.miuix.kmp.material.EdgeStroke
import top.yukonga.miuix.kmp.material.GlassDefaults
import top.yukonga.miuix.kmp.material.GlassMaterial
import top.yukonga.miuix.kmp.material.drawEdgeStroke
import top.yukonga.miuix.kmp.material.isRuntimeShaderSupported

internal fun glassBottomSheetSurface(
    backdrop: Backdrop?,
    material: GlassMaterial,
    stroke: EdgeStroke?,
    containerColor: Color,
): SheetSurface {
    val panel = glassBottomSheetPanelSurface(backdrop, material, containerColor)
    val foreground = glassBottomSheetForegroundSurface(stroke)
    return SheetSurface { shape -> panel.modifier(shape).then(foreground?.modifier(shape) ?: Modifier) }
}

internal fun glassBottomSheetPanelSurface(backdrop: Backdrop?, material: GlassMaterial, containerColor: Color): SheetSurface =
    SheetSurface { shape: Shape ->
        if (backdrop != null && isRuntimeShaderSupported()) {
            Modifier.glass(backdrop, shape, GlassDefaults.style, 1f, material, null).background(containerColor.copy(alpha = containerColor.alpha * 0.5f), shape)
        } else {
            Modifier.background(containerColor.copy(alpha = 1f), shape)
        }
    }

internal fun glassBottomSheetForegroundSurface(stroke: EdgeStroke?): SheetSurface? =
    stroke?.let { edge -> SheetSurface { shape -> Modifier.drawWithContent { drawContent(); drawEdgeStroke(shape, edge) } } }

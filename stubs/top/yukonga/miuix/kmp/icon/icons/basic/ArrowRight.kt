// Replacement for the part of miuix that is not served: the basic right-chevron icon.
package top.yukonga.miuix.kmp.icon.icons.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import top.yukonga.miuix.kmp.icon.MiuixIcons

private var arrowRight: ImageVector? = null

val MiuixIcons.Basic.ArrowRight: ImageVector
    get() = arrowRight ?: ImageVector.Builder(
        name = "ArrowRight",
        defaultWidth = 10.dp,
        defaultHeight = 16.dp,
        viewportWidth = 10f,
        viewportHeight = 16f,
    ).path(
        stroke = SolidColor(Color.Black),
        strokeLineWidth = 2f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
    ) {
        moveTo(3f, 3f)
        lineTo(7.5f, 8f)
        lineTo(3f, 13f)
    }.build().also { arrowRight = it }

/*
 * Holds six fixed stroke presets plus a default alias. All of them share a 0.8 dp width and the
 * Axial peak, and they differ in blur, base white alpha, and the strength and position of two
 * light sources.
 */
package top.yukonga.miuix.kmp.material

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Preset [EdgeStroke] styles: the Light variants for light surfaces, the Dark variants for dark surfaces,
 * each in big, middle and small sizes.
 */
public object EdgeStrokes {
    /**
     * Going from Big to Small, the Light presets raise the primary light from 0.3 to 0.4 to 0.6.
     * They move the secondary source's second value from 0.6 to 0.8 to 0.95 and lower blur from
     * 3.5 to 2.8 to 2.6 dp.
     */
    public val BigLight: EdgeStroke =
        EdgeStroke(
            width = 0.8.dp,
            blur = 3.5.dp,
            alpha = Color.White.copy(alpha = 0.05f),
            primary = EdgeLightSource(0.5f, 0.5f, -0.5f, light = 0.3f),
            secondary = EdgeLightSource(0.5f, 0.6f, -0.5f, light = 0.2f),
            peak = EdgePeak.Axial,
        )

    public val MiddleLight: EdgeStroke =
        EdgeStroke(
            width = 0.8.dp,
            blur = 2.8.dp,
            alpha = Color.White.copy(alpha = 0.05f),
            primary = EdgeLightSource(0.5f, 0.5f, -0.5f, light = 0.40f),
            secondary = EdgeLightSource(0.5f, 0.8f, -0.5f, light = 0.25f),
            peak = EdgePeak.Axial,
        )

    public val SmallLight: EdgeStroke =
        EdgeStroke(
            width = 0.8.dp,
            blur = 2.6.dp,
            alpha = Color.White.copy(alpha = 0.05f),
            primary = EdgeLightSource(0.5f, 0.5f, -0.5f, light = 0.60f),
            secondary = EdgeLightSource(0.5f, 0.95f, -0.5f, light = 0.35f),
            peak = EdgePeak.Axial,
        )

    /**
     * At every size, each Dark preset blurs less than its Light counterpart (1.7, 2.0 and 2.3 dp
     * against 3.5, 2.8 and 2.6). Its white alpha rises from 0.05 to 0.06 to 0.08 as size shrinks.
     */
    public val BigDark: EdgeStroke =
        EdgeStroke(
            width = 0.8.dp,
            blur = 1.7.dp,
            alpha = Color.White.copy(alpha = 0.05f),
            primary = EdgeLightSource(0.5f, 0.5f, -0.5f, light = 0.40f),
            secondary = EdgeLightSource(0.5f, 0.6f, -0.5f, light = 0.25f),
            peak = EdgePeak.Axial,
        )

    /**
     * Has the same secondary position as MiddleLight, 0.8, but a stronger primary light, 0.5
     * instead of 0.4.
     */
    public val MiddleDark: EdgeStroke =
        EdgeStroke(
            width = 0.8.dp,
            blur = 2.0.dp,
            alpha = Color.White.copy(alpha = 0.06f),
            primary = EdgeLightSource(0.5f, 0.5f, -0.5f, light = 0.5f),
            secondary = EdgeLightSource(0.5f, 0.8f, -0.5f, light = 0.25f),
            peak = EdgePeak.Axial,
        )

    /**
     * Only preset whose secondary third value differs from -0.5, using -0.36.
     */
    public val SmallDark: EdgeStroke =
        EdgeStroke(
            width = 0.8.dp,
            blur = 2.3.dp,
            alpha = Color.White.copy(alpha = 0.08f),
            primary = EdgeLightSource(0.5f, 0.5f, -0.5f, light = 0.60f),
            secondary = EdgeLightSource(0.5f, 0.95f, -0.36f, light = 0.25f),
            peak = EdgePeak.Axial,
        )

    /**
     * The default style, same as [MiddleLight].
     */
    public val Default: EdgeStroke = MiddleLight
}

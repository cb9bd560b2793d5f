/*
 * Holds the indicator's target left and right edges and chooses a spring for each edge from the
 * following and direction flags.
 */
package top.yukonga.miuix.kmp.glass

import androidx.compose.animation.core.SpringSpec

/** Springy drag-follow target bounds of the navigation indicator. */
internal data class NavigationDragTarget(
    val left: Float,
    val right: Float,
    val following: Boolean,
    val movingRight: Boolean,
) {
    /**
     * While following, both edges use the drag-follow spring. Otherwise, when moving right, the
     * left edge gets an edge spring with releasedLeft false.
     */
    val leftSpring: SpringSpec<Float>
        get() = if (following) GlassMotion.navDragFollow() else GlassMotion.edgeSpring(releasedLeft = !movingRight)

    val rightSpring: SpringSpec<Float>
        get() = if (following) GlassMotion.navDragFollow() else GlassMotion.edgeSpring(releasedLeft = movingRight)
}

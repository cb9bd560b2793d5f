package top.yukonga.miuix.kmp.squircle

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isUnspecified
import androidx.compose.ui.unit.Dp

/**
 * Superellipse stroke modifier.
 *
 * [cornerRadius] is the maximum allowed corner radius; [extension] controls the superellipse
 * corner shape.
 *
 * Nothing is drawn when [width] is not positive or [color] is unspecified or fully transparent.
 *
 * When [isSquircleEnabled] returns false, this delegates to the standard `Modifier.border`
 * with `RoundedCornerShape(cornerRadius)`.
 *
 * For animated [width] / [color], prefer the lambda overload below.
 */
@Composable
fun Modifier.squircleBorder(
    width: Dp,
    color: Color,
    cornerRadius: Dp,
    extension: Float = SquircleDefaults.extension,
): Modifier {
    // Returns the receiver unchanged, so no border element is added at all.
    if (width.value <= 0f || color.isUnspecified || color.alpha <= 0f) return this
    // Sanitized before the branch so the fallback border uses the same corner.
    val safeCorner = sanitizePositiveDp(cornerRadius)
    if (!isSquircleEnabled()) {
        return this.border(
            width = width,
            color = color,
            shape = RoundedCornerShape(safeCorner),
        )
    }
    // Only the squircle path needs extension; the rounded fallback ignores it.
    val safeExtension = sanitizeExtension(extension)
    return this.then(
        SquircleBorderElement(
            width = width,
            color = color,
            cornerRadius = safeCorner,
            extension = safeExtension,
        ),
    )
}

/**
 * Lambda overload for animated [width] / [color].
 *
 * [cornerRadius] and [extension] are plain values; if you need [cornerRadius] to animate, use
 * the value overload instead.
 */
@Composable
fun Modifier.squircleBorder(
    width: () -> Dp,
    color: () -> Color,
    cornerRadius: Dp,
    extension: Float = SquircleDefaults.extension,
): Modifier {
    // No early exit here: width and color are lambdas read later, not at composition.
    val safeCorner = sanitizePositiveDp(cornerRadius)
    val safeExtension = sanitizeExtension(extension)
    // Read at composition and stored in the element, so the fallback choice is fixed until
    // recomposition.
    val enabled = isSquircleEnabled()
    return this.then(
        DeferredSquircleBorderElement(
            width = width,
            color = color,
            cornerRadius = safeCorner,
            extension = safeExtension,
            enabled = enabled,
        ),
    )
}

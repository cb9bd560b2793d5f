/*
 * Carries a shape, two blur radii, a progressive gradient, a noise coefficient and colours.
 * configureEffects passes everything but the shape unchanged to the scope's
 * progressiveTextureBlurEffect.
 */
package top.yukonga.miuix.kmp.blur

import androidx.compose.ui.graphics.Shape

internal data class ProgressiveTextureBlurPipeline(
    override val shape: Shape,
    val blurRadiusX: Float,
    val blurRadiusY: Float,
    override val progressiveGradient: ProgressiveBlur,
    val noiseCoefficient: Float,
    val colors: BlurColors,
) : BackdropPipeline {

    override fun configureEffects(scope: BackdropEffectScope) {
        scope.progressiveTextureBlurEffect(
            blurRadiusX = blurRadiusX,
            blurRadiusY = blurRadiusY,
            progressiveGradient = progressiveGradient,
            noiseCoefficient = noiseCoefficient,
            colors = colors,
        )
    }
}

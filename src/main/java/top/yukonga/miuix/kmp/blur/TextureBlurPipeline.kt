/*
 * Carries a shape, two blur radii, a noise coefficient and colours. configureEffects hands all but
 * the shape to the scope's textureBlurEffect, and the shape is exposed only as the
 * BackdropPipeline property.
 */
package top.yukonga.miuix.kmp.blur

import androidx.compose.ui.graphics.Shape

internal data class TextureBlurPipeline(
    override val shape: Shape,
    val blurRadiusX: Float,
    val blurRadiusY: Float,
    val noiseCoefficient: Float,
    val colors: BlurColors,
) : BackdropPipeline {

    override fun configureEffects(scope: BackdropEffectScope) {
        scope.textureBlurEffect(
            blurRadiusX = blurRadiusX,
            blurRadiusY = blurRadiusY,
            noiseCoefficient = noiseCoefficient,
            colors = colors,
        )
    }
}

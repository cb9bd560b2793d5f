// Stands in for miuix's press indication (not served): a colour laid over the pressed element.
package top.yukonga.miuix.kmp.utils

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch

/** Lays [color] at [alpha] over the content while it is pressed. */
class MiuixIndication(private val color: Color, private val alpha: Float) : IndicationNodeFactory {
    override fun create(interactionSource: InteractionSource): DelegatableNode = PressNode(interactionSource, color, alpha)

    override fun equals(other: Any?): Boolean = other is MiuixIndication && other.color == color && other.alpha == alpha

    override fun hashCode(): Int = 31 * color.hashCode() + alpha.hashCode()

    private class PressNode(
        private val source: InteractionSource,
        private val color: Color,
        private val alpha: Float,
    ) : Modifier.Node(), DrawModifierNode {
        private val shown = Animatable(0f)

        override fun onAttach() {
            coroutineScope.launch {
                var pressed = 0
                source.interactions.collect {
                    when (it) {
                        is PressInteraction.Press -> pressed++
                        is PressInteraction.Release, is PressInteraction.Cancel -> pressed = (pressed - 1).coerceAtLeast(0)
                    }
                    launch { shown.animateTo(if (pressed > 0) alpha else 0f, tween(150)) }
                }
            }
        }

        override fun ContentDrawScope.draw() {
            drawContent()
            if (shown.value > 0f) drawRect(color, alpha = shown.value)
        }
    }
}

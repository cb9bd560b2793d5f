/*
 * When the effect is disposed, this clears the anchor's popup visuals to null.
 */
package top.yukonga.miuix.kmp.glass

import androidx.compose.runtime.DisposableEffectResult

internal class AnchorDisposable(
    private val anchor: GlassPopupAnchor,
) : DisposableEffectResult {
    override fun dispose() {
        anchor.popupVisuals = null
    }
}

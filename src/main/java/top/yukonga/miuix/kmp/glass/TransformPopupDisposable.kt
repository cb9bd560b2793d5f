/*
 * On disposal, this shows the anchor's content again. If the popup is no longer shown, it starts
 * the anchor's close rebound, measured against the container bounds.
 */
package top.yukonga.miuix.kmp.glass

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect

internal class TransformPopupDisposable(
    private val anchor: GlassPopupAnchor,
    private val travel: TransformTravel,
    private val backProgress: State<Float>,
    private val closeVelocity: CloseVelocityTracker,
    private val currentShow: State<Boolean>,
    private val bounds: State<Rect>,
    private val center: State<Rect>,
) : DisposableEffectResult {
    override fun dispose() {
        anchor.contentHidden = false
        if (!currentShow.value) {
            val cont = anchor.getContainerBounds()
            val contentW = cont.width
            val contentH = cont.height
            // The overflow ratio is end size over container size minus one. An end width of 600 in
            // a width of 400 gives 0.5. It is zero when the end size fits or the container is
            // empty.
            val overflowX = if (contentW > 0f && travel.endWidth > contentW) travel.endWidth / contentW - 1f else 0f
            val overflowY = if (contentH > 0f && travel.endHeight > contentH) travel.endHeight / contentH - 1f else 0f
            // The shift is the travel's end center offset from the container center.
            val shiftX = if (contentW > 0f) travel.endCenterX - cont.center.x else 0f
            val shiftY = if (contentH > 0f) travel.endCenterY - cont.center.y else 0f
            // One momentum from back progress scales both the bounds and center velocities.
            val momentum = backReboundMomentum(backProgress.value)
            anchor.startCloseRebound(
                geometryProgress(bounds, backProgress),
                closeVelocity.boundsVelocity * momentum,
                centerProgress(center, backProgress),
                closeVelocity.centerVelocity * momentum,
                overflowX,
                overflowY,
                shiftX,
                shiftY,
            )
        }
    }
}

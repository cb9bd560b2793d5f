/*
 * Raises the display cutout insets a view receives so that each side is at least the safe inset of
 * the window's current display cutout, which is read from WindowManager metrics. install hooks an
 * insets listener, an insets-animation callback and an attach listener onto the view, and
 * uninstall removes them. Both insets paths call resolve to cache the cutout and its safe insets.
 * They then call fix, which takes the larger value per side and rebuilds the insets only when some
 * side grows.
 */
package top.yukonga.miuix.kmp.theme

import android.graphics.Insets
import android.view.DisplayCutout
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.WindowManager

/**
 * Makes sure the display cutout insets dispatched to [view] are at least the
 * safe insets of the window's current display cutout.
 */
private class CutoutFixRegistration(private val view: View) {
    /**
     * Set by the first resolve, so onProgress skips re-reading window metrics on animation frames,
     * while the apply listener re-resolves on every dispatch.
     */
    private var resolved = false
    private var cutout: DisplayCutout? = null
    private var cutoutInsets: Insets = Insets.NONE

    var refCount: Int = 0

    fun install() {
        view.setOnApplyWindowInsetsListener(insetsListener)
        view.setWindowInsetsAnimationCallback(animationCallback)
        view.addOnAttachStateChangeListener(attachListener)
        // A view that is already attached gets no attach callback, so a fresh insets pass is
        // requested now; otherwise attachListener requests one later.
        if (view.isAttachedToWindow) view.requestApplyInsets()
    }

    fun uninstall() {
        view.setOnApplyWindowInsetsListener(null)
        view.setWindowInsetsAnimationCallback(null)
        view.removeOnAttachStateChangeListener(attachListener)
    }

    private val insetsListener = View.OnApplyWindowInsetsListener { v, insets ->
        resolve()
        v.onApplyWindowInsets(fix(insets))   // v.onApply..., NEVER insets
    }

    private val animationCallback = object : WindowInsetsAnimation.Callback(
        WindowInsetsAnimation.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE
    ) {
        override fun onProgress(
            insets: WindowInsets,
            runningAnimations: MutableList<WindowInsetsAnimation>
        ): WindowInsets {
            if (!resolved) resolve()
            return fix(insets)
        }
    }

    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) { v.requestApplyInsets() }
        override fun onViewDetachedFromWindow(v: View) {}
    }

    private fun resolve() {
        resolved = true
        val wmCutout = view.context.getSystemService(WindowManager::class.java)
            ?.currentWindowMetrics?.windowInsets?.displayCutout
        cutout = wmCutout
        // With no cutout or no WindowManager the floor is zero, so fix never raises any side.
        cutoutInsets = wmCutout?.run {
            Insets.of(safeInsetLeft, safeInsetTop, safeInsetRight, safeInsetBottom)
        } ?: Insets.NONE
    }

    private fun fix(insets: WindowInsets): WindowInsets {
        var left = insets.getInsets(WindowInsets.Type.displayCutout()).left
        var top = insets.getInsets(WindowInsets.Type.displayCutout()).top
        var right = insets.getInsets(WindowInsets.Type.displayCutout()).right
        var bottom = insets.getInsets(WindowInsets.Type.displayCutout()).bottom

        // Example: dispatched top 0 with safe top 80 gives 80, while a dispatched 100 stays 100.
        left = maxOf(left, cutoutInsets.left)
        top = maxOf(top, cutoutInsets.top)
        right = maxOf(right, cutoutInsets.right)
        bottom = maxOf(bottom, cutoutInsets.bottom)

        // Without a cutout object there is nothing to pass to setDisplayCutout, so the insets go
        // back unchanged.
        val c = cutout ?: return insets
        if (left == insets.getInsets(WindowInsets.Type.displayCutout()).left
            && top == insets.getInsets(WindowInsets.Type.displayCutout()).top
            && right == insets.getInsets(WindowInsets.Type.displayCutout()).right
            && bottom == insets.getInsets(WindowInsets.Type.displayCutout()).bottom
        ) return insets

        // The cutout is set together with the raised insets, so readers of the display cutout and
        // of the inset values see the same geometry.
        return WindowInsets.Builder(insets)
            .setDisplayCutout(c)
            .setInsets(
                WindowInsets.Type.displayCutout(),
                Insets.of(left, top, right, bottom)
            )
            .build()
    }
}

package top.yukonga.miuix.kmp.glass

/**
 * Memoized intrinsic sizing for [PopupColumnMeasurePolicy].
 *
 * width() and height() track their own inputs, so a call with the same inputs skips the child walk.
 * A recomputed width invalidates the cached height.
 */
internal class PopupIntrinsicCache {
    /**
     * Compared by identity, not equals.
     */
    private var token: Any? = null
    private var widest = -1
    private var tallest = -1
    private var children = -1
    private var intrinsicWidth = 0

    private var heightWidth = -1
    private var intrinsicHeight = 0

    // `compute` runs only on a cache miss.
    fun width(token: Any?, widest: Int, tallest: Int, children: Int, compute: () -> Int): Int {
        if (token !== this.token || widest != this.widest || tallest != this.tallest || children != this.children) {
            this.token = token
            this.widest = widest
            this.tallest = tallest
            this.children = children
            intrinsicWidth = compute()
            // A recomputed width makes the next height() call recompute even when its own inputs
            // match.
            heightWidth = -1 // intrinsicWidth changed: invalidate the dependent height cache
        }
        return intrinsicWidth
    }

    fun height(token: Any?, width: Int, tallest: Int, children: Int, compute: () -> Int): Int {
        // tallest and children are the values stored by width(), so a height hit needs a matching
        // earlier width() call.
        if (token === this.token && width == heightWidth && tallest == this.tallest && children == this.children) {
            return intrinsicHeight
        }
        heightWidth = width
        intrinsicHeight = compute()
        return intrinsicHeight
    }
}

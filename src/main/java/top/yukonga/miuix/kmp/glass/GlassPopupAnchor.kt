/*
 * Shared Compose state that links a glass popup to the surface it opens from: back-progress
 * sources, published surface and popup visuals, and the window bounds of three measured layouts
 * (container, content and dropdown value). Each set of bounds is cached when first read and
 * dropped when new coordinates arrive, and an int tick read inside the getter lets readers observe
 * those updates. The close-phase rebound animations run in coroutineScope, which must be set
 * before startCloseRebound or cancelCloseRebound can launch anything.
 */
package top.yukonga.miuix.kmp.glass

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

@Stable
class GlassPopupAnchor {
    internal var secondaryBackProgressState by mutableStateOf<State<Float>?>(null)
    internal var dropdownBackProgressState by mutableStateOf<State<Float>?>(null)
    /**
     * Fallback for getDropdownValueAlpha when no dropdown back-progress state is supplied.
     */
    internal var dropdownRetainedValueAlpha by mutableFloatStateOf(0f)

    /** Secondary back-handler progress, or 0 when none is supplied. */
    fun getSecondaryBackProgress(): Float = secondaryBackProgressState?.value ?: 0f

    /** Geometry-reference surface. */
    internal var surface by mutableStateOf<GlassAnchorSurface?>(null)

    /** Popup visuals published by the current popup. */
    internal var popupVisuals by mutableStateOf<GlassPopupVisuals?>(null)

    internal var surfaceProgress by mutableStateOf<State<Float>?>(null)
    /**
     * Starts at 1 so the material is fully opaque until a value is set.
     */
    internal var surfaceMaterialAlpha by mutableFloatStateOf(1f)

    /** Opening-surface visibility; 1 when no progress is supplied. */
    internal val surfaceVisibility: Float
        get() = surfaceProgress?.value ?: 1f

    internal var surfaceFloating by mutableStateOf(false)

    internal var containerCoordinates: LayoutCoordinates? = null
    internal var cachedContainerBounds: Rect? = null
    /**
     * Read in getContainerBounds only while contentHidden is true, so readers are subscribed to
     * coordinate updates only in that state.
     */
    private var containerBoundsTick by mutableIntStateOf(0)

    internal fun updateContainerCoordinates(coordinates: LayoutCoordinates) {
        containerCoordinates = coordinates
        cachedContainerBounds = null
        // Bumping the tick makes readers that depend on it read again and get the new bounds;
        // while content is visible no read is triggered.
        if (contentHidden) containerBoundsTick++
    }

    internal fun clearContainerCoordinates(coordinates: LayoutCoordinates?) {
        // Identity check so a clear from an old layout cannot wipe coordinates that a newer layout
        // has already registered.
        if (containerCoordinates === coordinates) {
            containerCoordinates = null
            cachedContainerBounds = null
        }
    }

    /**
     * Container bounds in window, cached until the coordinates change.
     * Zero when no attached coordinates are known.
     */
    internal fun getContainerBounds(): Rect {
        // The bare read registers a snapshot dependency on the tick; the value itself is unused.
        if (contentHidden) containerBoundsTick
        cachedContainerBounds?.let { return it }
        // Detached or missing coordinates give Rect.Zero without caching it, so the next call
        // tries to measure again.
        return containerCoordinates
            ?.takeIf { it.isAttached }
            ?.boundsInWindow()
            ?.also { cachedContainerBounds = it }
            ?: Rect.Zero
    }

    internal var contentCoordinates: LayoutCoordinates? = null
    internal var cachedContentBounds: Rect? = null
    private var contentBoundsTick by mutableIntStateOf(0)

    internal fun updateContentCoordinates(coordinates: LayoutCoordinates) {
        contentCoordinates = coordinates
        cachedContentBounds = null
        // Same rule as for the container: readers observe the update only while content is hidden.
        if (contentHidden) contentBoundsTick++
    }

    internal fun clearContentCoordinates(coordinates: LayoutCoordinates?) {
        if (contentCoordinates === coordinates) {
            contentCoordinates = null
            cachedContentBounds = null
        }
    }

    /**
     * Content bounds in window, cached until the coordinates change.
     * Zero when no attached coordinates are known.
     */
    internal fun getContentBounds(): Rect {
        if (contentHidden) contentBoundsTick
        cachedContentBounds?.let { return it }
        return contentCoordinates
            ?.takeIf { it.isAttached }
            ?.boundsInWindow()
            ?.also { cachedContentBounds = it }
            ?: Rect.Zero
    }

    internal var dropdownValueCoordinates: LayoutCoordinates? = null
    internal var cachedDropdownValueBounds: Rect? = null
    private var dropdownValueTick by mutableIntStateOf(0)

    internal fun updateDropdownValueCoordinates(coordinates: LayoutCoordinates) {
        // The first attach after the slot was empty always bumps the tick, because the getter
        // reads the tick unconditionally and readers that saw null must see the new bounds.
        val attachStateChanged = dropdownValueCoordinates == null
        dropdownValueCoordinates = coordinates
        cachedDropdownValueBounds = null
        if (attachStateChanged || contentHidden) dropdownValueTick++
    }

    /**
     * Computes the current bounds through the getter, then stores them as the cache and drops the
     * coordinates, so later reads keep returning this frozen rect even after the layout moves or
     * detaches.
     */
    internal fun freezeDropdownValueBounds() {
        if (dropdownValueCoordinates != null) {
            cachedDropdownValueBounds = dropdownValueBounds
            dropdownValueCoordinates = null
        }
    }

    internal fun clearDropdownValueCoordinates(coordinates: LayoutCoordinates?) {
        if (dropdownValueCoordinates === coordinates) {
            dropdownValueCoordinates = null
            cachedDropdownValueBounds = null
        }
    }

    /**
     * Dropdown value bounds in window, or null when unknown.
     * Setting a value fixes it and drops the backing coordinates.
     */
    internal var dropdownValueBounds: Rect?
        get() {
            // Read on every access, unlike the container and content ticks, so readers always
            // observe changes.
            dropdownValueTick
            cachedDropdownValueBounds?.let { return it }
            return dropdownValueCoordinates
                ?.takeIf { it.isAttached }
                ?.boundsInWindow()
                ?.also { cachedDropdownValueBounds = it }
        }
        set(value) {
            // Dropping the coordinates stops a later update from replacing the fixed value until
            // updateDropdownValueCoordinates is called again.
            dropdownValueCoordinates = null
            cachedDropdownValueBounds = value
            dropdownValueTick++
        }

    /** Dropdown value-slot alpha from back progress or the retained value, clamped to 0..1. */
    internal fun getDropdownValueAlpha(): Float =
        (dropdownBackProgressState?.value ?: dropdownRetainedValueAlpha).coerceIn(0f, 1f)

    /**
     * Plain fields, not snapshot state, so writing them does not notify readers by itself.
     */
    internal var cornerRadius: Dp = 0.dp

    internal var floating: Boolean = false

    internal var contentHidden by mutableStateOf(false)

    internal var valueAlphaState by mutableStateOf<State<Float>?>(null)

    /** Close-phase rebound channels: bounds residual and centre displacement, each decaying to zero. */
    internal val reboundBounds = Animatable(0f)
    internal val reboundCenter = Animatable(0f)
    /**
     * Stored by startCloseRebound along with the offsets below.
     */
    internal var reboundScaleXFactor by mutableFloatStateOf(0f)
    internal var reboundScaleYFactor by mutableFloatStateOf(0f)
    internal var reboundOffsetX by mutableFloatStateOf(0f)
    internal var reboundOffsetY by mutableFloatStateOf(0f)

    /** Scope used to run the rebound animations. */
    internal var coroutineScope: CoroutineScope? = null

    /**
     * Snaps each active rebound channel to its recorded value and animates it
     * back to zero, starting from the given velocity.
     */
    internal fun startCloseRebound(
        boundsValue: Float,
        boundsVelocity: Float,
        centerValue: Float,
        centerVelocity: Float,
        scaleXFactor: Float,
        scaleYFactor: Float,
        offsetX: Float,
        offsetY: Float,
    ) {
        // A channel is active only if its value or velocity is negative and it has a non-zero
        // factor; for example value -0.2, velocity 0 and scaleXFactor 0.1 gives true, while value
        // 0.3 and velocity 0.5 gives false.
        val hasBounds = (boundsValue < 0f || boundsVelocity < 0f) &&
            (scaleXFactor > 0f || scaleYFactor > 0f)
        val hasCenter = (centerValue < 0f || centerVelocity < 0f) &&
            (offsetX != 0f || offsetY != 0f)
        // With no active channel the stored factors and offsets keep their previous values.
        if (!hasBounds && !hasCenter) return
        reboundScaleXFactor = scaleXFactor
        reboundScaleYFactor = scaleYFactor
        reboundOffsetX = offsetX
        reboundOffsetY = offsetY
        // The factors are written even when no scope is set, but then no animation starts.
        val scope = coroutineScope ?: return
        // UNDISPATCHED runs snapTo at once in the calling thread before launch returns, so the
        // recorded value is in place before animateTo suspends.
        if (hasBounds) scope.launch(start = CoroutineStart.UNDISPATCHED) {
            reboundBounds.snapTo(boundsValue)
            reboundBounds.animateTo(0f, GlassMotion.transformBounds(false), boundsVelocity)
        }
        if (hasCenter) scope.launch(start = CoroutineStart.UNDISPATCHED) {
            reboundCenter.snapTo(centerValue)
            reboundCenter.animateTo(0f, GlassMotion.transformCenter(false), centerVelocity)
        }
    }

    /** Cancels an in-flight rebound and zeroes the sources if any is active. */
    internal fun cancelCloseRebound() {
        val scope = coroutineScope ?: return
        // A launch happens only for a channel that is animating or not yet at zero; an idle
        // channel costs nothing.
        if (reboundBounds.isRunning || reboundBounds.value != 0f) {
            scope.launch(start = CoroutineStart.UNDISPATCHED) { reboundBounds.snapTo(0f) }
        }
        if (reboundCenter.isRunning || reboundCenter.value != 0f) {
            scope.launch(start = CoroutineStart.UNDISPATCHED) { reboundCenter.snapTo(0f) }
        }
    }
}

/*
 * Holds a variable-weight glyph outline and turns it into drawing commands at a chosen weight.
 * Both writeToPath and toPathNodes move each point from its default position by a min- or
 * max-weight delta. They then walk every contour, emitting lines between on-curve points and
 * quadratic curves around off-curve points, with an implied on-curve midpoint between two
 * off-curve points in a row. writeToPath scales and centers the result in a box and draws it into
 * a Compose Path. toPathNodes keeps outline units with only the y flip and returns vector PathNode
 * commands; the private helpers read the six-shorts-per-point layout.
 */
package top.yukonga.miuix.kmp.symbol.internal

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.PathNode
import top.yukonga.miuix.kmp.symbol.VariableSymbol
import kotlin.math.min

// Each point occupies six shorts in coords: default x/y, then the x/y deltas toward min weight and toward max weight.
internal class SymbolOutline(
    val contourEnds: IntArray,
    val onCurveBits: ByteArray,
    val coords: ShortArray,
    val pointCount: Int,
) {

    /**
     * Bits are packed least significant first, eight points per byte; for index 10 it reads byte
     * 1, bit 2.
     */
    fun isOnCurve(index: Int): Boolean = onCurveBits[index ushr 3].toInt().ushr(index and 7) and 1 != 0

    /**
     * Clears targetPath and refills it with the outline at the given weight, scaled uniformly to
     * fit boxWidth by boxHeight and centered; an empty outline or a non-positive box leaves it
     * empty.
     */
    fun writeToPath(
        targetPath: Path,
        symbol: VariableSymbol,
        weight: Float,
        boxWidth: Float,
        boxHeight: Float,
    ) {
        // rewind drops earlier contours so repeated calls can reuse the same Path.
        targetPath.rewind()
        targetPath.fillType = PathFillType.NonZero
        if (pointCount == 0 || contourEnds.isEmpty()) return
        if (boxWidth <= 0f || boxHeight <= 0f) return

        // Weight is clamped to the symbol's range. lerp is the fraction of the way from
        // defaultWeight to the nearer extreme, and roundOff picks the delta pair to add (offset 2
        // for min, 4 for max). Example: min 100, default 400, max 900 and weight 250 give lerp
        // 150/300 = 0.5 with offset 2; weight 650 gives 250/500 = 0.5 with offset 4. At default
        // weight lerp stays 0, so only the base coordinates are used.
        val clampedWeight = weight.coerceIn(symbol.minWeight, symbol.maxWeight)
        var lerp = 0f
        var roundOff = 2
        // The second comparison keeps the division from being by zero when defaultWeight equals
        // minWeight; the branch below does the same for maxWeight.
        if (clampedWeight < symbol.defaultWeight && symbol.defaultWeight > symbol.minWeight) {
            lerp = (symbol.defaultWeight - clampedWeight) / (symbol.defaultWeight - symbol.minWeight)
            roundOff = 2
        } else if (clampedWeight > symbol.defaultWeight && symbol.maxWeight > symbol.defaultWeight) {
            lerp = (clampedWeight - symbol.defaultWeight) / (symbol.maxWeight - symbol.defaultWeight)
            roundOff = 4
        }

        // Both sizes are floored at 1 so the divisions stay finite. Example: box 24x24, advance
        // 48, emHeight 96 give scale min(0.5, 0.25) = 0.25, offsetX (24 - 12) / 2 = 6 and offsetY
        // 0, so the glyph is centered horizontally.
        val advance = symbol.advanceWidthAt(clampedWeight).coerceAtLeast(1f)
        val emHeight = symbol.emHeight.coerceAtLeast(1f)
        val scale = min(boxWidth / advance, boxHeight / emHeight)
        val offsetX = (boxWidth - advance * scale) * 0.5f
        val offsetY = (boxHeight - emHeight * scale) * 0.5f
        // Y values are taken as ascent minus the outline y, flipping y-up outline coordinates into
        // y-down canvas space with the ascent line at the top.
        val baseY = symbol.ascent

        var startIndex = 0
        // contourEnds holds each contour's inclusive last point index, so a contour spans
        // startIndex..endIndex.
        for (contour in contourEnds.indices) {
            val endIndex = contourEnds[contour]
            val count = endIndex - startIndex + 1
            // Contours with fewer than two points are skipped, but startIndex must still advance
            // past them.
            if (count < 2) {
                startIndex = endIndex + 1
                continue
            }

            val startOn = isOnCurve(startIndex)
            val endOn = isOnCurve(endIndex)

            val startX: Float
            val startY: Float
            val firstIndex: Int
            val lastIndex: Int

            // The contour must begin on an on-curve point: the first point if it is on-curve, else
            // the last point (then left out of the loop), else the midpoint of the last and first
            // off-curve points, which is the implied on-curve point between them.
            when {
                startOn -> {
                    startX = pathX(lerp, roundOff, startIndex, offsetX, scale)
                    startY = pathY(baseY, lerp, roundOff, startIndex, offsetY, scale)
                    firstIndex = startIndex + 1
                    lastIndex = endIndex
                }
                endOn -> {
                    startX = pathX(lerp, roundOff, endIndex, offsetX, scale)
                    startY = pathY(baseY, lerp, roundOff, endIndex, offsetY, scale)
                    firstIndex = startIndex
                    lastIndex = endIndex - 1
                }
                else -> {
                    startX = (
                        pathX(lerp, roundOff, endIndex, offsetX, scale) +
                            pathX(lerp, roundOff, startIndex, offsetX, scale)
                        ) * 0.5f
                    startY = (
                        pathY(baseY, lerp, roundOff, endIndex, offsetY, scale) +
                            pathY(baseY, lerp, roundOff, startIndex, offsetY, scale)
                        ) * 0.5f
                    firstIndex = startIndex
                    lastIndex = endIndex
                }
            }

            targetPath.moveTo(startX, startY)
            // pendingControl marks an off-curve point that still waits for the end point of its
            // curve.
            var pendingControl = false
            var controlX = 0f
            var controlY = 0f
            for (point in firstIndex..lastIndex) {
                val px = pathX(lerp, roundOff, point, offsetX, scale)
                val py = pathY(baseY, lerp, roundOff, point, offsetY, scale)
                if (isOnCurve(point)) {
                    if (pendingControl) {
                        targetPath.quadraticTo(controlX, controlY, px, py)
                        pendingControl = false
                    } else {
                        targetPath.lineTo(px, py)
                    }
                } else {
                    // Two off-curve points in a row imply an on-curve point at their midpoint, so
                    // the earlier curve ends there and the new point becomes the next control.
                    if (pendingControl) {
                        targetPath.quadraticTo(
                            controlX,
                            controlY,
                            (controlX + px) * 0.5f,
                            (controlY + py) * 0.5f,
                        )
                    }
                    controlX = px
                    controlY = py
                    pendingControl = true
                }
            }
            // A leftover control point curves back to the start point so the contour closes
            // smoothly.
            if (pendingControl) {
                targetPath.quadraticTo(controlX, controlY, startX, startY)
            }
            targetPath.close()

            startIndex = endIndex + 1
        }
    }

    /**
     * Builds the same contours as writeToPath, as PathNode commands and without box fitting:
     * coordinates stay in outline units with only the ascent-based y flip. Returns an empty list
     * for an empty outline.
     */
    fun toPathNodes(symbol: VariableSymbol, weight: Float): List<PathNode> {
        if (pointCount == 0 || contourEnds.isEmpty()) return emptyList()

        val clampedWeight = weight.coerceIn(symbol.minWeight, symbol.maxWeight)
        var lerp = 0f
        var roundOff = 2
        if (clampedWeight < symbol.defaultWeight && symbol.defaultWeight > symbol.minWeight) {
            lerp = (symbol.defaultWeight - clampedWeight) / (symbol.defaultWeight - symbol.minWeight)
            roundOff = 2
        } else if (clampedWeight > symbol.defaultWeight && symbol.maxWeight > symbol.defaultWeight) {
            lerp = (clampedWeight - symbol.defaultWeight) / (symbol.maxWeight - symbol.defaultWeight)
            roundOff = 4
        }

        val baseY = symbol.ascent
        // Capacity estimate: about one node per point plus a MoveTo and a Close per contour.
        val nodes = ArrayList<PathNode>(pointCount + contourEnds.size * 2)
        var startIndex = 0
        for (contour in contourEnds.indices) {
            val endIndex = contourEnds[contour]
            val count = endIndex - startIndex + 1
            if (count < 2) {
                startIndex = endIndex + 1
                continue
            }

            val startOn = isOnCurve(startIndex)
            val endOn = isOnCurve(endIndex)

            val startX: Float
            val startY: Float
            val firstIndex: Int
            val lastIndex: Int

            when {
                startOn -> {
                    startX = nodeX(lerp, roundOff, startIndex)
                    startY = nodeY(baseY, lerp, roundOff, startIndex)
                    firstIndex = startIndex + 1
                    lastIndex = endIndex
                }
                endOn -> {
                    startX = nodeX(lerp, roundOff, endIndex)
                    startY = nodeY(baseY, lerp, roundOff, endIndex)
                    firstIndex = startIndex
                    lastIndex = endIndex - 1
                }
                else -> {
                    startX = (nodeX(lerp, roundOff, endIndex) + nodeX(lerp, roundOff, startIndex)) * 0.5f
                    startY = (
                        nodeY(baseY, lerp, roundOff, endIndex) +
                            nodeY(baseY, lerp, roundOff, startIndex)
                        ) * 0.5f
                    firstIndex = startIndex
                    lastIndex = endIndex
                }
            }

            nodes.add(PathNode.MoveTo(startX, startY))
            var pendingControl = false
            var controlX = 0f
            var controlY = 0f
            for (point in firstIndex..lastIndex) {
                val px = nodeX(lerp, roundOff, point)
                val py = nodeY(baseY, lerp, roundOff, point)
                if (isOnCurve(point)) {
                    if (pendingControl) {
                        nodes.add(PathNode.QuadTo(controlX, controlY, px, py))
                        pendingControl = false
                    } else {
                        nodes.add(PathNode.LineTo(px, py))
                    }
                } else {
                    if (pendingControl) {
                        nodes.add(PathNode.QuadTo(controlX, controlY, (controlX + px) * 0.5f, (controlY + py) * 0.5f))
                    }
                    controlX = px
                    controlY = py
                    pendingControl = true
                }
            }
            if (pendingControl) {
                nodes.add(PathNode.QuadTo(controlX, controlY, startX, startY))
            }
            nodes.add(PathNode.Close)

            startIndex = endIndex + 1
        }
        return nodes
    }

    /**
     * Default x plus the chosen delta x times lerp; roundOff is 2 or 4, selecting the min or max
     * delta pair.
     */
    private inline fun nodeX(lerp: Float, roundOff: Int, pointIndex: Int): Float {
        val base = pointIndex * 6
        return coords[base] + coords[base + roundOff] * lerp
    }

    /**
     * Like nodeX but for y, reading the short after each x, then flipping against baseY.
     */
    private inline fun nodeY(baseY: Float, lerp: Float, roundOff: Int, pointIndex: Int): Float {
        val base = pointIndex * 6
        return baseY - (coords[base + 1] + coords[base + roundOff + 1] * lerp)
    }

    /**
     * pathX and pathY do the same interpolation and flip, then scale and shift into the target
     * box.
     */
    private inline fun pathX(lerp: Float, roundOff: Int, pointIndex: Int, offsetX: Float, scale: Float): Float {
        val base = pointIndex * 6
        return offsetX + (coords[base] + coords[base + roundOff] * lerp) * scale
    }

    private inline fun pathY(
        baseY: Float,
        lerp: Float,
        roundOff: Int,
        pointIndex: Int,
        offsetY: Float,
        scale: Float,
    ): Float {
        val base = pointIndex * 6
        return offsetY + (baseY - (coords[base + 1] + coords[base + roundOff + 1] * lerp)) * scale
    }
}

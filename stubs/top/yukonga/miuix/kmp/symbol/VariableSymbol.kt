// Stands in for miuix's variable symbol type and painter (not served): hands each icon's data to the vendored decoder.
package top.yukonga.miuix.kmp.symbol

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.painter.Painter
import top.yukonga.miuix.kmp.symbol.internal.SymbolOutline
import top.yukonga.miuix.kmp.symbol.internal.decodeSymbolOutline

public enum class SymbolCategory { Core, Content, Layout }

public object SymbolWeights {
    public const val min: Float = 100f
    public const val default: Float = 400f
    public const val max: Float = 700f
}

/** An outline in units of an advance-wide, [emHeight]-high cell; the data is read by decodeSymbolOutline. */
public class VariableSymbol(
    public val name: String,
    public val category: SymbolCategory,
    path: String? = null,
    advanceWidth: Int? = null,
    data: String? = null,
    masks: String? = null,
    pathData: String? = null,
    paths: String? = null,
    id: String? = null,
    compressedData: String? = null,
    encoded: String? = null,
    encodedData: String? = null,
    baseData: String? = null,
    blobB64: String? = null,
    symbolString: String? = null,
    encryptedPathData: String? = null,
    intrinsicWidth: Int? = null,
    baseWidth: Int? = null,
    viewportWidth: Int? = null,
    size: Int? = null,
    offsetX: Int = 0,
    crcH: Int = -1,
    crcL: Int = -1,
    variant: Int = 0,
    public val tintColorArgb: Color = Color.Unspecified,
) {
    public constructor(name: String, category: SymbolCategory, primaryPath: String, advanceWidth: Int = DEFAULT_ADVANCE) :
        this(name, category, path = primaryPath, advanceWidth = advanceWidth)

    internal val encodedOutline: String = path ?: data ?: masks ?: pathData ?: paths ?: id ?: compressedData ?: encoded
        ?: encodedData ?: baseData ?: blobB64 ?: symbolString ?: encryptedPathData
        ?: throw IllegalArgumentException("$name has no outline data")

    private val advanceWidth: Float =
        (advanceWidth ?: intrinsicWidth ?: baseWidth ?: viewportWidth ?: size ?: DEFAULT_ADVANCE).toFloat()

    public val minWeight: Float get() = SymbolWeights.min
    public val defaultWeight: Float get() = SymbolWeights.default
    public val maxWeight: Float get() = SymbolWeights.max
    public val emHeight: Float get() = EM_HEIGHT
    public val ascent: Float get() = ASCENT

    public fun advanceWidthAt(weight: Float): Float = advanceWidth

    internal val outline: SymbolOutline by lazy { decodeSymbolOutline(encodedOutline) }

    private companion object {
        const val DEFAULT_ADVANCE = 1331
        const val EM_HEIGHT = 1331f

        // Outlines span about y -100..850 (y up); this ascent centres them in the em cell.
        const val ASCENT = 1040f
    }
}

private class SymbolPainter(private val symbol: VariableSymbol, private val weight: Float) : Painter() {
    private val path = Path()
    private var pathSize = Size.Zero

    override val intrinsicSize: Size = Size.Unspecified

    override fun DrawScope.onDraw() {
        if (size != pathSize) {
            symbol.outline.writeToPath(path, symbol, weight, size.width, size.height)
            pathSize = size
        }
        drawPath(path, if (symbol.tintColorArgb.isSpecified) symbol.tintColorArgb else Color.Black)
    }
}

@Composable
public fun rememberSymbolPainter(symbol: VariableSymbol, weight: Float = symbol.defaultWeight): Painter =
    remember(symbol, weight) { SymbolPainter(symbol, weight) }

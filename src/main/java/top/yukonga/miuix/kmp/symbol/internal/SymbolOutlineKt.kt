/*
 * Decodes the compact text form of a SymbolOutline. decodeSymbolOutline first turns a base91
 * string into bytes with decodeBase91. It then reads varint counts, contour lengths, the on-curve
 * bitmap and three coordinate blocks in a fixed order. encodeBase91 is the inverse of the text
 * step.
 */
package top.yukonga.miuix.kmp.symbol.internal

internal const val BASE91_ALPHABET =
    "!#%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[]^_`abcdefghijklmnopqrstuvwxyz{|}~"

/**
 * Reverse lookup from character code to alphabet position; other entries stay -1 so decodeBase91
 * can skip them.
 */
private val Base91DecodeTable: IntArray = IntArray(128) { -1 }
    .also { table ->
        BASE91_ALPHABET.forEachIndexed { index, c -> table[c.code] = index }
    }

/**
 * Bits are queued least significant first; once more than 13 are pending, 13 or 14 are taken and
 * written as two digits, low digit first. 14 bits are taken only when the low 13 bits are 88 or
 * less, so the value stays at most 8280, below 91 * 91.
 */
internal fun encodeBase91(bytes: ByteArray): String {
    val out = StringBuilder(bytes.size * 124 / 100 + 4)
    var queue = 0
    var numBits = 0
    for (b in bytes) {
        queue = queue or ((b.toInt() and 0xFF) shl numBits); numBits += 8
        if (numBits > 13) {
            var value = queue and 8191 // 13 bits
            if (value > 88) {
                queue = queue ushr 13
                numBits -= 13
            } else { // use 14 bits
                value = queue and 16383
                queue = queue ushr 14
                numBits -= 14
            }
            out.append(BASE91_ALPHABET[value % 91]).append(BASE91_ALPHABET[value / 91])
        }
    }
    // Leftover bits become one digit, or two when they exceed one digit's range.
    if (numBits > 0) {
        out.append(BASE91_ALPHABET[queue % 91])
        if (numBits > 7 || queue > 90) out.append(BASE91_ALPHABET[queue / 91])
    }
    return out.toString()
}

/**
 * Characters outside the alphabet are ignored. Digits are read in pairs as first + 91 * second,
 * and the encoder's test on the low 13 bits tells whether the pair held 13 or 14 bits. Whole bytes
 * are flushed as they fill, and an unpaired final digit becomes one last byte.
 */
internal fun decodeBase91(encoded: String): ByteArray {
    val out = ByteArray(encoded.length * 14 / 16 + 4)
    var outLen = 0
    var queue = 0
    var numBits = 0
    var value = -1
    for (ch in encoded) {
        if (ch.code >= 128) continue
        val d = Base91DecodeTable[ch.code]
        if (d == -1) continue
        if (value < 0) {
            value = d
            continue
        }
        value += d * 91
        queue = queue or (value shl numBits)
        numBits += if ((value and 8191) > 88) 13 else 14
        while (numBits > 7) {
            out[outLen++] = (queue and 255).toByte()
            queue = queue ushr 8
            numBits -= 8
        }
        value = -1
    }
    if (value != -1) out[outLen++] = ((queue or (value shl numBits)) and 255).toByte()
    return out.copyOf(outLen)
}

internal fun decodeSymbolOutline(encoded: String): SymbolOutline {
    val data = decodeBase91(encoded)
    var pos = 0

    // Unsigned varint: seven bits per byte, low group first, high bit set on every byte except the
    // last.
    fun uvarint(): Int {
        var result = 0
        var shift = 0
        while (true) {
            val b = data[pos++].toInt()
            result = result or ((b and 0x7F) shl shift)
            if (b and 0x80 == 0) break
            shift += 7
        }
        return result
    }

    // Zigzag decoding: 0, 1, 2, 3, 4 map to 0, -1, 1, -2, 2.
    fun svarint(): Int {
        val u = uvarint()
        return (u ushr 1) xor -(u and 1)
    }

    val contourCount = uvarint()
    val pointCount = uvarint()

    val contourEnds = IntArray(contourCount)
    // Each stored value is a contour's point count; starting at -1 turns the running sum into
    // inclusive end indices, e.g. counts 4 and 3 give ends 3 and 6.
    var cumulative = -1
    for (i in 0 until contourCount) {
        cumulative += uvarint()
        contourEnds[i] = cumulative
    }

    // One bit per point, rounded up to whole bytes.
    val bitmapSize = (pointCount + 7) ushr 3
    val onCurveBits = data.copyOfRange(pos, pos + bitmapSize)
    pos += bitmapSize

    val coords = ShortArray(pointCount * 6)
    // Anchor positions are stored as deltas from the previous point. The min-weight and max-weight
    // deltas that follow are stored as they are, each block covering all points in order.
    var previousAnchorX = 0
    var previousAnchorY = 0
    for (i in 0 until pointCount) {
        val anchorX = previousAnchorX + svarint()
        val anchorY = previousAnchorY + svarint()
        previousAnchorX = anchorX
        previousAnchorY = anchorY
        val base = i * 6
        coords[base] = anchorX.toShort()
        coords[base + 1] = anchorY.toShort()
    }
    for (i in 0 until pointCount) {
        val base = i * 6
        coords[base + 2] = svarint().toShort()
        coords[base + 3] = svarint().toShort()
    }
    for (i in 0 until pointCount) {
        val base = i * 6
        coords[base + 4] = svarint().toShort()
        coords[base + 5] = svarint().toShort()
    }

    return SymbolOutline(contourEnds, onCurveBits, coords, pointCount)
}

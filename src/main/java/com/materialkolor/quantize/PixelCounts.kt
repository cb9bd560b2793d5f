package com.materialkolor.quantize

/**
 * Every distinct ARGB pixel of a source image and the number of pixels carrying it,
 * counted through an open-addressing hash table.
 */
internal class PixelCounts(pixels: IntArray) {
    var size = 0
        private set
    var colors = IntArray(INITIAL_CAPACITY)
        private set
    var counts = IntArray(INITIAL_CAPACITY)
        private set

    private var slots = IntArray(INITIAL_CAPACITY * 2)
    /**
     * slots.size is a power of two, so bits is its base-2 log and "and mask" wraps a probe from
     * the last slot back to 0.
     */
    private var bits = Integer.numberOfTrailingZeros(slots.size)

    init {
        for (pixel in pixels) add(pixel)
    }

    private fun add(pixel: Int) {
        val mask = slots.size - 1
        var slot = slotOf(pixel)
        while (true) {
            val id = slots[slot]
            if (id == 0) {
                // colors and counts always grow together, so one size check guards both.
                if (size == colors.size) {
                    colors = colors.copyOf(size * 2)
                    counts = counts.copyOf(size * 2)
                }
                colors[size] = pixel
                counts[size] = 1
                // Slots hold the entry index plus one, so 0 can mean an empty slot; entry 0 is
                // stored as 1.
                slots[slot] = ++size
                // Keep the table at most half full.
                if (size * 2 > slots.size) grow()
                return
            }
            if (colors[id - 1] == pixel) {
                counts[id - 1]++
                return
            }
            slot = (slot + 1) and mask
        }
    }

    private fun grow() {
        bits++
        slots = IntArray(1 shl bits)
        val mask = slots.size - 1
        for (i in 0 until size) {
            var slot = slotOf(colors[i])
            // The stored colors are already distinct, so a rehash only needs the first empty slot
            // and never compares colors.
            while (slots[slot] != 0) slot = (slot + 1) and mask
            slots[slot] = i + 1
        }
    }

    /**
     * The top bits of the product pick the slot; with 512 slots, bits is 9 and the shift is 23,
     * giving 0 to 511.
     */
    private fun slotOf(color: Int) = (color * FIBONACCI_MULTIPLIER) ushr (32 - bits)

    private companion object {
        const val INITIAL_CAPACITY = 256

        // The Fibonacci-hashing multiplier: spreads clustered pixel values across the
        // table's home slots at the cost of one multiply.
        const val FIBONACCI_MULTIPLIER = 0x9E3779B9.toInt()
    }
}

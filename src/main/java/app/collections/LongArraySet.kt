/*
 * Keeps distinct long values in insertion order in a growable array, using linear scans for
 * lookup. add calls contains before appending, and remove finds the first match and passes its
 * index to removeAt, which shifts later items left.
 */
package app.collections

import kotlin.math.max

class LongArraySet {
    @JvmField
    var size = 0
    private var internalArray = LongArray(2)

    fun add(item: Long) {
        if (!contains(item)) {
            if (size >= internalArray.size) {
                // Capacity doubles when full, for example from 2 to 4 to 8, and size + 1
                // guarantees at least one free slot.
                val newSize = max(size + 1, internalArray.size * 2)
                internalArray = internalArray.copyOf(newSize)
            }
            internalArray[size] = item
            size++
        }
    }

    fun contains(item: Long): Boolean {
        for (i in 0 until size) {
            if (internalArray[i] == item) {
                return true
            }
        }
        return false
    }

    operator fun get(index: Int): Long {
        return internalArray[index]
    }

    fun remove(item: Long) {
        val sizeTemp = size
        var i = 0
        while (i < sizeTemp) {
            if (item == internalArray[i]) {
                removeAt(i)
                return
            }
            i++
        }
    }

    fun removeAt(index: Int) {
        // An index at or past size is ignored.
        if (index < size) {
            for (i in index until size - 1) {
                internalArray[i] = internalArray[i + 1]
            }
            size--
        }
    }
}

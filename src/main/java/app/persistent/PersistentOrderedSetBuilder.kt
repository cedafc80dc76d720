/*
 * Gives a mutable view over a PersistentOrderedSet. Edits go to a builder of the set's hash map
 * and to local first and last fields, relinking entries as the persistent set does but in place.
 * build() freezes the map builder and either wraps it in a new set or returns the stored set when
 * the map is unchanged, then keeps that set for later builds.
 */
package app.persistent

import kotlinx.collections.immutable.internal.EndOfChain
import kotlin.collections.AbstractMutableSet
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.PersistentSet.Builder

internal class PersistentOrderedSetBuilder(
    private var set: PersistentOrderedSet,
) : AbstractMutableSet(), Builder {

    override fun contains(element: Any?): Boolean {
        return hashMapBuilder.containsKey(element)
    }

    override fun add(element: Any?): Boolean {
        if (hashMapBuilder.containsKey(element)) {
            return false
        }

        if (isEmpty()) {
            firstElement = element
            lastElement = element
            hashMapBuilder[element] = LinkedEntry()
        } else {
            // The old last entry is looked up and relinked before lastElement moves, because the
            // lookup needs the old last element.
            val lastEntry = hashMapBuilder[lastElement]!! as LinkedEntry
            hashMapBuilder[lastElement] = lastEntry.withNext(element)
            hashMapBuilder[element] = LinkedEntry(previous = lastElement)
            lastElement = element
        }

        return true
    }

    override fun remove(element: Any?): Boolean {
        // Removing from the map builder returns the element's entry, or null when the element is
        // absent, which returns false. A missing previous or next neighbour moves the first or
        // last end instead of patching an entry.
        val linkedEntry = hashMapBuilder.remove(element) as LinkedEntry? ?: return false
        if (linkedEntry.hasPrevious) {
            val entryPrevious = hashMapBuilder[linkedEntry.previous]!! as LinkedEntry
            hashMapBuilder[linkedEntry.previous] = entryPrevious.withNext(linkedEntry.next)
        } else {
            firstElement = linkedEntry.next
        }

        if (linkedEntry.hasNext) {
            val entryNext = hashMapBuilder[linkedEntry.next]!! as LinkedEntry
            hashMapBuilder[linkedEntry.next] = entryNext.withPrevious(linkedEntry.previous)
        } else {
            lastElement = linkedEntry.previous
        }

        return true
    }

    /**
     * Both ends go back to EndOfChain, the marker that the empty set uses.
     */
    override fun clear() {
        hashMapBuilder.clear()
        firstElement = EndOfChain
        lastElement = firstElement
    }

    override val size: Int
        get() = hashMapBuilder.size

    /**
     * Starts as a builder over the wrapped set's map, and the two ends start as that set's ends.
     */
    internal val hashMapBuilder = set.hashMap.builder()

    internal var firstElement: Any? = set.firstElement
    private var lastElement: Any? = set.lastElement

    override fun iterator(): MutableIterator<Any?> {
        return PersistentOrderedSetBuilderIterator(this)
    }

    override fun build(): PersistentSet {
        val newHashMap = hashMapBuilder.build()

        // An unchanged map means the previous set can be handed out again.
        set = if (newHashMap === set.hashMap) {
            // An unchanged map must come with unchanged ends.
            assert(firstElement === set.firstElement)
            assert(lastElement === set.lastElement)
            set
        } else {
            PersistentOrderedSet(
                firstElement = firstElement,
                lastElement = lastElement,
                hashMap = newHashMap,
            )
        }

        return set
    }
}

/*
 * Keeps a persistent set that remembers insertion order. For each element, a persistent hash map
 * stores a LinkedEntry that links to the previous and next elements, and the set also holds the
 * first and last elements as the ends of that chain. A single add or remove builds a new set by
 * changing at most three map entries. Bulk operations run on a builder and then call build.
 * Iteration starts at firstElement and follows the next links through the map.
 */
package app.persistent

import kotlinx.collections.immutable.internal.EndOfChain
import kotlin.collections.AbstractSet
import kotlin.collections.removeAll
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.PersistentSet.Builder

internal class PersistentOrderedSet(
    internal val firstElement: Any?,
    internal val lastElement: Any?,
    internal val hashMap: PersistentHashMap,
) : AbstractSet(), PersistentSet {

    override fun contains(element: Any?): Boolean {
        return hashMap.containsKey(element)
    }

    override val size: Int
        get() = hashMap.size

    /**
     * An element that is already present returns this unchanged, so it keeps its first insertion
     * position.
     */
    override fun add(element: Any?): PersistentSet {
        if (hashMap.containsKey(element)) {
            return this
        }

        // The first element gets an entry with no links and becomes both ends of the chain.
        return if (isEmpty()) {
            PersistentOrderedSet(
                firstElement = element,
                lastElement = element,
                hashMap = hashMap.put(element, LinkedEntry()),
            )
        } else {
            // The old last element must be in the map. Its entry is replaced by one that points
            // forward to the new element, and the new entry points back. Example: adding c to [a,
            // b] rewrites b to next=c and stores c with previous=b.
            val lastEntry = hashMap[lastElement]!! as LinkedEntry
            PersistentOrderedSet(
                firstElement = firstElement,
                lastElement = element,
                hashMap = hashMap
                    .put(lastElement, lastEntry.withNext(element))
                    .put(element, LinkedEntry(previous = lastElement)),
            )
        }
    }

    override fun addAll(elements: Collection<Any?>): PersistentSet = mutate { it.addAll(elements) }

    override fun remove(element: Any?): PersistentSet {
        // An element that is not in the set returns this.
        val linkedEntry = hashMap[element] as LinkedEntry? ?: return this
        var newHashMap = hashMap.remove(element)
        // The neighbours are patched in the map that no longer has the element. Removing b from
        // [a, b, c] leaves a.next=c and c.previous=a.
        if (linkedEntry.hasPrevious) {
            val entryPrevious = newHashMap[linkedEntry.previous]!! as LinkedEntry
            newHashMap = newHashMap.put(linkedEntry.previous, entryPrevious.withNext(linkedEntry.next))
        }

        if (linkedEntry.hasNext) {
            val entryNext = newHashMap[linkedEntry.next]!! as LinkedEntry
            newHashMap = newHashMap.put(linkedEntry.next, entryNext.withPrevious(linkedEntry.previous))
        }

        // A removed element with no previous was the first, so its next becomes the first;
        // likewise its previous becomes the last when it had no next.
        return PersistentOrderedSet(
            firstElement = if (!linkedEntry.hasPrevious) linkedEntry.next else firstElement,
            lastElement = if (!linkedEntry.hasNext) linkedEntry.previous else lastElement,
            hashMap = newHashMap,
        )
    }

    override fun removeAll(predicate: (Any?) -> Boolean): PersistentSet = mutate { it.removeAll(predicate) }
    override fun retainAll(elements: Collection<Any?>): PersistentSet = mutate { it.retainAll(elements) }

    override fun removeAll(elements: Collection<Any?>): PersistentSet {
        return mutate { it.removeAll(elements) }
    }

    override fun clear(): PersistentSet {
        return emptyOf()
    }

    override fun builder(): Builder {
        return PersistentOrderedSetBuilder(this)
    }

    /**
     * Runs the block on a fresh builder over this set and returns build(), which gives this set
     * back when the map comes back as the same instance.
     */
    private inline fun mutate(block: (Builder) -> Unit): PersistentSet {
        val builder = builder()
        block(builder)
        return builder.build()
    }

    override fun iterator(): Iterator<Any?> {
        return PersistentOrderedSetIterator(
            firstElement = firstElement,
            hashMap = hashMap,
        )
    }

    /**
     * EMPTY is the one instance that clear() returns.
     */
    companion object {
        // The end-of-chain marker stands for "no element" at both ends.
        private val EMPTY = PersistentOrderedSet(
            firstElement = EndOfChain,
            lastElement = EndOfChain,
            hashMap = PersistentHashMap.emptyOf(),
        )

        internal fun emptyOf(): PersistentSet = EMPTY
    }
}

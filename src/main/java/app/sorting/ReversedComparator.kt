/*
 * Inverts a comparator by swapping its arguments; reversed() returns the wrapped comparator
 * instead of wrapping it again.
 */
package app.sorting

internal class ReversedComparator(val comparator: Comparator<Any?>) : Comparator<Any?> {
    override fun reversed(): Comparator<Any?> {
        return comparator
    }

    override fun compare(left: Any?, right: Any?): Int {
        return comparator.compare(right, left)
    }
}

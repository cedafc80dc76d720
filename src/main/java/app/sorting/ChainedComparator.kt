package app.sorting

internal class ChainedComparator(
    private val first: Comparator<Any?>,
    private val second: Comparator<Any?>,
    private val mode: Int
) : Comparator<Any?> {

    // On a tie of the first comparator, DESCENDING compares by the second one in reverse order
    override fun compare(t1: Any?, t2: Any?): Int {
        return when (mode) {
            // With DESCENDING, if first ties and second ranks a before b, b sorts first.
            DESCENDING -> first.compare(t1, t2).takeIf { it != 0 } ?: second.compare(t2, t1)
            else -> first.compare(t1, t2).takeIf { it != 0 } ?: second.compare(t1, t2)
        }
    }

    companion object {
        /**
         * Any mode other than 0 chains both comparators in normal order.
         */
        const val DESCENDING: Int = 0
    }
}

/*
 * Equal when both are null, or when they share the same class and message; causes and stack traces
 * are ignored.
 */
package app.util2

fun Throwable?.isEqualTo(other: Throwable?): Boolean {
    if ((this == null) xor (other == null)) return false
    if (this != null && other != null) {
        if (this.javaClass != other.javaClass) return false
        // A null message matches only another null message.
        return this.message?.equals(other.message) ?: (other.message == null)
    }
    return true
}

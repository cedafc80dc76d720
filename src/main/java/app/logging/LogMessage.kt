/*
 * Value carried through the buffered log stream; its equals and hashCode decide which messages
 * groupBy treats as one group.
 */
package app.logging

import app.util2.isEqualTo

data class LogMessage constructor(
    @JvmField val priority: Int,
    val tag: String?,
    val message: String,
    val throwable: Throwable?
) {

    /**
     * Messages are equal only when all four fields match; throwables are compared with
     * Throwable.isEqualTo (app/util2/ThrowableUtils.kt).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is LogMessage) {
            return false
        }

        if (this.priority != other.priority) {
            return false
        }

        if (this.tag != other.tag) {
            return false
        }

        if (this.message != other.message) {
            return false
        }

        if (!this.throwable.isEqualTo(other.throwable)) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // The throwable is left out of the hash, so messages that are equal always hash alike. For
        // example, priority 3 gives 93, then 31 * (93 + tag hash), then that plus the message
        // hash. A null tag hashes to 0.
        var result = 31.times(this.priority)
        result = 31.times(result.plus(this.tag.hashCode()))
        result = result.plus(this.message.hashCode())
        return result
    }

    override fun toString(): String {
        return "Message(priority=$priority, tag=$tag, message=$message, throwable=$throwable)"
    }

}

/*
 * Supplier that returns null, not an empty set, on every call.
 */
package app.sets

object EmptySetSupplier : () -> Set<ProcessedThreatsNotesSerializer>? {

    override fun invoke(): Set<ProcessedThreatsNotesSerializer>? = null
}

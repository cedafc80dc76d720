/*
 * Immutable pair of a property's previous and new value for change callbacks.
 */
package app.ui

data class Value<T>(
    val oldValue: T,
    val value: T
)

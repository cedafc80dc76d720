/*
 * Declares a NotifyingProperty delegate whose doAfter callback runs only when the value differs.
 */
package app.ui

import kotlin.properties.ReadWriteProperty

inline fun <T> notEqual(
        value: T,
        noinline doAfter: (Value<T>) -> Unit
    ): ReadWriteProperty<Any?, T> =
        NotifyingProperty(
            value = value,
            onChange = doAfter
        )

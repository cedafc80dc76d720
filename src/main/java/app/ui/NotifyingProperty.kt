/*
 * Property delegate that reports each stored change to onChange as an old and new Value pair.
 */
package app.ui

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class NotifyingProperty<T>(
    value: T,
    private val onChange: (Value<T>) -> Unit
) : ObservableProperty<T>(value) {

    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        super.afterChange(property, oldValue, newValue)
        Value(
            oldValue = oldValue,
            value = newValue
        ).run(onChange)
    }

    /**
     * Returning false for an equal value skips the write, so afterChange and onChange run only on
     * actual changes.
     */
    override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean = oldValue != newValue
}

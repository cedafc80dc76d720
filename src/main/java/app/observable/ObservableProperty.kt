/*
 * Base property delegate that stores a value and lets subclasses veto or react to each delegated
 * assignment through the beforeChange and afterChange hooks.
 */
package app.observable

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ObservableProperty<T>(var value: T) : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value
    }

    /**
     * The old value is read first so that both hooks see it. If beforeChange returns false, value
     * stays unchanged and afterChange is skipped.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, newValue: T) {
        val oldValue = value
        val allow = beforeChange(property, oldValue, newValue)
        if(!allow) return
        value = newValue
        afterChange(property, oldValue, newValue)
    }

    open fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean = true

    open fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {}

    override fun toString(): String = "ObservableProperty(value=$value)"
}

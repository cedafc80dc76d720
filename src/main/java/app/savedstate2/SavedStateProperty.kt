/*
 * Stores a delegated property's value in the holder's savedInstanceState bundle, under the
 * property's name as the key. Reads return the stored entry, or the default if there is none.
 * Writes pick the Bundle put method that matches the value's runtime type, then call afterSet. Two
 * delegated properties with the same name on one holder share one entry.
 */
package app.savedstate2

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray

import java.io.Serializable

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * defaultValue is returned whenever the key is absent or holds null.
 */
class SavedStateProperty(
    private val defaultValue: Any?,
    private val afterSet: () -> Unit,
) : ReadWriteProperty<SavedStateHolder, Any?> {
    override fun getValue(thisRef: SavedStateHolder, property: KProperty<*>): Any? {
        // A missing key and a stored null both yield null here, so both fall back to defaultValue.
        return thisRef.savedInstanceState.get(property.name) ?: defaultValue
    }

    override fun setValue(thisRef: SavedStateHolder, property: KProperty<*>, value: Any?) {
        // Branch order matters. A String is also a CharSequence and Serializable, so it is checked
        // first and stored with putString. Bundle is checked before Parcelable, and Serializable
        // comes last. A null value matches no branch and throws through error.
        when (value) {
            is Boolean -> thisRef.savedInstanceState.putBoolean(property.name, value)
            is BooleanArray -> thisRef.savedInstanceState.putBooleanArray(property.name, value)
            is Byte -> thisRef.savedInstanceState.putByte(property.name, value)
            is ByteArray -> thisRef.savedInstanceState.putByteArray(property.name, value)
            is Int -> thisRef.savedInstanceState.putInt(property.name, value)
            is IntArray -> thisRef.savedInstanceState.putIntArray(property.name, value)
            is Long -> thisRef.savedInstanceState.putLong(property.name, value)
            is LongArray -> thisRef.savedInstanceState.putLongArray(property.name, value)
            is Float -> thisRef.savedInstanceState.putFloat(property.name, value)
            is FloatArray -> thisRef.savedInstanceState.putFloatArray(property.name, value)
            is Double -> thisRef.savedInstanceState.putDouble(property.name, value)
            is DoubleArray -> thisRef.savedInstanceState.putDoubleArray(property.name, value)
            is Char -> thisRef.savedInstanceState.putChar(property.name, value)
            is String -> thisRef.savedInstanceState.putString(property.name, value)
            is CharSequence -> thisRef.savedInstanceState.putCharSequence(property.name, value)
            is CharArray -> thisRef.savedInstanceState.putCharArray(property.name, value)
            is SparseArray<*> -> @Suppress("UNCHECKED_CAST") thisRef.savedInstanceState.putSparseParcelableArray(
                property.name,
                value as SparseArray<out Parcelable>
            )

            is Bundle -> thisRef.savedInstanceState.putBundle(property.name, value)
            is Parcelable -> thisRef.savedInstanceState.putParcelable(property.name, value)
            is Serializable -> thisRef.savedInstanceState.putSerializable(property.name, value)

            else -> error("Type of the value $value for the property $property is not supported!")
        }
        // This runs only after a successful put, because the error branch throws before reaching
        // it.
        afterSet()
    }
}

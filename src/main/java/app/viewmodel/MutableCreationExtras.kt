/*
 * Extras that stay writable after creation. It copies every entry of the given extras, empty by
 * default, into its own map, then supports get and set by key.
 */
package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.CreationExtras.Key

class MutableCreationExtras(initialExtras: CreationExtras = EmptyCreationExtras): CreationExtras() {
    init {
        map.putAll(initialExtras.map)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> get(key: Key<T>): T? {
        // This unchecked cast holds only if set stored a value of the key's type.
        return map[key] as T?
    }

    fun <T : Any?> set(key: Key<T>, value: T) {
        map[key] = value
    }
}

/*
 * Extras with no entries, so every key lookup returns null. It is the mutable extras' default
 * starting point.
 */
package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.CreationExtras.Key

object EmptyCreationExtras : CreationExtras() {
    override fun <T : Any?> get(key: Key<T>): T? = null
}

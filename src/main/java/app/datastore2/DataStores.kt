package app.datastore2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Delegate providing a [DataStore] instance backed by preferences, without migrations and
 * with a [CoroutineScope] of [Dispatchers.IO] + [SupervisorJob].
 *
 * @param name: File name to store the preferences.
 * @param corruptionHandler: If there is a problem reading from the file, [corruptionHandler] will handle the
 * acquisition of a new set of preferences.
 */
        @Suppress("unused", "DEPRECATION")
fun createPreferencesDataStore(
        name: String,
        corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?
): ReadOnlyProperty<Context, DataStore<Preferences>> {
    // Each call makes its own scope: SupervisorJob keeps one failed child from cancelling the
    // store's other work, and Dispatchers.IO keeps file access off the main thread.
    return preferencesDataStore(
            name = name,
            produceMigrations = NoMigrations,
            corruptionHandler = corruptionHandler,
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    )
}

/**
 * Creates the property delegate providing a [DataStore] instance backed by preferences.
 */
fun preferencesDataStore(
        name: String,
        corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
        produceMigrations: (Context) -> List<Any>,
        scope: CoroutineScope
): ReadOnlyProperty<Context, DataStore<Preferences>> {
    // The delegate builds the store on first access and reuses it afterwards.
    return PreferencesDataStoreDelegate(name, corruptionHandler, produceMigrations, scope)
}

package app.datastore2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.core.DataMigration
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

/**
 * Implementation of [ReadOnlyProperty], providing a [DataStore] instance backed by preferences,
 * created once and then reused.
 *
 * @param name: File name to store the preferences.
 * @param corruptionHandler: If there is a problem reading from the file, [corruptionHandler] will handle the
 * acquisition of a new set of preferences.
 * @param produceMigrations: Produces the list of migrations for the application context.
 * @param scope: The scope given to the created [DataStore].
 */
internal class PreferencesDataStoreDelegate(
        private val name: String,
        private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
        private val produceMigrations: (Context) -> List<Any>,
        private val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    /**
     * Volatile so a thread taking the fast path sees a fully published instance.
     */
    @Volatile
    private var instance: DataStore<Preferences>? = null
    private val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        // Double-checked locking: the second null test under the lock stops two threads from
        // creating two stores for one file.
        return instance ?: synchronized(lock) {
            if (instance == null) {
                // The application context keeps the long-lived store from holding an Activity.
                val applicationContext = thisRef.applicationContext
                instance = PreferenceDataStoreFactory.create(
                        corruptionHandler = corruptionHandler,
                        migrations = @Suppress("UNCHECKED_CAST") (produceMigrations(applicationContext) as List<DataMigration<Preferences>>),
                        scope = scope
                ) {
                        applicationContext.preferencesDataStoreFile(name)
                }
            }

            // Never null here, since it was assigned above under the same lock.
            instance
        }!!
    }
}

/*
 * Adapts a lambda into a DataStore CorruptionHandler that returns whatever the lambda builds from
 * the exception as replacement data.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class ProduceNewDataCorruptionHandler<T>(
    private val produceNewData: (CorruptionException) -> T
) : CorruptionHandler<T> {

    override suspend fun handleCorruption(exception: CorruptionException): T {
        return produceNewData(exception)
    }
}

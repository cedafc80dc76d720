/*
 * Turns a byte array or error into a fallback value picked by the index given at construction; an
 * input of the wrong type throws ClassCastException.
 */
package app.io

import timber.log.Timber
import com.anchorfree.versionenforcer.UpdateRequiredException
import io.reactivex.rxjava3.functions.Function

class ErrorMapper(private val index: Int) : Function<Any, Any> {

    override fun apply(value: Any): Any = when (index) {
        // Decodes the bytes as UTF-8.
        0 -> String(value as ByteArray)
        1, 2 -> {
            value as Throwable
            0
        }
        3 -> {
            value as Throwable
            Timber.e(value, "Failed to load InstalledAppsPackages")
            emptySet<String>()
        }
        else -> {
            val error = (value as Throwable)
            // UpdateRequiredException propagates; for index 4 and above, or any negative index,
            // every other error becomes 0.
            if (error is UpdateRequiredException) {
                throw error
            }
            0
        }
    }
}

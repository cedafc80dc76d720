/*
 * Reads whoami.json from the debug dir on the IO dispatcher. Returns its text, or null when the
 * file does not exist.
 */
package app.cdms

import timber.log.Timber
import fileutils.TextFileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WhoAmIFileReader(
    private val storage: DebugConfigSource,
) {
    suspend operator fun invoke(): String? = withContext(Dispatchers.IO) {
        try {
            storage.fileInDebugDir("whoami.json")
                .also { Timber.d("whoami file location >>> ${it.absolutePath}; isExists=${it.exists()}") }
                .takeIf { it.exists() }
                ?.let { TextFileUtils.readTextFile(it) }
                ?.also { Timber.d("whoami file contains: $it") }
        } catch (e: Exception) {
            Timber.e(e, "Cannot parse whoami file")
            // The error is logged, then rethrown so the caller still sees the failure.
            throw e
        }
    }
}

/*
 * Resolves paths under the debug storage and cache directories into File objects without creating
 * anything on disk.
 */
package app.android.platform

import android.content.Context
import app.ui.debugStorage
import java.io.File

class AppFileHelper(
    private val context: Context
) {
    fun fileInDebugDir(path: String): File = File(context.debugStorage(), path)

    fun fileInCacheDir(path: String): File = File(context.cacheDir, path)

    fun dumpDataToFile(filename: String, config: String) {
        // Intentionally does nothing.
    }
}

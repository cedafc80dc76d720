/*
 * Builds ACTION_DELETE intents targeting package:<name> URIs from uriProvider, and wraps path
 * strings as File objects.
 */
package app.delete

import android.content.Intent
import java.io.File

class FileProvider(private val uriProvider: UriProvider) {
    fun createDeleteFileIntent(packageName: String) =
        Intent(Intent.ACTION_DELETE).setData(uriProvider.obtainUri("package:${packageName}"))

    fun createFile(path: String) = File(path)
}

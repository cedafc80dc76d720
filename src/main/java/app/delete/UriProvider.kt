package app.delete

import android.net.Uri

/** Turns a URI string into the Uri an intent carries (FileProvider's uninstall intent). */
interface UriProvider {
    fun obtainUri(uriString: String): Uri
}

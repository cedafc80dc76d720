package app.delete

import android.net.Uri

/**
 * The UriProvider the graph gives FileProvider (SystemServiceProvider id 18): parses the
 * "package:<name>" string of the uninstall intent.
 */
class DeleteRepository : UriProvider {
    override fun obtainUri(uriString: String): Uri = Uri.parse(uriString)
}

/*
 * Bridges an OkHttp callback to an RxJava SingleEmitter while a universal link is resolved. A
 * successful response yields the URL finally reached, which is rejected if it equals redirectUri.
 * Failures become errors through the resolver's mapException or through a UniversalLinkError built
 * from the response.
 */
package app.auth2

import android.net.Uri
import com.anchorfree.eliteauth.CircularRedirectError
import com.anchorfree.eliteauth.UniversalLinkError
import io.reactivex.rxjava3.core.SingleEmitter
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class UniversalLinkCallback(
    private val redirectUri: Uri,
    private val dataSource: UniversalLinkResolver,
    private val emitter: SingleEmitter<Uri>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        emitter.onError(dataSource.mapException(e))
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            response.close()
            // OkHttp follows redirects, so response.request holds the last URL reached; the body
            // is closed first because this branch never reads it.
            val uri = Uri.parse(response.request.url.toString())
            // Landing back on the link being processed would loop, so it is reported as
            // CircularRedirectError with the status code.
            if (uri == redirectUri) {
                emitter.onError(
                    CircularRedirectError("Redirect to already processed URL", response.code)
                )
            } else {
                emitter.onSuccess(uri)
            }
        } else {
            val e = try {
                val body = response.body?.string()
                if (body != null) {
                    // Takes the text between the first <p> and the next </p>: for "<p>Link
                    // expired</p>", startIndex 0 and endIndex 15 give substring(3, 15), which is
                    // "Link expired".
                    val startIndex = body.indexOf("<p>")
                    val endIndex = body.indexOf("</p>", startIndex)
                    UniversalLinkError(body.substring(startIndex + 3, endIndex), response.code)
                } else {
                    UniversalLinkError(code = response.code)
                }
            } catch (throwable: Throwable) {
                UniversalLinkError(code = response.code)
            }
            emitter.onError(e)
        }
    }
}

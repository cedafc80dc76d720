/*
 * Decodes JSON responses with Gson: the body is read as text, logged with the method name, checked
 * for an error status, then parsed into the requested type.
 */
package api.converter

import app.model.ResponseStatus
import com.anchorfree.eliteapi.exceptions.EliteException
import com.google.gson.Gson
import java.lang.reflect.Type
import timber.log.Timber

class GsonResponseConverter(
        private val gson: Gson
) : ResponseConverter {

    @Throws(EliteException::class)
    private fun throwIfHasError(s: String) {
        // The whole body is first read as a ResponseStatus, so every JSON response is expected to
        // carry the status fields next to its payload.
        val status = gson.fromJson(s, ResponseStatus::class.java)
        if (!status.isSuccess) {
            throw EliteException.fromResponse(status)
        }
    }

    @Throws(EliteException::class)
    override fun <T> convert(method: String, bytes: ByteArray, type: Type): T {
        val s = String(bytes)
        Timber.Forest.d("$method response = $s")
        throwIfHasError(s)
        return gson.fromJson(String(bytes), type)
    }
}

/*
 * Handles responses that carry nothing but a status: the bytes go through the injected error
 * checker, which throws on failure.
 */
package api.converter

import app.elite2.EliteStatusChecker
import com.anchorfree.eliteapi.exceptions.EliteException

class EmptyResponseConverter(
    private val errorChecker: EliteStatusChecker<ByteArray>
) : ByteResponseConverter<Any> {

    companion object {
        /**
         * One shared placeholder object is returned for every successful call.
         */
        private val RESULT = Any()
    }

    @Throws(EliteException::class)
    override fun convert(bytes: ByteArray): Any {
        errorChecker.throwIfHasError(bytes)
        return RESULT
    }
}

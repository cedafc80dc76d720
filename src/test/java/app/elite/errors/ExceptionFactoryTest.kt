/*
 * Builds a failed ResponseStatus for each error code and checks the exception class that
 * ExceptionFactory.fromProtobufResponse returns. Code 4 maps to HashCollisionException and 22 to
 * HashMismatchException, both 403 and 405 map to LoginException, and 500 maps to a plain
 * ResponseException that keeps the message.
 */
package app.elite.errors

import com.anchorfree.eliteapi.exceptions.HashCollisionException
import com.anchorfree.eliteapi.exceptions.HashMismatchException
import com.anchorfree.eliteapi.exceptions.LoginException
import com.anchorfree.eliteapi.exceptions.ResponseException
import org.junit.Assert.assertEquals
import org.junit.Test
import proto.api.ResponseStatusOuterClass.ResponseStatus

class ExceptionFactoryTest {
    /**
     * Every status carries the message "m" followed by its code, e.g. "m500", so the test can
     * check that the text is passed through.
     */
    private fun errorOf(code: Int) = ExceptionFactory().fromProtobufResponse(
        ResponseStatus.newBuilder().setSuccess(false).setErrorCode(code).setErrorMessage("m$code").build()
    )

    @Test
    fun responseCodesMapToTheExceptionsTheCallersCatch() {
        assertEquals(HashCollisionException::class.java, errorOf(4).javaClass)
        assertEquals(HashMismatchException::class.java, errorOf(22).javaClass)
        assertEquals(LoginException::class.java, errorOf(403).javaClass)
        assertEquals(LoginException::class.java, errorOf(405).javaClass)
        assertEquals(ResponseException::class.java, errorOf(500).javaClass)
        assertEquals("m500", (errorOf(500) as ResponseException).errorMessage)
    }
}

package com.anchorfree.eliteapi.exceptions

/**
 * Exceptions that related to the app logic. There is the reason that API was unwilling to complete request
 *
 * @param errorMessage message received in Elite response.
 * @param errorCode code received in Elite response.
 */
public open class ResponseException(open val errorMessage: String, errorCode: Int) :
    EliteException(
        "Response error with message: $errorMessage, errorCode=$errorCode"
    ) {
    /**
     * Only the response text is shown; message also includes errorCode.
     */
    override fun getLocalizedMessage(): String =
        errorMessage
}

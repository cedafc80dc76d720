package app.vpn

/**
 * This class contains data, returned from the API.
 *
 * Stores REST API response data.
 */
data class ApiResponse(
        /**
         * HTTP method, used for the request which produced this response.
         */
        val method: String,
        /**
         * HTTP URI
         */
        val url: String,
        /**
         * A host, to which the request was sent
         */
        val host: String,
        /**
         * Response message
         */
        val message: String,
        /**
         * destination port
         */
        val port: Int,
        /**
         * HTTP status code
         */
        val code: Int,
        /**
         * Timestamp when the request was sent.
         */
        val sentRequestAtMillis: Long,
        /**
         * Timestamp when the response was returned by the server
         */
        val receivedResponseAtMillis: Long,
        /**
         * Actual parsed response from the server
         */
        val sourceData: Any?)

/*
 * Holds a request's URL, HTTP method and a body string, for building errors.
 */
package api

data class ApiRequest(
    val url: String,
    val method: String,
    val body: String
)

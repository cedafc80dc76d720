/*
 * Holds the client identity and API version. For apiVersion above 1, construction throws unless
 * hash is two uppercase letters, a hyphen and 32 uppercase hex digits.
 */
package app.data

import com.anchorfree.hermes.exceptions.IllegalHashException

data class HermesParams(
    val brand: String,
    val version: String,
    val hash: String,
    val product: String,
    val apiVersion: Int
) {
    init {
        if (apiVersion > 1 && !hash.matches("[A-Z]{2}-[0-9A-F]{32}".toRegex()))
        {
            throw IllegalHashException(hash)
        }
    }
}

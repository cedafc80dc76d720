/*
 * Rx mapping function that turns a bare domain into the API base URL for the encryption mode fixed
 * at construction.
 */
package app.domains

import io.reactivex.rxjava3.functions.Function

internal class UrlBuilderFunction(
    private val encryptionMode: String,
) : Function<String, String> {

    override fun apply(
        domain: String
    ): String {
        return "https://$domain/api/1/$encryptionMode/"
    }
}

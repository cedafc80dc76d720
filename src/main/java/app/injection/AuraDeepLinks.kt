/*
 * Builds and inspects app deep-link URIs under one fixed scheme and host, with extension helpers
 * that strip the query or read the verification code parameter.
 */
package app.injection

import android.net.Uri

object AuraDeepLinks {

    private const val DEFAULT_SCHEMA = "http"
    private const val HOST_AURA = "app.vendor.example"

    private fun buildUri(
        scheme: String,
        authority: String,
        path: String
    ) = Uri.Builder()
        .scheme(scheme)
        .authority(authority)
        .path(path)
        .build()

    private fun buildAuraUri(
        path: String
    ) = buildUri(DEFAULT_SCHEMA, HOST_AURA, path)

    /**
     * Keeps only scheme, authority and path, so the query and fragment are dropped; a null path
     * throws IllegalArgumentException.
     */
    fun Uri.withoutParameters() = buildUri(
        scheme ?: DEFAULT_SCHEMA,
        authority ?: HOST_AURA,
        requireNotNull(path)
    )

    @Throws(IllegalArgumentException::class)
    fun Uri.getVerificationCode() =
        getQueryParameter(CODE_PARAMETER)
            ?: throw IllegalArgumentException("Cannot find parameter $CODE_PARAMETER in $this")


    fun Uri.getVerificationLinkWithoutCode() =
        toString().substringBefore("?$CODE_PARAMETER", toString())

    fun Uri.hasDeeplinkHost() =
        host == HOST_AURA

    val URL_BLOCKED_SCREEN = buildAuraUri("antivirus/blocked_url")
    val SCAN_RESULTS = buildAuraUri("antivirus/scan_results")
    val START_SCAN_AUTOMATICALLY = buildAuraUri("antivirus/scan")
    val RESET_PASSWORD =
        buildUri(DEFAULT_SCHEMA, HOST_AURA, "/reset-password")

    const val CODE_PARAMETER = "code"
}

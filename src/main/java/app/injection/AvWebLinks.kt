/*
 * Holds fixed external web URIs for legal pages, support articles and the blocked-site redirect,
 * shared as ready-built immutable values.
 */
package app.injection

import android.net.Uri

object AvWebLinks {

    /**
     * Has only a scheme and host, so its path stays empty.
     */
    val BLOCKED_SITE_REDIRECT = Uri.Builder().scheme("https").authority("google.com").build()

    /**
     * appendPath encodes each segment on its own, while the parse calls below take already-formed
     * full strings as given.
     */
    val PRIVACY_POLICY = Uri.Builder()
            .scheme("https")
            .authority("product.example")
            .appendPath("legal")
            .appendPath("privacy-policy")
            .build()

    val TERMS_OF_SERVICE = Uri.Builder()
            .scheme("https")
            .authority("product.example")
            .appendPath("legal")
            .appendPath("terms-of-service")
            .build()

    val CANCEL_SUBSCRIPTION = Uri.Builder()
            .scheme("https")
            .authority("support.google.com")
            .appendPath("googleplay")
            .appendPath("answer")
            .appendPath("7018481")
            .build()

    val SUPPORT_FORGOT_PASSWORD = Uri.parse("https://help.vendor.example/hc/en-us/articles/360055123431-I-forgot-my-password-How-can-I-reset-it-")
    val SUPPORT_VERIFICATION_EMAIL = Uri.parse("https://help.vendor.example/hc/en-us/articles/360057018611")
    val SUPPORT_GETTING_STARTED = Uri.parse("https://help.product.example/hc/en-us")
}

/*
 * A sealed set of errors for the consent flow: a denial, unavailable info or form, and three
 * failures whose messages carry the FormError code and text. Callers can match them exhaustively
 * with when.
 */
package com.anchorfree.userconsentrepository

import com.google.android.ump.FormError

sealed class ConsentException(message: String) : RuntimeException(message) {
    class DeniedConsent :
        ConsentException("User denied to consent ads permissions")

    /**
     * A single shared instance, so its stack trace is filled in once, when the object is created.
     */
    object ConsentInfoIsNotAvailable :
        ConsentException("Consent info & form is not available!")

    class FailedConsentInfoUpdate(error: FormError) :
        ConsentException("Failed to update consent info: ${error.code}, ${error.message}")

    class FailedLoadingForm(error: FormError) :
        ConsentException("Failed loading of a consent form : ${error.code}, ${error.message}")

    class FailedShowingForm(error: FormError) :
        ConsentException("Failed to show a consent form : ${error.code}, ${error.message}")
}

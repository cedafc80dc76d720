package com.anchorfree.cerberus.data

import vi.EntitlementKey

enum class VerificationStatus {
    /**
     * Each constant carries a lowercase key and an uppercase alternate spelling.
     */
    @EntitlementKey(value = "email_verified", alternate = ["EMAIL_VERIFIED"])
    EMAIL_VERIFIED,

    @EntitlementKey(value = "email_verification_needed", alternate = ["EMAIL_VERIFICATION_NEEDED"])
    EMAIL_VERIFICATION_NEEDED,
}

/*
 * Lists email verification states. Gson maps each one from its lowercase wire name and also
 * accepts the uppercase constant name.
 */
package com.anchorfree.cerberus.data

import com.google.gson.annotations.SerializedName

enum class VerificationStatus {
    @SerializedName(value = "email_verified", alternate = ["EMAIL_VERIFIED"])
    EMAIL_VERIFIED,

    @SerializedName(value = "email_verification_needed", alternate = ["EMAIL_VERIFICATION_NEEDED"])
    EMAIL_VERIFICATION_NEEDED,
}

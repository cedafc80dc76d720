/*
 * Entitlement sets mapped by Gson, which default to empty in Kotlin, with checks for email
 * verification and antivirus access.
 */
package com.anchorfree.cerberus.data

import com.google.gson.annotations.SerializedName

data class Entitlements(
    @SerializedName("otp:verification")
    val verifications: Set<VerificationStatus> = emptySet(),
    @SerializedName("acc:products")
    val allowedProducts: Set<Products> = emptySet(),
    @SerializedName("avand:features")
    val features: Set<Features> = emptySet()
) {

    /**
     * This returns true for an empty set. Only an explicit EMAIL_VERIFICATION_NEEDED marks the
     * account as unverified.
     */
    fun isVerified(): Boolean =
        !verifications.contains(VerificationStatus.EMAIL_VERIFICATION_NEEDED)

    fun isAntivirusAvailable(): Boolean =
        allowedProducts.contains(Products.ANTIVIRUS_ANDROID)
}

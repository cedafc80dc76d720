package com.anchorfree.cerberus.data

import entitlement.EntitlementKey

data class Entitlements(
    @EntitlementKey("otp:verification")
    val verifications: Set<VerificationStatus> = emptySet(),
    @EntitlementKey("acc:products")
    val allowedProducts: Set<Products> = emptySet(),
    @EntitlementKey("avand:features")
    val features: Set<Features> = emptySet()
) {

    /**
     * An empty set counts as verified. Only the pending email status makes this false.
     */
    fun isVerified(): Boolean =
        !verifications.contains(VerificationStatus.EMAIL_VERIFICATION_NEEDED)

    fun isAntivirusAvailable(): Boolean =
        allowedProducts.contains(Products.ANTIVIRUS_ANDROID)
}

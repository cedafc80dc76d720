/*
 * Gson-mapped payload pairing supported payment method names with a credit card form type string.
 */
package com.anchorfree.hermes.data.dto

import com.google.gson.annotations.SerializedName

data class PaymentOptions(
    @SerializedName("supported_payment_methods")
    val supportedPaymentMethods: List<String>,
    @SerializedName("credit_card_form_type")
    val creditCardFormType: String
)

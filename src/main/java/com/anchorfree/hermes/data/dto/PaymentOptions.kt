package com.anchorfree.hermes.data.dto

import json.JsonKey

/**
 * Supported payment methods and the credit card form type, both read from the JSON keys below.
 */
data class PaymentOptions(
    @JsonKey("supported_payment_methods")
    val supportedPaymentMethods: List<String>,
    @JsonKey("credit_card_form_type")
    val creditCardFormType: String
)

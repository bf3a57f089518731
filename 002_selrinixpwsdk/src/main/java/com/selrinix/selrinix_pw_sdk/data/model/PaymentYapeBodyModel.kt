package com.selrinix.selrinix_pw_sdk.data.model

import java.util.ArrayList

/**
 * customFields alone is mutable and nullable; every other field must be supplied.
 */
data class PaymentYapeBodyModel(
    val orderNumber: String,
    val merchantCode: String,
    val language: String,
    val order: OrderPaymentYape,
    val billing: BillingPaymentYape,
    val shipping: ShippingPaymentYape,
    val antifraud: AntifraudPaymentYape,
    val urlIPN: String,
    var customFields: ArrayList<CustomFieldsPaymentYape>?
    )

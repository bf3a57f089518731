/*
 * Data holder bundling a payment request's token, key, order, buyer, shipping and antifraud
 * sections.
 */
package com.selrinix.selrinix_pw_sdk.data.model

import java.util.ArrayList

/**
 * customFields alone is mutable and nullable.
 */
data class PaymentYapeBodyModel(
    val formToken: String,
    val publicKey: String,
    val languageIZ: String,
    val orderBody: OrderPaymentYape,
    val buyerBody: BillingPaymentYape,
    val shipBody: ShippingPaymentYape,
    val antifraud: AntifraudPaymentYape,
    val urlIPN: String,
    var customFields: ArrayList<CustomFieldsPaymentYape>?
    )

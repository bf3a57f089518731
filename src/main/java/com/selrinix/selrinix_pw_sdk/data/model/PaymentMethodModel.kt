package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

/**
 * A payment method of the load (code CARD or YAPE_CODE) with its brands; maxAmountSoles is the
 * highest amount it takes.
 */
data class PaymentMethodModel(
    val idPaymentMethod: String?,
    val name: String?,
    val values: String?,
    val brands: List<BrandModel>,
    val code: String,
    val maxAmountSoles: Double?
) : Serializable

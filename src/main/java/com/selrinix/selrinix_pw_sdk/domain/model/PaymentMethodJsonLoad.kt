package com.selrinix.selrinix_pw_sdk.domain.model

/**
 * A payment method of the load answer (code CARD or YAPE_CODE) with its brands; maxAmountSoles is
 * the highest amount the method takes.
 */
data class PaymentMethodJsonLoad(
    val idPaymentMethod: String?,
    val name: String?,
    val values: String?,
    val brands: List<BrandJsonLoad>,
    val code: String,
    val maxAmountSoles: Double?
)

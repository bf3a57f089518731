/*
 * Payment result whose sections are all nullable; only customFields is var, so it can be
 * reassigned after construction.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class ResponsePay(
    val payMethod: String?,
    val order: List<OrderPay?>?,
    val card: CardPay?,
    val billing: BillingPay?,
    val merchant: MerchantPay?,
    val token: TokenPay?,
    val authentication: AuthenticationPay?,
    var customFields: List<CustomFieldsPay?>?,
    val miles: MilesPay?
)

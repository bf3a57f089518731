/*
 * Holds the settings for one payment request as an immutable data class, grouping order, card,
 * billing and device details into nested payment objects, with authentication and Google Pay
 * allowed to be null.
 */
package com.selrinix.selrinix_pw_sdk.data.model

/**
 * Only listaCustomFields is a var, so it can be reassigned or set to null after construction, and
 * since it is a constructor property, doing so changes equals and hashCode.
 */
data class ConfigPayment(
    val action: String,
    val commerce: String,
    val facilitatorCode: String,
    val order: OrderPayment,
    val card: CardPayment,
    val token: TokenPayment,
    val billing: BillingPayment,
    val shipping: ShippingPayment,
    val antifraud: AntifraudPayment,
    val language: LanguagePayment,
    val renderFormat: RenderPayment,
    val device: DevicePayment,
    val authentication: AuthenticationPayment?,
    val requestDate: String,
    val lang:String,
    val urlIPN:String,
    var listaCustomFields: ArrayList<CustomFieldsPaymentSelrinix>?,
    val cardSelectorIndicatorPayment: CardSelectorIndicatorPayment,
    val googlePayPayment: GooglePayment?
)

package com.selrinix.selrinix_pw_sdk.data.model

/**
 * Only customFields is mutable; it, authentication and googlePayment may be null, while every
 * other field must be given at construction.
 */
data class ConfigPayment(
    val action: String,
    val merchantCode: String,
    val facilitatorCode: String,
    val order: OrderPayment,
    val card: CardPayment,
    val token: TokenPayment,
    val billing: BillingPayment,
    val shipping: ShippingPayment,
    val antifraud: AntifraudPayment,
    val language: LanguagePayment,
    val render: RenderPayment,
    val device: DevicePayment,
    val authentication: AuthenticationPayment?,
    val timeStamp: String,
    val urlRedirect:String,
    val urlIpn:String,
    var customFields: ArrayList<CustomFieldsPaymentSelrinix>?,
    val cardSelector: CardSelectorIndicatorPayment,
    val googlePayment: GooglePayment?
)

package com.selrinix.selrinix_pw_sdk.data.model

/**
 * Body of a card payment; functionCardView.getBodyPaymentCard builds it.
 */
data class PaymentCardBodyModel(
    val _data: ConfigPayment
)

/**
 * The order of a card payment: amount, installments ("00" none), deferred months ("0" none) and
 * processing type (tipProc AT or PA).
 */
data class OrderPayment(
    val orderNumber: String,
    val authorize: Boolean,
    val currency: String,
    val amount: String,
    val installments: String,
    val deferred: String,
    val paymentSource: String,
    val productType: String,
    val tipProc: String,
    val merchantBuyerId: String,
    val requestDate: String
)

/**
 * The card of a payment. A new card's number, expiry and CVV are each RSA-encrypted with the load's
 * security item; a saved card sends only its brand and the encrypted CVV.
 */
data class CardPayment(
    val type: String?,
    val number: String,
    val expirationMonth: String,
    val expirationYear: String,
    val cvc: String,
    val saveCard: Boolean
)

/**
 * The saved card token a payment uses (empty for a new card unless the request gives one).
 */
data class TokenPayment(
    val cardToken: String,
    val alias: String
)

/**
 * The buyer's billing data of a card payment.
 */
data class BillingPayment(
    val firstName: String,
    val lastName: String,
    val email: String,
    val cellPhoneNumber: String,
    val street: String,
    val city: String,
    val state: String,
    val country: String,
    val postalCode: String,
    val document: String,
    val documentType: String
)

/**
 * The shipping data of a payment; empty strings when the request has none.
 */
data class ShippingPayment(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String,
    val street: String,
    val city: String,
    val state: String,
    val country: String,
    val postalCode: String,
    val documentType: String,
    val document: String
)

/**
 * The antifraud part: device IP, scoring organisation and session, and the device id.
 */
data class AntifraudPayment(
    val clientIp: String,
    val merchCode: String,
    val merchUsername: String,
    val deviceId: String
)

/**
 * The form's language (ESP or ENG) and whether the buyer may change it.
 */
data class LanguagePayment(
    val language: String,
    val changeable: Boolean
)

/**
 * The languages of the rendered form and of its messages.
 */
data class RenderPayment(
    val languageForm: String,
    val languageMessages: String
)

/**
 * The device the payment comes from, as 3-D Secure asks for it.
 */
data class DevicePayment(
    val devieType: String,
    val headerAccept: String,
    val javaEnabled: Boolean,
    val language: String,
    val colorDepth: String,
    val screenHeight: Int,
    val screenWidth: Int,
    val userAgent: String,
    val timezoneOffset: Int,
    val platform: String,
    val platformVersion: String,
    val sdkVersion: String
)

/**
 * The 3-D Secure result the instruction page reported (all null on a first attempt): the
 * authentication id and log, the instruction's name, its result value and protocol.
 */
data class AuthenticationPayment(
    val idAuth: String?,
    val idLogMPI: String?,
    val name: String?,
    val protocolName: String?,
    val protocolVersion: String?,
    val protocolNetwork: String?,
    val protocolChallengePreference: String?,
    val value: String?,
    val protocolSimulation: Boolean?
)

/**
 * Card selector flags: 1 when the card selector is on, and 1 when the new card is to be saved.
 */
data class CardSelectorIndicatorPayment(
    val cardSelector: Int,
    val saveCard: Int
)

/**
 * Google Pay data of a card payment; the SDK's flows send none (null).
 */
class GooglePayment

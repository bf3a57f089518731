package com.selrinix.selrinix_pw_sdk.data.model

/**
 * The order of a Yape payment: the 6-digit code (payCode), the buyer's phone (payPhone) and the
 * amount.
 */
data class OrderPaymentYape(
    val payCode: String,
    val amount: String,
    val payPhone: String,
    val currency: String,
    val instCode: String,
    val payMethod: String,
    val paymentType: String,
    val processType: String,
    val stamp: String,
    val merchantBuyerId: String
)

/**
 * The buyer's billing data of a Yape payment; missing values are empty strings.
 */
data class BillingPaymentYape(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String,
    val street: String,
    val city: String,
    val state: String,
    val country: String,
    val postalCode: String,
    val document: String,
    val documentType: String,
    val millis: String
)

/**
 * The shipping data of a Yape payment; missing values are empty strings.
 */
data class ShippingPaymentYape(
    val shipFirstName: String,
    val shipLastName: String,
    val shipEmail: String,
    val shipPhoneNumber: String,
    val shipStreet: String,
    val shipCity: String,
    val shipState: String,
    val shipCountry: String,
    val shipPostalCode: String,
    val shipDocumentType: String,
    val shipDocument: String
)

/**
 * The antifraud part of a Yape payment: device IP, scoring organisation and session, device id.
 */
data class AntifraudPaymentYape(
    val clientIp: String,
    val merchCode: String,
    val merchUsername: String,
    val deviceId: String
)

package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

/**
 * The shipping data of a ConfigRequest; optional.
 */
data class ShippingPaymentSelrinix(
    var firstName: String?,
    var lastName: String?,
    var email: String?,
    var phoneNumber: String?,
    var street: String?,
    var city: String?,
    var state: String?,
    var country: String?,
    var postalCode: String?,
    var documentType: String?,
    var document: String?
) : Serializable

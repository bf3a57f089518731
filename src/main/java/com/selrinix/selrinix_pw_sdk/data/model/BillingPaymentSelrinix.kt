package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

/**
 * The buyer's billing data of a ConfigRequest.
 */
data class BillingPaymentSelrinix(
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

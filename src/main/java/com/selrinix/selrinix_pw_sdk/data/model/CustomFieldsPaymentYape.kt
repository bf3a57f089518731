/*
 * Pairs a non-null code with a value, like CustomFields but not Serializable.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class CustomFieldsPaymentYape(
    var code: String,
    var value: String
)

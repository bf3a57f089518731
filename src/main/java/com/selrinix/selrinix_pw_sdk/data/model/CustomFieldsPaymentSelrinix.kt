/*
 * Holds one non-null name-value pair, and as a data class compares equal by both fields.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class CustomFieldsPaymentSelrinix(
    var name: String,
    var value: String
)

/*
 * Holds one non-null name-value pair, with the same shape as CustomFieldsLoad.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class CustomFieldsPayModel(
    var name: String,
    var value: String
)

/*
 * Holds one non-null name-value pair; unlike CustomFields it is not Serializable.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class CustomFieldsLoad(
    var name: String,
    var value: String
)

/*
 * Mutable name/value pair whose two fields are non-null strings.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class CustomFieldsPay(
    var name: String,
    var value: String
)

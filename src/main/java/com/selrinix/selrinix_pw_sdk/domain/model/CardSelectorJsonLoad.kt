/*
 * Immutable card entry with brand, pan, formatted pan and token, each nullable.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class CardSelectorJsonLoad(
    val brand: String?,
    val pan: String?,
    val formattedPan: String?,
    val cardToken: String?
)

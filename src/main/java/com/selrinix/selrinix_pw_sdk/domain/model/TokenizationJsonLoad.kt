/*
 * Card tokenization details; every field is nullable but has no default value.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class TokenizationJsonLoad(
    val cardMask: String?,
    val expiryDate: String?,
    val brand: String?,
    val tokenization_Mode: Int?,
    val tokenization_Amount: Double?
)

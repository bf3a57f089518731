/*
 * Holds a card's masked number, expiry, brand and tokenization mode and amount, all nullable.
 */
package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

data class TokenizationModel(
    val cardMask: String?,
    val expiryDate: String?,
    val brand: String?,
    val tokenizationMode: Int?,
    val tokenizationAmount: Double?
): Serializable

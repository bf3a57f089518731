/*
 * Holds a tokenization block parsed by Gson. Mode and amount come from the keys tokenization_Mode
 * and tokenization_Amount, and every field is nullable.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

import com.google.gson.annotations.SerializedName

data class TokenizationJsonLoad(
    val cardMask: String?,
    val expiryDate: String?,
    val brand: String?,
    @SerializedName("tokenization_Mode")
    val tokenizationMode: Int?,
    @SerializedName("tokenization_Amount")
    val tokenizationAmount: Double?
)

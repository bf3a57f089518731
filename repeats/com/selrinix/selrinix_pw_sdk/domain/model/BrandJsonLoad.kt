/*
 * Holds one brand record as read from JSON through Gson. The toData mapper later copies it, field
 * for field, into BrandModel.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Each property is read from the JSON key of the same name, except authenticationProvider, which
 * is read from the key authentication_Provider.
 */
data class BrandJsonLoad(
    val code: String,
    val name: String,
    val status: String,
    val flagCvc: String,
    val flagTokenization: String,
    val limitAmount: String,
    val externalProvider: String,
    val flagAuthentication: String,
    val flagScoring: Long,
    val flowType: Long,
    val channel: List<String>,
    val flagCardSelector: Int?,
    val tokenization: TokenizationJsonLoad?,
    @SerializedName("authentication_Provider")
    val authenticationProvider: Int,
    val authentication: AuthenticationJsonLoad? = null,
)

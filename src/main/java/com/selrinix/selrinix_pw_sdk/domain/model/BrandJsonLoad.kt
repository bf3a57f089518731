/*
 * Holds one card brand's settings from a load response. Most flags arrive as strings, and the
 * tokenization and authentication details may be absent, with authentication defaulting to null.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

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
    val authentication_Provider: Int,
    val authentication: AuthenticationJsonLoad? = null
)

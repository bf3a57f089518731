/*
 * Holds one card brand's settings as nullable fields, with nested tokenization and authentication
 * models, and can be written with Java serialization.
 */
package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

/**
 * Serializing an instance also serializes its non-null nested models, so those must be
 * Serializable as well.
 */
data class BrandModel(
    val code: String?,
    val name: String?,
    val status: String?,
    val flagCvc: String?,
    val flagTokenization: String?,
    val limitAmount: String?,
    val externalProvider: String?,
    val flagAuthentication: String?,
    val flagScoring: Long?,
    val flowType: Long?,
    val channel: List<String>?,
    val flagCardSelector: Int?,
    val tokenization: TokenizationModel?,
    val authenticationProvider: Int?,
    val authentication: AuthenticationModel?
): Serializable

package com.selrinix.selrinix_pw_sdk.domain.model

/**
 * Body of the token request: who asks (requestSource), for which merchant, order and amount, and
 * the merchant's public key.
 */
data class TokenBody(
    val RequestSource: String,
    val MerchantCode: String,
    val OrderNumber: String,
    val PublicKey: String,
    val Amount: String
)

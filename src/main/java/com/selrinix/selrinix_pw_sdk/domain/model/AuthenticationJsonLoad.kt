package com.selrinix.selrinix_pw_sdk.domain.model

/**
 * A brand's tokenization settings in the load answer.
 */
data class AuthenticationJsonLoad(
    val intTokenization: String?,
    val tkProvider: String?,
    val tkType: String?
)

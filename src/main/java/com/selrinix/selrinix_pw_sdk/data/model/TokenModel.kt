package com.selrinix.selrinix_pw_sdk.data.model

/**
 * An issued token with its scoring organisation (org) and session (scoring); on an error answer
 * only code and message are set.
 */
data class TokenModel(
    val token: String?,
    val org: String?,
    val scoring: String?,
    val code: String?,
    val message: String?
)

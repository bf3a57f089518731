package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

/**
 * A brand's tokenization settings.
 */
data class AuthenticationModel(
    val intTokenization: String?,
    val tkProvider: String?,
    val tkType: String?
) : Serializable

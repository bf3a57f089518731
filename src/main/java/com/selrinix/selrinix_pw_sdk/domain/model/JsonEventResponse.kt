package com.selrinix.selrinix_pw_sdk.domain.model

/**
 * The event answer: only its status code and message.
 */
data class JsonEventResponse(
    val code: String? = null,
    val message: String? = null
)

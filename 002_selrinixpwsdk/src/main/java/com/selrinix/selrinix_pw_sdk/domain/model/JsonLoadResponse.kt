package com.selrinix.selrinix_pw_sdk.domain.model

/**
 * Everything defaults to null; only responseHeaders can be reassigned after construction.
 */
data class JsonLoadResponse(
    val code: String? = null,
    val message: String? = null,
    val messageUser: String? = null,
    val messageUserEng: String? = null,
    val header: String? = null,
    var responseHeaders: LoadResponseHeaders? = null,
    val response: ResponseJsonLoad? = null
)

package com.selrinix.selrinix_pw_sdk.domain.model

/**
 * The token answer; response is null on an error answer, which still has code and message.
 */
data class JsonTokenResponse(
    val code: String? = null,
    val message: String? = null,
    val response: ResponseJsonToken? = null
)

/**
 * The issued token and the scoring organisation and session that go with it.
 */
data class ResponseJsonToken(
    val token: String?,
    val userOrg: String?,
    val userScoring: String?
)

package com.selrinix.selrinix_pw_sdk.domain.model

/**
 * The scoring organisation and session of the load answer.
 */
data class ScoringJsonLoad(
    val userOrg: String?,
    val userScoring: String?
)

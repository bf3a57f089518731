package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

/**
 * The scoring organisation (org) and session (scoring) a payment sends in its antifraud part.
 */
data class ScoringModel(
    val org: String?,
    val scoring: String?
) : Serializable

package com.selrinix.selrinix_pw_sdk.domain.model

/**
 * A bin range ("start-end" over the first six digits) with its installments and deferred months.
 */
data class BinJsonLoad(
    val range: String?,
    val installments: Int?,
    val deferred: Int?,
    val status: String?
)

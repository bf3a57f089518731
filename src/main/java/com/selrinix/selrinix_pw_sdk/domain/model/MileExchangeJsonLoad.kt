package com.selrinix.selrinix_pw_sdk.domain.model

/**
 * Mile exchange rates of the load answer, per currency.
 */
data class MileExchangeJsonLoad(
    val pen: String?,
    val usd: String?
)

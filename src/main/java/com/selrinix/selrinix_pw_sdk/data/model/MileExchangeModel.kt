package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

/**
 * Mile exchange rates per currency.
 */
data class MileExchangeModel(
    val pen: String?,
    val usd: String?
) : Serializable

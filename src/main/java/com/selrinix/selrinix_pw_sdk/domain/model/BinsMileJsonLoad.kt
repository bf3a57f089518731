package com.selrinix.selrinix_pw_sdk.domain.model

/**
 * A bin range whose cards earn miles.
 */
data class BinsMileJsonLoad(
    val range: String?
)

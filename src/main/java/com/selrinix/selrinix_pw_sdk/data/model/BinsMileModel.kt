package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

/**
 * A bin range whose cards earn miles.
 */
data class BinsMileModel(
    val range: String?
) : Serializable

package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

/**
 * A bin range ("start-end" over the first six digits) with the installments and deferred months
 * its cards may choose; status "0" switches it off.
 */
data class BinModel(
    val range: String?,
    val installments: Int?,
    val deferred: Int?,
    val status: String?
) : Serializable

package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

/**
 * The merchant's country and category code.
 */
data class MerchantModel(
    val countryCode: String?,
    val mcc: String?
) : Serializable

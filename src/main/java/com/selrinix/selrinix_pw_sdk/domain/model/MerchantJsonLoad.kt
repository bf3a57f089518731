package com.selrinix.selrinix_pw_sdk.domain.model

/**
 * The merchant's country and category code from the load answer.
 */
data class MerchantJsonLoad(
    val countryCode: String?,
    val mcc: String?
)

/*
 * Holds non-null card, gateway and auth-method settings; allowedAuthMethods stays mutable though
 * declared val.
 */
package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

data class OemGooglePayModel(
    val allowPrepaidCards: Boolean,
    val allowCreditCards: Boolean,
    val gateway: String,
    val gatewayMerchantId: String,
    val allowedAuthMethods: MutableList<String>
) : Serializable

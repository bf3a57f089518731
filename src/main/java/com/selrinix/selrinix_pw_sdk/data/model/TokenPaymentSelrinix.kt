package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

/**
 * The buyer's saved card token of a ConfigRequest (empty when none).
 */
data class TokenPaymentSelrinix(
    var cardToken: String?
) : Serializable

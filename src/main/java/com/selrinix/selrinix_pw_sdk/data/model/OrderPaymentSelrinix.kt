package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

/**
 * The order of a ConfigRequest: number, currency, amount (as text, e.g. "100.00"), the payment
 * options to offer, processType ("autorize" authorizes only) and the buyer's id.
 */
data class OrderPaymentSelrinix(
    var orderNumber: String?,
    var currency: String?,
    var amount: String?,
    var payMethod: List<PayOption>?,
    var processType: String?,
    var merchantBuyerId: String?,
    var dateTimeTransaction: String?
) : Serializable

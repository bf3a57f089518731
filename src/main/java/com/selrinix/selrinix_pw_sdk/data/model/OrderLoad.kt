/*
 * Keeps an order's fields as strings; only dateTimeTransaction is nullable, and instances are not
 * Serializable.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class OrderLoad(
    val orderNumber: String,
    val currency: String,
    val amount: String,
    val payMethod: String,
    val processType: String,
    val merchantBuyerId: String,
    val dateTimeTransaction: String?
)

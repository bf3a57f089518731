/*
 * A when over these results has three cases, RA2 as well as Success and Failure. Only Success and
 * Failure carry a signature, and only Failure an exception.
 */
package com.selrinix.selrinix_pw_sdk.utils

/**
 * Result of a card or Yape payment. RA2 is the gateway asking for 3-D Secure authentication before
 * it pays; its data holds the instruction in response.authentication.answer.
 */
sealed class PaymentResult<out T> {
    data class Success<out T>(val data: T, val signature: String?) : PaymentResult<T>()
    data class RA2<out T>(val data: T) : PaymentResult<T>()
    data class Failure<out T>(val data: T, val signature: String?, val exception: Exception?) : PaymentResult<T>()
}

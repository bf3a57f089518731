/*
 * Three outcomes for the gateway calls other than load and payment. FailureOld is an
 * OperationResult<Nothing>, so through the out variance one instance fits any OperationResult<T>.
 */
package com.selrinix.selrinix_pw_sdk.utils

/**
 * Result of the token, event and delete-card calls. Failure carries the gateway's error answer;
 * FailureOld carries only the exception of a call that got no answer.
 */
sealed class OperationResult<out T> {
    data class Success<out T>(val data: T) : OperationResult<T>()
    data class Failure<out T>(val data: T, val exception: Exception?) : OperationResult<T>()
    data class FailureOld(val exception: Exception) : OperationResult<Nothing>()
}

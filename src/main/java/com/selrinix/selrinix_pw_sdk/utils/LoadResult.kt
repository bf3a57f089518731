/*
 * A when over the two subclasses tells a loaded form from a failed load. Both subclasses carry a
 * data value of type T.
 */
package com.selrinix.selrinix_pw_sdk.utils

/**
 * Result of the form load. Failure carries the error answer (empty when there was none), the
 * answer's signature and the exception.
 */
sealed class LoadResult<out T> {
    data class Success<out T>(val data: T) : LoadResult<T>()
    data class Failure<out T>(val data: T, val signature: String?, val exception: Exception?) : LoadResult<T>()
}

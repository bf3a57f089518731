package com.selrinix.selrinix_pw_sdk.data.model

/**
 * The gateway's answer to a sent event.
 */
data class EventModel(
    val code: String?,
    val message: String?
)

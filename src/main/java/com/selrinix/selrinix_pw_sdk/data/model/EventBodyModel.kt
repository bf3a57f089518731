package com.selrinix.selrinix_pw_sdk.data.model

/**
 * An event of the form as getEventBody builds it: version, source, type, local date, name, the
 * device's custom fields, the event's data and the mobile platform.
 */
data class EventBodyModel(
    val version: String,
    val source: String,
    val type: String,
    val date: String,
    val eventName: String,
    val customFields: ArrayList<CustomFields>,
    val eventData: EventData,
    val mobile: Mobile
)

/**
 * What the event is about: the HTTP method, the data's format and the data.
 */
data class EventData(
    val method: String,
    val format: String,
    val data: String
)

/**
 * The mobile platform and its version.
 */
data class Mobile(
    val os: String,
    val osVersion: String
)

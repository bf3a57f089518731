/*
 * Groups one request's settings into a single value object.
 */
package com.selrinix.selrinix_pw_sdk.data.model

/**
 * Only token can be reassigned; cardSelector and customFields may be null, and the list is stored
 * by reference, so later edits show here.
 */
data class Config(val action: String,
                  val merchantCode: String,
                  val facilitatorCode: String,
                  val order: OrderLoad,
                  val card: CardLoad,
                  var token: Token,
                  val billing: Billing,
                  val render: Render,
                  val urlRedirect: String,
                  val cardSelector: CardSelectorLoad?,
                  val customFields: ArrayList<CustomFieldsLoad>?)

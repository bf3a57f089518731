/*
 * Mutable record of a card's brand, pan, token fields, cryptogram, alias and check flag.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class CardSave(
    var brand: String,
    var pan: String,
    var cardToken: String,
    var cryptogram: String,
    var expirationMonthToken: String,
    var expirationYearToken: String,
    var alias: String,
    var check: Boolean
)

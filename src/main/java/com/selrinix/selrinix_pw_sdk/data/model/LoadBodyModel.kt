package com.selrinix.selrinix_pw_sdk.data.model

/**
 * Body of the form load; getLoad builds it from the ConfigRequest.
 */
data class LoadBodyModel(
    val config: Config
)

/**
 * The card part of the load; the load sends it empty.
 */
data class CardLoad(
    val type: String,
    val number: String,
    val expirationMonth: String,
    val expirationYear: String,
    val cvc: String,
    val saveCard: Boolean
)

/**
 * The buyer's saved card token of the request.
 */
data class Token(
    val cardToken: String
)

/**
 * The buyer's billing data of the load; only email may be missing.
 */
data class Billing(
    val firstName: String,
    val lastName: String,
    val email: String?,
    val phoneNumber: String,
    val street: String,
    val city: String,
    val state: String,
    val country: String,
    val postalCode: String,
    val documentType: String,
    val document: String
)

/**
 * Where the form renders: its type ("mobile") and container element.
 */
data class Render(
    val typeRender: String,
    val container: String
)

/**
 * The card selector signature the host gives for action pay_card_selector.
 */
data class CardSelectorLoad(
    val signature: String?
)

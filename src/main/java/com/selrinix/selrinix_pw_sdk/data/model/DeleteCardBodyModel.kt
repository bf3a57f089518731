package com.selrinix.selrinix_pw_sdk.data.model

/**
 * Body of a saved card deletion: the merchant, the buyer and the card's token.
 */
data class DeleteCardBodyModel(
    val merchantCode: String,
    val merchantBuyerId: String,
    val cardToken: String
)

/*
 * Read-only holder for a loaded configuration: currency, authorization flag, payment options,
 * bins, scoring, miles and merchant data, plus optional tokenization.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

/**
 * Only tokenization has a default (null), and list elements may be null.
 */
data class ResponseJsonLoad(
    val name: String,
    val currency: String,
    val flagAuthorization: String,
    val paymentMethods: List<PaymentMethodJsonLoad?>,
    val brands: List<BrandJsonLoad?>,
    val bins: List<BinJsonLoad?>,
    val tokenization: TokenizationJsonLoad? = null,
    val scoring: ScoringJsonLoad,
    val maxAmountQR: String,
    val mileExchange: MileExchangeJsonLoad,
    val binsMiles: List<BinsMileJsonLoad?>,
    val merchant: MerchantJsonLoad,
    val cardSelector : List<CardSelectorJsonLoad?>

)

/*
 * Bundles payment methods, brands, bins, tokenization, scoring, miles and merchant data into one
 * immutable, Java-serializable value whose fields all accept null.
 */
package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

/**
 * Only code, message and cardSelector may be omitted; securityHeaders, though nullable, must still
 * be passed explicitly.
 */
data class LoadModel(
    val name: String?,
    val currency: String?,
    val flagAuthorization: String?,
    val paymentMethods: List<PaymentMethodModel>?,
    val brands: List<BrandModel>?,
    val bins: List<BinModel>?,
    val tokenization: TokenizationModel?,
    val scoring: ScoringModel?,
    val maxAmountQR: String?,
    val mileExchange: MileExchangeModel?,
    val binsMiles: List<BinsMileModel>?,
    val merchant: MerchantModel?,
    val code: String? = null,
    val message: String? = null,
    val cardSelector: List<CardSelectorModel>? = null,
    val securityHeaders: SecurityHeaders?
) : Serializable

/*
 * Turns the JSON-load brand, merchant, tokenization and authentication types into their data-layer
 * models by copying each field unchanged. BrandJsonLoad.toData handles the nested parts, calling
 * the tokenization and authentication mappers only when those parts are present.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

import com.selrinix.selrinix_pw_sdk.data.model.AuthenticationModel
import com.selrinix.selrinix_pw_sdk.data.model.BrandModel
import com.selrinix.selrinix_pw_sdk.data.model.MerchantModel
import com.selrinix.selrinix_pw_sdk.data.model.TokenizationModel

/**
 * Through the safe calls, a null tokenization or authentication stays null in BrandModel. No value
 * is checked or changed on the way.
 */
fun BrandJsonLoad.toData(): BrandModel {
    return BrandModel(
        code = this.code,
        name = this.name,
        status = this.status,
        flagCvc = this.flagCvc,
        flagTokenization = this.flagTokenization,
        limitAmount = this.limitAmount,
        externalProvider = this.externalProvider,
        flagAuthentication = this.flagAuthentication,
        flagScoring = this.flagScoring,
        flowType = this.flowType,
        channel = this.channel,
        flagCardSelector = this.flagCardSelector,
        tokenization = this.tokenization?.toData(),
        authenticationProvider = this.authenticationProvider,
        authentication = this.authentication?.toLoadModel(),
    )
}

/**
 * Only the country code and mcc are carried over.
 */
fun MerchantJsonLoad.toData(): MerchantModel {
    return MerchantModel(
        countryCode = this.countryCode,
        mcc = this.mcc
    )
}

/**
 * BrandJsonLoad.toData calls this for its tokenization part, and all five fields are copied as
 * they are.
 */
fun TokenizationJsonLoad.toData(): TokenizationModel {
    return TokenizationModel(
        cardMask = this.cardMask,
        expiryDate = this.expiryDate,
        brand = this.brand,
        tokenizationMode = this.tokenizationMode,
        tokenizationAmount = this.tokenizationAmount
    )
}

/**
 * BrandJsonLoad.toData calls this under the name toLoadModel, and only when authentication is
 * non-null.
 */
fun AuthenticationJsonLoad.toLoadModel() = AuthenticationModel(
    intTokenization = this.intTokenization,
    tkProvider = this.tkProvider,
    tkType = this.tkType
)

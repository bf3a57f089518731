/*
 * Holds the load response envelope and maps loaded JSON shapes into data-layer models. Each mapper
 * copies fields one to one, and nested tokenization and authentication are mapped only when
 * present, otherwise left null.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

import com.selrinix.selrinix_pw_sdk.data.model.AuthenticationModel
import com.selrinix.selrinix_pw_sdk.data.model.BrandModel
import com.selrinix.selrinix_pw_sdk.data.model.MerchantModel
import com.selrinix.selrinix_pw_sdk.data.model.TokenizationModel

/**
 * Every field defaults to null, so a response can be built from any subset; only responseHeaders
 * can be reassigned afterwards.
 */
data class JsonLoadResponse(
    val code: String? = null,
    val message: String? = null,
    val messageUser: String? = null,
    val messageUserEng: String? = null,
    val header: String? = null,
    var responseHeaders: LoadResponseHeaders? = null,
    val response: ResponseJsonLoad? = null
)

/**
 * Arguments are passed by position, so their order must match AuthenticationModel's constructor
 * parameters.
 */
fun AuthenticationJsonLoad.toLoadModel(): AuthenticationModel {
    return AuthenticationModel(
        intTokenization, tkProvider, tkType
    )
}

/**
 * Underscored source names such as authentication_Provider become authenticationProvider here.
 */
fun BrandJsonLoad.toData() = BrandModel(
    code = code,
    name = name,
    status = status,
    flagCvc = flagCvc,
    flagTokenization = flagTokenization,
    limitAmount = limitAmount,
    externalProvider = externalProvider,
    flagAuthentication = flagAuthentication,
    flagScoring = flagScoring,
    flowType = flowType,
    channel = channel,
    flagCardSelector = flagCardSelector,
    tokenization = tokenization?.toData(),
    authenticationProvider = authentication_Provider,
    authentication = authentication?.toLoadModel()
)


fun TokenizationJsonLoad.toData() = TokenizationModel(
    cardMask = cardMask,
    expiryDate = expiryDate,
    brand = brand,
    tokenizationMode = tokenization_Mode,
    tokenizationAmount = tokenization_Amount
)

fun MerchantJsonLoad.toData() = MerchantModel(
    countryCode = countryCode,
    mcc = mcc
)

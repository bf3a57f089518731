/*
 * Converts the JSON responses of the token, load and event calls into the data-layer models that
 * the rest of the SDK uses. Mapper is a stateless object, and each method reads one response and
 * builds new models from it. Nested fields are read through safe calls. So a response with no body
 * gives models whose fields are null and whose lists are empty.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

import com.selrinix.selrinix_pw_sdk.data.model.AuthenticationModel
import com.selrinix.selrinix_pw_sdk.data.model.BinModel
import com.selrinix.selrinix_pw_sdk.data.model.BinsMileModel
import com.selrinix.selrinix_pw_sdk.data.model.BrandModel
import com.selrinix.selrinix_pw_sdk.data.model.CardSelectorModel
import com.selrinix.selrinix_pw_sdk.data.model.EventModel
import com.selrinix.selrinix_pw_sdk.data.model.LoadModel
import com.selrinix.selrinix_pw_sdk.data.model.MileExchangeModel
import com.selrinix.selrinix_pw_sdk.data.model.PaymentMethodModel
import com.selrinix.selrinix_pw_sdk.data.model.ScoringModel
import com.selrinix.selrinix_pw_sdk.data.model.SecurityHeaders
import com.selrinix.selrinix_pw_sdk.data.model.TokenModel
import com.selrinix.selrinix_pw_sdk.data.model.TokenizationModel

object Mapper {
    /**
     * Code and message come from the envelope itself, so they are kept even when the response body
     * is absent. In that case token, userOrg and userScoring are all null.
     */
    fun tokenResponseToTokenModel(data: JsonTokenResponse): TokenModel {
        return TokenModel(
            token = data.response?.token,
            userOrg = data.response?.userOrg,
            userScoring = data.response?.userScoring,
            code = data.code,
            message = data.message,
        )
    }

    fun loadResponseToLoadModel(data: JsonLoadResponse): LoadModel {
        // Each list keeps the order the response gives. A missing source list leaves its model
        // list empty rather than null.
        val paymentMethodList: MutableList<PaymentMethodModel> = mutableListOf()

        // Each payment method's brands are converted one-to-one with toData, in their original
        // order.
        data.response?.paymentMethods?.forEach { pay ->
            paymentMethodList.add(
                PaymentMethodModel(
                    idPaymentMethod = pay.idPaymentMethod,
                    name = pay.name,
                    values = pay.values,
                    brands = pay.brands.map { brand ->
                        brand.toData()
                    },
                    code = pay.code,
                    maxAmountSoles = pay.maxAmountSoles,
                )
            )
        }

        val brandList: MutableList<BrandModel> = mutableListOf()
        // An AuthenticationModel is built for every brand, even one with no authentication block.
        // In that case its three fields are null. A missing tokenization block, by contrast, stays
        // null.
        data.response?.brands?.forEach { brand ->
            brandList.add(
                BrandModel(
                    authentication = AuthenticationModel(
                        intTokenization = brand.authentication?.intTokenization,
                        tkProvider = brand.authentication?.tkProvider,
                        tkType = brand.authentication?.tkType,
                    ),
                    code = brand.code,
                    name = brand.name,
                    status = brand.status,
                    flagCvc = brand.flagCvc,
                    flagTokenization = brand.flagTokenization,
                    limitAmount = brand.limitAmount,
                    externalProvider = brand.externalProvider,
                    flagAuthentication = brand.flagAuthentication,
                    flagScoring = brand.flagScoring,
                    flowType = brand.flowType,
                    channel = brand.channel,
                    flagCardSelector = brand.flagCardSelector,
                    tokenization = brand.tokenization?.toData(),
                    authenticationProvider = brand.authenticationProvider,
                )
            )
        }

        // A bin's range, installments, deferred and status are copied as they are, with no checks.
        val binList: MutableList<BinModel> = mutableListOf()
        data.response?.bins?.forEach {
            binList.add(
                BinModel(
                    range = it.range,
                    installments = it.installments,
                    deferred = it.deferred,
                    status = it.status,
                )
            )
        }

        // Scoring, mile exchange, tokenization and security headers are single objects that are
        // always created. A missing source only makes their fields null.
        val scoring = ScoringModel(
            userOrg = data.response?.scoring?.userOrg,
            userScoring = data.response?.scoring?.userScoring,
        )

        val mileExchange = MileExchangeModel(
            pen = data.response?.mileExchange?.pen,
            usd = data.response?.mileExchange?.usd,
        )

        // Only the range of each miles bin is carried over.
        val binsMileList: MutableList<BinsMileModel> = mutableListOf()
        data.response?.binsMiles?.forEach {
            binsMileList.add(
                BinsMileModel(
                    range = it.range,
                )
            )
        }

        val tokenization = TokenizationModel(
            cardMask = data.response?.tokenization?.cardMask,
            expiryDate = data.response?.tokenization?.expiryDate,
            brand = data.response?.tokenization?.brand,
            tokenizationMode = data.response?.tokenization?.tokenizationMode,
            tokenizationAmount = data.response?.tokenization?.tokenizationAmount,
        )

        // The source's formattedPan is stored under the name formattedCard. The other three fields
        // keep their names.
        val cardSelector: MutableList<CardSelectorModel> = mutableListOf()
        data.response?.cardSelector?.forEach {
            cardSelector.add(
                CardSelectorModel(
                    brand = it.brand,
                    pan = it.pan,
                    formattedCard = it.formattedPan,
                    cardToken = it.cardToken,
                )
            )
        }

        // These two values come from the envelope's responseHeaders, not from the response body.
        val securityHeaders = SecurityHeaders(
            SecurityItemId = data.responseHeaders?.securityItemId,
            SecurityItemValue = data.responseHeaders?.securityItemValue
        )

        // Merchant is the only nested object here that is passed as null when its source is
        // missing. Code and message again come from the envelope.
        return LoadModel(
            name = data.response?.name,
            currency = data.response?.currency,
            flagAuthorization = data.response?.flagAuthorization,
            paymentMethodList = paymentMethodList,
            brand = brandList,
            bin = binList,
            tokenization = tokenization,
            scoring = scoring,
            maxAmountQR = data.response?.maxAmountQR,
            mileExchange = mileExchange,
            binsMiles = binsMileList,
            merchant = data.response?.merchant?.toData(),
            code = data.code,
            message = data.message,
            cardSelector = cardSelector,
            securityHeaders = securityHeaders,
        )
    }

    /**
     * Only code and message are carried over. No response body is read for events.
     */
    fun eventResponseToEventModel(eventResponse: JsonEventResponse): EventModel {
        return EventModel(
            code = eventResponse.code,
            message = eventResponse.message,
        )
    }

}

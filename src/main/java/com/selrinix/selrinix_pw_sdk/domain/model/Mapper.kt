/*
 * Converts JSON response wrappers into the SDK's data-layer models, one function per response
 * kind: token, load and event. The load mapping walks each section of the response payload into
 * its own mutable list or nested model, then assembles them into one LoadModel. Every function
 * reads only its argument and keeps no state, so calls can happen in any order. A missing response
 * body never throws; it yields null scalar fields, empty lists and nested models whose fields are
 * all null.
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

/**
 * Stateless singleton; internal, so only this module can call the mappers.
 */
internal object Mapper {
    /**
     * All payload fields are read through the nullable response, while code and message come from
     * the wrapper, so an error reply with no body still carries its status.
     */
    fun tokenResponseToTokenModel(data: JsonTokenResponse): TokenModel {
        return TokenModel(
            token = data.response?.token,
            org = data.response?.userOrg,
            scoring = data.response?.userScoring,
            code = data.code,
            message = data.message
        )
    }

    /**
     * If data.response is null, every list stays empty and every nested model is built with
     * all-null fields rather than left null.
     */
    fun loadResponseToLoadModel(data: JsonLoadResponse): LoadModel {
        val paymentMethods = mutableListOf<PaymentMethodModel>()
        val brands = mutableListOf<BrandModel>()
        val bins = mutableListOf<BinModel>()
        val binsMiles = mutableListOf<BinsMileModel>()
        val cardSelectors = mutableListOf<CardSelectorModel>()

        // Null entries are dropped, so [null, A] yields one PaymentMethodModel; the input order of
        // the remaining entries is kept.
        data.response?.paymentMethods?.filterNotNull()?.forEach { pay ->
            paymentMethods.add(
                PaymentMethodModel(
                    idPaymentMethod = pay.idPaymentMethod,
                    name = pay.name,
                    values = pay.values,
                    brands = pay.brands.map { it.toData() },
                    code = pay.code,
                    maxAmountSoles = pay.maxAmountSoles
                )
            )
        }

        // Null brands are skipped, like payment methods.
        data.response?.brands?.filterNotNull()?.forEach { brand ->
            // The authentication model is always present, even when the brand has no authentication data
            val autenticationModel = AuthenticationModel(
                brand.authentication?.intTokenization,
                brand.authentication?.tkProvider,
                brand.authentication?.tkType
            )
            // Per-brand tokenization stays null when absent, unlike the always-built
            // authentication model.
            brands.add(
                BrandModel(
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
                    authenticationProvider = brand.authentication_Provider,
                    authentication = autenticationModel
                )
            )
        }

        // Bins are not null-filtered: a null entry still adds a BinModel with all fields null, so
        // [null, A] yields two entries.
        data.response?.bins?.forEach { bin ->
            bins.add(
                BinModel(
                    range = bin?.range,
                    installments = bin?.installments,
                    deferred = bin?.deferred,
                    status = bin?.status
                )
            )
        }

        // Built even when the scoring section is absent; both fields are then null.
        val scoring = ScoringModel(
            org = data.response?.scoring?.userOrg,
            scoring = data.response?.scoring?.userScoring
        )

        // Same always-present rule as scoring: a missing mileExchange gives null pen and usd.
        val mileExchange = MileExchangeModel(
            pen = data.response?.mileExchange?.pen,
            usd = data.response?.mileExchange?.usd
        )

        // Like bins, null entries become a BinsMileModel with a null range instead of being
        // skipped.
        data.response?.binsMiles?.forEach { binMile ->
            binsMiles.add(
                BinsMileModel(
                    range = binMile?.range
                )
            )
        }

        // This top-level tokenization is always created, whereas brand-level tokenization above
        // may be null.
        val tokenization = TokenizationModel(
            cardMask = data.response?.tokenization?.cardMask,
            expiryDate = data.response?.tokenization?.expiryDate,
            brand = data.response?.tokenization?.brand,
            tokenizationMode = data.response?.tokenization?.tokenization_Mode,
            tokenizationAmount = data.response?.tokenization?.tokenization_Amount
        )

        // Only brand, pan, formattedPan and cardToken come from the response; the remaining
        // positional arguments are fixed literals, false or 0, for every selector.
        data.response?.cardSelector?.filterNotNull()?.forEach { cardSelection ->
            cardSelectors.add(
                CardSelectorModel(
                    cardSelection.brand,
                    cardSelection.pan,
                    cardSelection.formattedPan,
                    cardSelection.cardToken,
                    false,
                    0,
                    false,
                    false,
                    0,
                    0,
                    0,
                    0
                )
            )
        }

        // Header values come from data.responseHeaders, not the response body, so they survive a
        // null body.
        val headers = SecurityHeaders(
            securityItemId = data.responseHeaders?.securityItemId,
            securityItemValue = data.responseHeaders?.securityItemValue
        )


        // Lists are passed as the mutable lists filled above; merchant is the one nested object
        // that can be null here.
        return LoadModel(
            name = data.response?.name,
            currency = data.response?.currency,
            flagAuthorization = data.response?.flagAuthorization,
            paymentMethods = paymentMethods,
            brands = brands,
            bins = bins,
            tokenization = tokenization,
            scoring = scoring,
            maxAmountQR = data.response?.maxAmountQR,
            mileExchange = mileExchange,
            binsMiles = binsMiles,
            merchant = data.response?.merchant?.toData(),
            code = data.code,
            message = data.message,
            cardSelector = cardSelectors,
            securityHeaders = headers
        )
    }

    /**
     * Only the status code and message are carried over; nothing else in the event response is
     * mapped.
     */
    fun eventResponseToEventModel(eventResponse: JsonEventResponse) : EventModel{
        return EventModel(
            code = eventResponse.code,
            message = eventResponse.message,
        )
    }
}

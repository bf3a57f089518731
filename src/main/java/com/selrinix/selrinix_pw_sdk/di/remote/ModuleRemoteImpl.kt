/*
 * Declares the remote calls of the payment flow as suspend functions. Each call is keyed by an
 * environment string and a transaction id, and each returns a nullable result wrapper. getToken is
 * the only call that takes no token. Every other call takes a token string alongside its request
 * body model. Load, payment and other operations come back in different wrappers (LoadResult,
 * PaymentResult, OperationResult), so callers handle both the wrapper type and a possible null.
 */
package com.selrinix.selrinix_pw_sdk.di.remote

import com.selrinix.selrinix_pw_sdk.data.model.DeleteCardBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.EventBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.LoadBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.PaymentCardBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.PaymentResponseModel
import com.selrinix.selrinix_pw_sdk.data.model.PaymentYapeBodyModel
import com.selrinix.selrinix_pw_sdk.domain.model.DeleteCardResponse
import com.selrinix.selrinix_pw_sdk.domain.model.JsonEventResponse
import com.selrinix.selrinix_pw_sdk.domain.model.JsonLoadResponse
import com.selrinix.selrinix_pw_sdk.domain.model.JsonTokenResponse
import com.selrinix.selrinix_pw_sdk.domain.model.TokenBody
import com.selrinix.selrinix_pw_sdk.utils.LoadResult
import com.selrinix.selrinix_pw_sdk.utils.OperationResult
import com.selrinix.selrinix_pw_sdk.utils.PaymentResult

interface ModuleRemoteImpl {
    /**
     * Unlike every other call, this one takes the TokenBody and no token value. Callers must
     * handle a null return as well as whatever failure the OperationResult carries.
     */
    suspend fun getToken(environment: String, transactionId: String, tokenBody: TokenBody): OperationResult<JsonTokenResponse>?
    suspend fun sendLoad(environment: String, token: String, transactionId: String, loadBodyModel: LoadBodyModel): LoadResult<JsonLoadResponse>?
    suspend fun paymentCard(
        environment: String,
        token: String,
        transactionId: String,
        securityItemId: String,
        paymentBodyModel: PaymentCardBodyModel
    ): PaymentResult<PaymentResponseModel>?
    suspend fun paymentYape(environment: String, token: String, transactionId: String, paymentBodyModel: PaymentYapeBodyModel): PaymentResult<PaymentResponseModel>?
    suspend fun sendEvent(environment: String, token: String, transactionId: String, eventBodyModel: EventBodyModel): OperationResult<JsonEventResponse>?
    suspend fun deleteCard(environment: String, token: String, transactionId: String, deleteCardBodyModel: DeleteCardBodyModel): OperationResult<DeleteCardResponse>?

}

/*
 * Declares the contract that ModuleRepository implements and that callers depend on for six remote
 * operations. Every method is suspend, so it must be called from a coroutine, and every method
 * takes environment and transactionId. All methods except getToken also take a token string. The
 * result wrapper depends on the operation: OperationResult for token, event and card deletion,
 * LoadResult for loading, and PaymentResult for both payment kinds.
 */
package com.selrinix.selrinix_pw_sdk.data.repository

import com.selrinix.selrinix_pw_sdk.data.model.DeleteCardBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.EventBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.EventModel
import com.selrinix.selrinix_pw_sdk.data.model.LoadBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.LoadModel
import com.selrinix.selrinix_pw_sdk.data.model.PaymentCardBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.PaymentYapeBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.TokenModel
import com.selrinix.selrinix_pw_sdk.domain.model.DeleteCardResponse
import com.selrinix.selrinix_pw_sdk.domain.model.PaymentResponse
import com.selrinix.selrinix_pw_sdk.utils.LoadResult
import com.selrinix.selrinix_pw_sdk.utils.OperationResult
import com.selrinix.selrinix_pw_sdk.utils.PaymentResult

interface ModuleRepositoryImpl {
    /**
     * The only method that takes raw fields instead of a body model. The amount arrives as a
     * String, and nothing at this layer checks it.
     */
    suspend fun getToken(
        environment: String,
        transactionId: String,
        requestSource: String,
        merchantCode: String,
        orderNumber: String,
        publicKey: String,
        amount: String
    ): OperationResult<TokenModel>

    suspend fun sendLoad(
        environment: String,
        token: String,
        transactionId: String,
        loadBodyModel: LoadBodyModel
    ): LoadResult<LoadModel>

    /**
     * Needs securityItemId in addition to what paymentYape takes. Both return
     * PaymentResult<PaymentResponse>, so callers can handle card and Yape outcomes with one path.
     */
    suspend fun paymentCard(
        environment: String,
        token: String,
        transactionId: String,
        securityItemId: String,
        paymentBodyModel: PaymentCardBodyModel
    ) : PaymentResult<PaymentResponse>

    suspend fun paymentYape(
        environment: String,
        token: String,
        transactionId: String,
        paymentBodyModel: PaymentYapeBodyModel
    ) : PaymentResult<PaymentResponse>

    suspend fun sendEvent(
        environment: String,
        token: String,
        transactionId: String,
        eventBodyModel: EventBodyModel
    ): OperationResult<EventModel>

    /**
     * Returns the remote's DeleteCardResponse without a separate data-layer model, unlike the
     * other OperationResult methods.
     */
    suspend fun deleteCard(
        environment: String,
        token: String,
        transactionId: String,
        deleteCardBodyModel: DeleteCardBodyModel
    ) : OperationResult<DeleteCardResponse>

}

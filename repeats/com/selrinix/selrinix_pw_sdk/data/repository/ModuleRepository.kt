package com.selrinix.selrinix_pw_sdk.data.repository

import com.selrinix.selrinix_pw_sdk.data.model.DeleteCardBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.EventBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.EventModel
import com.selrinix.selrinix_pw_sdk.data.model.LoadBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.LoadModel
import com.selrinix.selrinix_pw_sdk.data.model.PaymentCardBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.PaymentResponseModel
import com.selrinix.selrinix_pw_sdk.data.model.PaymentYapeBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.TokenModel
import com.selrinix.selrinix_pw_sdk.data.model.toDomain
import com.selrinix.selrinix_pw_sdk.di.remote.ModuleRemote
import com.selrinix.selrinix_pw_sdk.domain.model.DeleteCardResponse
import com.selrinix.selrinix_pw_sdk.domain.model.JsonEventResponse
import com.selrinix.selrinix_pw_sdk.domain.model.JsonLoadResponse
import com.selrinix.selrinix_pw_sdk.domain.model.JsonTokenResponse
import com.selrinix.selrinix_pw_sdk.domain.model.Mapper
import com.selrinix.selrinix_pw_sdk.domain.model.PaymentResponse
import com.selrinix.selrinix_pw_sdk.domain.model.TokenBody
import com.selrinix.selrinix_pw_sdk.utils.LoadResult
import com.selrinix.selrinix_pw_sdk.utils.OperationResult
import com.selrinix.selrinix_pw_sdk.utils.PaymentResult

import javax.inject.Inject

/**
 * Receives its only dependency through injection and holds no other fields, so every result comes
 * straight from the remote call made in that method.
 */
internal class ModuleRepository @Inject constructor(
    private val remote: ModuleRemote
): ModuleRepositoryImpl {
    /**
     * Only the five body values go into TokenBody. The environment and transaction id are sent to
     * the remote separately.
     */
    override suspend fun getToken(
        enviromento: String,
        transactionId: String,
        requestSource: String,
        merchantCode: String,
        orderNumber: String,
        publicKey: String,
        amount: String
    ): OperationResult<TokenModel> {
        val body = TokenBody(
            requestSource = requestSource,
            merchantCode = merchantCode,
            orderNumber = orderNumber,
            publicKey = publicKey,
            amount = amount
        )

        // The remote result is typed with star projections, so data is cast to JsonTokenResponse
        // before mapping. If the remote puts any other type in data, the cast throws
        // ClassCastException instead of returning Failure.
        return when(val token = remote.getToken(
            enviromento, transactionId, body
        )) {
            is OperationResult.Success<*> -> {
                OperationResult.Success(
                    data = Mapper.tokenResponseToTokenModel(token.data as JsonTokenResponse)
                )
            }

            is OperationResult.Failure<*> -> {
                // A failure still carries a token payload, mapped the same way as a success, plus
                // the original exception. Callers must therefore be able to read a TokenModel from
                // a failure.
                OperationResult.Failure(
                    data = Mapper.tokenResponseToTokenModel(token.data as JsonTokenResponse),
                    exception = token.exception
                )
            }
        }
    }

    override suspend fun sendLoad(
        environment: String,
        token: String,
        transactionId: String,
        loadBodyModel: LoadBodyModel
    ): LoadResult<LoadModel> {
        // There is no else branch, so the compiler requires these branches to cover every
        // LoadResult subtype. A new subtype will stop compilation here until a branch is added.
        return when(val load = remote.sendLoad(environment, token, transactionId, loadBodyModel)) {
            is LoadResult.Success<*> -> {
                LoadResult.Success(
                    data = Mapper.loadResponseToLoadModel(load.data as JsonLoadResponse),
                )
            }
            is LoadResult.Failure<*> -> {
                // The failure keeps both the exception and the signature from the remote result.
                // The success branch keeps only the mapped data.
                LoadResult.Failure(
                    data = Mapper.loadResponseToLoadModel(load.data as JsonLoadResponse),
                    exception = load.exception,
                    signature = load.signature
                )
            }
        }
    }

    override suspend fun paymentCard(
        environment: String,
        token: String,
        transactionId: String,
        securityItemId: String,
        paymentBodyModel: PaymentCardBodyModel
    ): PaymentResult<PaymentResponse> {
        // securityItemId is forwarded only on the card path. paymentYape calls the remote without
        // it.
        return when(val payment = remote.paymentCard(environment, token, transactionId, securityItemId, paymentBodyModel)) {
            is PaymentResult.Success<*> -> {
                PaymentResult.Success(
                    data = (payment.data as PaymentResponseModel).toDomain(),
                    signature = payment.signature
                )
            }
            is PaymentResult.RA2<*> -> {
                // RA2 is rebuilt from data alone. No exception or signature is carried over from
                // the remote result in this branch.
                PaymentResult.RA2(
                    data = (payment.data as PaymentResponseModel).toDomain()
                )
            }
            is PaymentResult.Failure<*> -> {
                // Failure keeps the mapped data, the exception and the signature together, so
                // callers get the same fields as a success plus the error.
                PaymentResult.Failure(
                    data = (payment.data as PaymentResponseModel).toDomain(),
                    exception = payment.exception,
                    signature = payment.signature
                )
            }
        }
    }

    override suspend fun paymentYape(
        environment: String,
        token: String,
        transactionId: String,
        paymentBodyModel: PaymentYapeBodyModel
    ): PaymentResult<PaymentResponse> {
        // This mirrors paymentCard branch for branch, including the RA2 case. Any change to how
        // payment results are mapped should be made in both methods.
        return when(val payment = remote.paymentYape(environment, token, transactionId, paymentBodyModel)) {
            is PaymentResult.Success<*> -> {
                PaymentResult.Success(
                    data = (payment.data as PaymentResponseModel).toDomain(),
                    signature = payment.signature
                )
            }
            is PaymentResult.RA2<*> -> {
                PaymentResult.RA2(
                    data = (payment.data as PaymentResponseModel).toDomain()
                )
            }
            is PaymentResult.Failure<*> -> {
                PaymentResult.Failure(
                    data = (payment.data as PaymentResponseModel).toDomain(),
                    exception = payment.exception,
                    signature = payment.signature
                )
            }
        }
    }

    override suspend fun sendEvent(
        environment: String,
        token: String,
        transactionId: String,
        eventBodyModel: EventBodyModel
    ): OperationResult<EventModel> {
        // An event result is cast to JsonEventResponse on both branches and mapped by Mapper. The
        // failure also keeps the remote exception.
        return when(val event = remote.sendEvent(environment, token, transactionId, eventBodyModel)) {
            is OperationResult.Success<*> -> {
                OperationResult.Success(
                    data = Mapper.eventResponseToEventModel(event.data as JsonEventResponse)
                )
            }
            is OperationResult.Failure<*> -> {
                OperationResult.Failure(
                    data = Mapper.eventResponseToEventModel(event.data as JsonEventResponse),
                    exception = event.exception
                )
            }
        }
    }

    override suspend fun deleteCard(
        environment: String,
        token: String,
        transactionId: String,
        deleteCardBodyModel: DeleteCardBodyModel
    ): OperationResult<DeleteCardResponse> {
        // Unlike the other methods, nothing is mapped here. The remote payload must already be a
        // DeleteCardResponse, or the cast throws.
        return when(val request = remote.deleteCard(environment, token, transactionId, deleteCardBodyModel)) {
            is OperationResult.Success<*> -> {
                OperationResult.Success(
                    data = request.data as DeleteCardResponse
                )
            }
            is OperationResult.Failure<*> -> {
                // The failure returns the payload exactly as the remote gave it, together with its
                // exception.
                OperationResult.Failure(
                    data = request.data as DeleteCardResponse,
                    exception = request.exception
                )
            }
        }
    }
}

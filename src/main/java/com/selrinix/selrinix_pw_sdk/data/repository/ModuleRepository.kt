/*
 * Adapts each SDK operation (token, load, card and Yape payments, events and card deletion) to the
 * injected ModuleRemote. Every method forwards its arguments to the matching remote call. It then
 * rebuilds the result variant the remote chose, with the payload converted to the type the caller
 * receives. Signatures and exceptions are kept as they are, and anything the remote throws
 * propagates unchanged. The class keeps no state besides the remote and adds no error handling of
 * its own.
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
import com.selrinix.selrinix_pw_sdk.data.model.toDomain
import com.selrinix.selrinix_pw_sdk.di.remote.ModuleRemote
import com.selrinix.selrinix_pw_sdk.domain.model.DeleteCardResponse
import com.selrinix.selrinix_pw_sdk.domain.model.Mapper
import com.selrinix.selrinix_pw_sdk.domain.model.PaymentResponse
import com.selrinix.selrinix_pw_sdk.domain.model.TokenBody
import com.selrinix.selrinix_pw_sdk.utils.LoadResult
import com.selrinix.selrinix_pw_sdk.utils.OperationResult
import com.selrinix.selrinix_pw_sdk.utils.PaymentResult

import javax.inject.Inject

/**
 * The DI graph supplies ModuleRemote through constructor injection, and the class holds no other
 * fields.
 */
class ModuleRepository @Inject constructor(
   private val remote: ModuleRemote
):ModuleRepositoryImpl{

    /**
     * Unlike the other operations, the caller passes the token request fields one by one. They are
     * packed into a TokenBody here, while environment and transactionId go to the remote
     * separately, outside the body.
     */
    override suspend fun getToken(
        environment: String,
        transactionId: String,
        requestSource: String,
        merchantCode: String,
        orderNumber: String,
        publicKey: String,
        amount: String
    ): OperationResult<TokenModel> {
       val tokenBody = TokenBody(
           RequestSource = requestSource,
           MerchantCode = merchantCode,
           OrderNumber = orderNumber,
           PublicKey = publicKey,
           Amount = amount
       )
        val token = remote.getToken(
            environment = environment,
            transactionId = transactionId,
            tokenBody = tokenBody
        )
        // Each variant is rebuilt so its payload goes through Mapper.tokenResponseToTokenModel. A
        // Failure keeps both the converted payload and the original exception, so callers can
        // still read response fields when the call failed.
        return when(token){
            is OperationResult.Success -> OperationResult.Success(Mapper.tokenResponseToTokenModel(token.data))
            is OperationResult.Failure -> OperationResult.Failure(Mapper.tokenResponseToTokenModel(token.data),token.exception)
            // The token call does not support the legacy failure form
            is OperationResult.FailureOld -> throw NotImplementedError()
        }
    }

    /**
     * Forwards the caller's LoadBodyModel unchanged. LoadResult has only Success and Failure, so
     * no legacy branch is needed here.
     */
    override suspend fun sendLoad(
        environment: String,
        token: String,
        transactionId: String,
        loadBodyModel: LoadBodyModel
    ):  LoadResult<LoadModel> {
        val result = remote.sendLoad(
            environment = environment,
            token = token,
            transactionId = transactionId,
            loadBodyModel = loadBodyModel
        )
        // Failure also carries the response signature, which is passed on as is beside the
        // converted data and the exception.
        return when(result){
            is LoadResult.Success -> LoadResult.Success(Mapper.loadResponseToLoadModel(result.data))
            is LoadResult.Failure -> LoadResult.Failure(Mapper.loadResponseToLoadModel(result.data),result.signature,result.exception)
        }
    }

    /**
     * Takes the same arguments as paymentYape plus securityItemId, which is forwarded to the
     * remote. The when binds the remote result in its subject, so the value is scoped to the
     * mapping.
     */
    override suspend fun paymentCard(
        environment: String,
        token: String,
        transactionId: String,
        securityItemId: String,
        paymentBodyModel: PaymentCardBodyModel
    ): PaymentResult<PaymentResponse> {
        // Success and Failure keep the signature from the remote. RA2 carries only the converted
        // data, since that variant has no signature to pass on.
        return when(val result = remote.paymentCard(
            environment = environment,
            token = token,
            transactionId = transactionId,
            securityItemId = securityItemId,
            paymentBodyModel = paymentBodyModel
        )){
            is PaymentResult.Success -> PaymentResult.Success(result.data.toDomain(),result.signature)
            is PaymentResult.RA2 -> PaymentResult.RA2(result.data.toDomain())
            is PaymentResult.Failure -> PaymentResult.Failure(result.data.toDomain(),result.signature,result.exception)
        }
    }

    override suspend fun paymentYape(
        environment: String,
        token: String,
        transactionId: String,
        paymentBodyModel: PaymentYapeBodyModel
    ): PaymentResult<PaymentResponse> {
        return when(val result = remote.paymentYape(
            environment = environment,
            token = token,
            transactionId = transactionId,
            paymentBodyModel = paymentBodyModel
        )){
            is PaymentResult.Success -> PaymentResult.Success(result.data.toDomain(),result.signature)
            is PaymentResult.RA2 -> PaymentResult.RA2(result.data.toDomain())
            is PaymentResult.Failure -> PaymentResult.Failure(result.data.toDomain(),result.signature,result.exception)
        }
    }

    override suspend fun sendEvent(
        environment: String,
        token: String,
        transactionId: String,
        eventBodyModel: EventBodyModel
    ): OperationResult<EventModel> {
        // FailureOld carries only an exception, so it is rebuilt without a payload. Unlike
        // getToken, this call accepts the legacy form and returns it to the caller.
        return when(val result = remote.sendEvent(
            environment = environment,
            token = token,
            transactionId = transactionId,
            eventBodyModel = eventBodyModel
        )){
            is OperationResult.Success -> OperationResult.Success(Mapper.eventResponseToEventModel(result.data))
            is OperationResult.Failure -> OperationResult.Failure(Mapper.eventResponseToEventModel(result.data),result.exception)
            is OperationResult.FailureOld -> OperationResult.FailureOld(result.exception)
        }
    }

    override suspend fun deleteCard(
        environment: String,
        token: String,
        transactionId: String,
        deleteCardBodyModel: DeleteCardBodyModel
    ): OperationResult<DeleteCardResponse> {
      // The remote already yields DeleteCardResponse, so the data is handed on without mapping.
      // Each variant is still rebuilt, which keeps the return typed as
      // OperationResult<DeleteCardResponse>.
      return when(val result = remote.deleteCard(
          environment = environment,
          token = token,
          transactionId = transactionId,
          deleteCardBodyModel = deleteCardBodyModel
      )){
          is OperationResult.Success -> OperationResult.Success(result.data)
          is OperationResult.Failure -> OperationResult.Failure(result.data,result.exception)
          is OperationResult.FailureOld -> OperationResult.FailureOld(result.exception)
      }
    }

}

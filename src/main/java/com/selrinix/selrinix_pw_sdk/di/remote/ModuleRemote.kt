/*
 * Turns each gateway call made through WebService into one of the SDK's result types, so no
 * ordinary exception escapes to the caller. The public methods only build the URL and the call.
 * operation handles answers that Retrofit already typed (token, event, delete card), payment reads
 * raw bodies for both payment kinds, and sendLoad has its own path because it also reads the
 * security-item headers. All three share one Gson, the parse helper and the noAnswer cause, and
 * all three rethrow CancellationException. paymentCard needs the securityItemId that a previous
 * load's response headers carried.
 */
package com.selrinix.selrinix_pw_sdk.di.remote

import com.google.gson.Gson
import com.google.gson.JsonParseException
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
import com.selrinix.selrinix_pw_sdk.domain.model.LoadResponseHeaders
import com.selrinix.selrinix_pw_sdk.domain.model.TokenBody
import com.selrinix.selrinix_pw_sdk.utils.Endpoint
import com.selrinix.selrinix_pw_sdk.utils.LoadResult
import com.selrinix.selrinix_pw_sdk.utils.OperationResult
import com.selrinix.selrinix_pw_sdk.utils.PaymentResult
import com.selrinix.selrinix_pw_sdk.utils.getEnvironment
import java.io.IOException
import javax.inject.Inject
import javax.inject.Named
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * The gateway calls over WebService. Each URL is getEnvironment(endpoint, environment). An HTTP
 * success is Success (RA2 when a payment answer's code is "RA2"); an HTTP error whose body is the
 * gateway's JSON is Failure with that body and an HttpException; no answer at all (an exception, a
 * null or empty response) is FailureOld, or Failure with empty data where the result type has no
 * FailureOld (getToken, load, payments). The signature header comes back with load and payment
 * results; the load's security item comes from its response headers.
 */
class ModuleRemote @Inject constructor(
    @Named("selrinixSDKProvideApiClient") private val webService: WebService
) : ModuleRemoteImpl {

    /**
     * One Gson serves both parse and sendLoad's success branch; it keeps no state between calls.
     */
    private val gson = Gson()

    override suspend fun getToken(
        environment: String,
        transactionId: String,
        tokenBody: TokenBody
    ): OperationResult<JsonTokenResponse> {
        val url = getEnvironment(Endpoint.TOKEN, environment)
        // Only FailureOld is rewritten. Callers of getToken therefore always get a
        // JsonTokenResponse to read (an empty one when nothing arrived), with the same exception
        // kept as the cause.
        return when (val result = operation(url, JsonTokenResponse::class.java) {
            webService.generateToken(url, transactionId, tokenBody)
        }) {
            is OperationResult.FailureOld -> OperationResult.Failure(JsonTokenResponse(), result.exception)
            else -> result
        }
    }

    override suspend fun sendLoad(
        environment: String,
        token: String,
        transactionId: String,
        loadBodyModel: LoadBodyModel
    ): LoadResult<JsonLoadResponse> {
        val url = getEnvironment(Endpoint.LOAD, environment)
        return try {
            // A null response becomes Failure with empty data, a null signature and an IOException
            // naming the URL.
            val response = webService.senLoad(url, token, transactionId, SECURITY_VERSION, loadBodyModel)
                ?: return LoadResult.Failure(JsonLoadResponse(), null, noAnswer(url))
            // The signature header is read before the status is checked, so it is kept for HTTP
            // errors too.
            val signature = response.headers()[HEADER_SIGNATURE]
            // The success body does not go through parse. Malformed JSON there throws, lands in
            // the catch below, and gives Failure with a null signature and no security headers.
            val parsed = if (response.isSuccessful) response.body()?.let { gson.fromJson(it, JsonLoadResponse::class.java) }
                else parse(response.errorBody()?.string(), JsonLoadResponse::class.java)
            // The security headers are attached even to an empty default object, so a Failure
            // still carries whatever id and value the gateway sent.
            val data = (parsed ?: JsonLoadResponse()).apply {
                responseHeaders = LoadResponseHeaders(
                    response.headers()[HEADER_SECURITY_ITEM_ID],
                    response.headers()[HEADER_SECURITY_ITEM_VALUE]
                )
            }
            when {
                // The HTTP status is tested first, so an error answer with a parsed gateway JSON
                // body is still a Failure. A 2xx answer whose body is empty or null gives Failure
                // with an IOException.
                !response.isSuccessful -> LoadResult.Failure(data, signature, HttpException(response))
                parsed == null -> LoadResult.Failure(data, signature, noAnswer(url))
                else -> LoadResult.Success(data)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Network and other errors leave the signature and security headers null, because no
            // response was read.
            LoadResult.Failure(JsonLoadResponse(), null, e)
        }
    }

    override suspend fun paymentCard(
        environment: String,
        token: String,
        transactionId: String,
        securityItemId: String,
        paymentBodyModel: PaymentCardBodyModel
    ): PaymentResult<PaymentResponseModel> {
        val url = getEnvironment(Endpoint.PAY_CARD, environment)
        return payment(url) {
            // Only the card payment sends securityItemId and ENCRYPTION_SPEC, so the card fields
            // in paymentBodyModel must already be encrypted with the key from the load's headers.
            webService.paymentCard(url, token, transactionId, SECURITY_VERSION, securityItemId, ENCRYPTION_SPEC, paymentBodyModel)
        }
    }

    override suspend fun paymentYape(
        environment: String,
        token: String,
        transactionId: String,
        paymentBodyModel: PaymentYapeBodyModel
    ): PaymentResult<PaymentResponseModel> {
        val url = getEnvironment(Endpoint.PAY_YAPE, environment)
        // This payment sends neither security header; its result follows the same rules in payment
        // as paymentCard.
        return payment(url) { webService.paymentYape(url, token, transactionId, paymentBodyModel) }
    }

    override suspend fun sendEvent(
        environment: String,
        token: String,
        transactionId: String,
        eventBodyModel: EventBodyModel
    ): OperationResult<JsonEventResponse> {
        val url = getEnvironment(Endpoint.EVENT, environment)
        // Unlike getToken, sendEvent passes FailureOld through, so callers must handle a result
        // that carries no data.
        return operation(url, JsonEventResponse::class.java) {
            webService.sendEvent(url, token, transactionId, eventBodyModel)
        }
    }

    override suspend fun deleteCard(
        environment: String,
        token: String,
        transactionId: String,
        deleteCardBodyModel: DeleteCardBodyModel
    ): OperationResult<DeleteCardResponse> {
        val url = getEnvironment(Endpoint.DELETECARD, environment)
        return operation(url, DeleteCardResponse::class.java) {
            webService.deleteCard(url, token, transactionId, deleteCardBodyModel)
        }
    }

    /** A call whose answer Retrofit parses: its body, its error body, or FailureOld. */
    private suspend fun <T : Any> operation(
        url: String,
        type: Class<T>,
        call: suspend () -> Response<T>?
    ): OperationResult<T> {
        // Case order decides the result. For example, a 200 with a null body is
        // FailureOld(IOException). A 400 whose error body parses as type is Failure(parsed,
        // HttpException). A 500 with HTML or an empty body is FailureOld(HttpException).
        return try {
            val response = call() ?: return OperationResult.FailureOld(noAnswer(url))
            val body = response.body()
            when {
                response.isSuccessful && body != null -> OperationResult.Success(body)
                response.isSuccessful -> OperationResult.FailureOld(noAnswer(url))
                else -> parse(response.errorBody()?.string(), type)
                    ?.let { OperationResult.Failure(it, HttpException(response)) }
                    ?: OperationResult.FailureOld(HttpException(response))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            OperationResult.FailureOld(e)
        }
    }

    /** A payment: the answer's JSON goes into payloadHttp and its signature header into signature. */
    private suspend fun payment(
        url: String,
        call: suspend () -> Response<ResponseBody>?
    ): PaymentResult<PaymentResponseModel> {
        return try {
            val response = call() ?: return PaymentResult.Failure(PaymentResponseModel(), null, noAnswer(url))
            val signature = response.headers()[HEADER_SIGNATURE]
            // ResponseBody.string() reads the body once and closes it. raw is therefore kept and
            // reused for both parsing and payloadHttp.
            val raw = (if (response.isSuccessful) response.body() else response.errorBody())?.string()
            val parsed = parse(raw, PaymentResponseModel::class.java)
            // copy requires PaymentResponseModel to be a data class. payloadHttp and signature
            // overwrite any values the JSON itself held.
            val data = (parsed ?: PaymentResponseModel()).copy(payloadHttp = raw, signature = signature)
            when {
                !response.isSuccessful -> PaymentResult.Failure(data, signature, HttpException(response))
                parsed == null -> PaymentResult.Failure(data, signature, noAnswer(url))
                // RA2 is checked only for a 2xx answer that parsed. The comparison is exact and
                // case-sensitive, and an RA2 result still carries the signature inside data.
                data.code == RA2 -> PaymentResult.RA2(data)
                else -> PaymentResult.Success(data, signature)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            PaymentResult.Failure(PaymentResponseModel(), null, e)
        }
    }

    /** The gateway's JSON, or null when there is none or it is not JSON of that shape. */
    private fun <T> parse(json: String?, type: Class<T>): T? =
        try {
            // Blank input skips Gson entirely. JsonParseException also covers Gson's syntax
            // errors, while other exceptions go up to the caller's catch.
            if (json.isNullOrBlank()) null else gson.fromJson(json, type)
        } catch (e: JsonParseException) {
            null
        }

    /**
     * An IOException, so a missing answer takes the same shape as a network failure; its message
     * names the URL that was called.
     */
    private fun noAnswer(url: String) = IOException("No answer from $url")

    companion object {
        /** Value of the x-sec-version request header. */
        const val SECURITY_VERSION = "1"
        /** Value of the x-sec-enc-spec request header: how the card fields are encrypted. */
        const val ENCRYPTION_SPEC = "RSA-OAEP-256"
        /** Load response headers: the security item's id and its value (Base64 of an RSA public key PEM). */
        const val HEADER_SECURITY_ITEM_ID = "x-sec-item-id"
        const val HEADER_SECURITY_ITEM_VALUE = "x-sec-item-value"
        /** Response header with the gateway's signature of the answer's body. */
        const val HEADER_SIGNATURE = "signature"
        /** A payment answer with this code asks for 3-D Secure authentication. */
        const val RA2 = "RA2"
    }
}

/*
 * Declares the Retrofit endpoints for the SDK's remote calls. All are POSTs whose full address is
 * passed per call through @Url, so the caller decides which host each request goes to. Every
 * request sends a transactionId header, all but generateToken send Authorization, and the load and
 * payment calls fix Accept-Version: 2. Results come wrapped in Retrofit's Response, so an HTTP
 * error status returns a Response with an error body rather than throwing.
 */
package com.selrinix.selrinix_pw_sdk.di.remote

import com.google.gson.JsonObject
import com.selrinix.selrinix_pw_sdk.data.model.DeleteCardBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.EventBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.LoadBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.PaymentCardBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.PaymentYapeBodyModel
import com.selrinix.selrinix_pw_sdk.domain.model.DeleteCardResponse
import com.selrinix.selrinix_pw_sdk.domain.model.JsonEventResponse
import com.selrinix.selrinix_pw_sdk.domain.model.JsonTokenResponse
import com.selrinix.selrinix_pw_sdk.domain.model.TokenBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * senLoad and paymentCard also send x-sec-version, and only paymentCard adds x-sec-item-id and
 * x-sec-enc-spec. senLoad and both payment calls return an untyped JsonObject or ResponseBody,
 * which leaves parsing to the caller.
 */
interface WebService {

    /**
     * This token request is the only endpoint without Authorization or Accept-Version headers, and
     * its reply is parsed straight into JsonTokenResponse.
     */
    @POST
    suspend fun generateToken(@Url url: String,
                              @Header("transactionId") transactionId: String,
                              @Body tokenBody: TokenBody
    ): Response<JsonTokenResponse>?

    @Headers("Accept-Version: 2")
    @POST
    suspend fun senLoad(
        @Url url: String,
        @Header("Authorization") token: String,
        @Header("transactionId") transactionId: String,
        @Header("x-sec-version") securityVersion: String,
        @Body loadBodyModel: LoadBodyModel
    ): Response<JsonObject>?

    @Headers("Accept-Version: 2")
    @POST
    suspend fun paymentCard(
        @Url url:String,
        @Header("Authorization") token: String,
        @Header("transactionId") transactionId: String,
        @Header("x-sec-version") securityVersion: String,
        @Header("x-sec-item-id") securityItemId: String,
        @Header("x-sec-enc-spec") securityEncryptionSpec: String,
        @Body paymentBodyModel: PaymentCardBodyModel
    ): Response<ResponseBody>?

    @Headers("Accept-Version: 2")
    @POST
    suspend fun paymentYape(
        @Url url:String,
        @Header("Authorization") token: String,
        @Header("transactionId") transactionId: String,
        @Body paymentBodyModel: PaymentYapeBodyModel
    ): Response<ResponseBody>?

    @POST
    suspend fun sendEvent(
        @Url url:String,
        @Header("Authorization") token: String,
        @Header("transactionId") transactionId: String,
        @Body eventBodyModel: EventBodyModel
    ): Response<JsonEventResponse>?

    @POST
    suspend fun deleteCard(
        @Url url: String,
        @Header("Authorization") token: String,
        @Header("transactionId") transactionId: String,
        @Body deleteCardBodyModel: DeleteCardBodyModel
    ): Response<DeleteCardResponse>?

}

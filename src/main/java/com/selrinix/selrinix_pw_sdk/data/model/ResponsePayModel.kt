package com.selrinix.selrinix_pw_sdk.data.model

/**
 * A card or Yape payment answer as it arrives. ModuleRemote fills payloadHttp with the answer's
 * JSON and signature with the answer's signature header; an empty instance stands for no answer.
 */
data class PaymentResponseModel(
    val code: String? = null,
    val message: String? = null,
    val messageUser: String? = null,
    val messageUserEng: String? = null,
    val response: ResponsePayModel? = null,
    val payloadHttp: String? = null,
    val signature: String? = null,
    val transactionId: String? = null
)

/**
 * The body of a payment answer: the order lines, card, billing, merchant, saved-card token,
 * 3-D Secure state, custom fields and miles.
 */
data class ResponsePayModel(
    val payMethod: String?,
    val order: List<OrderPayModel>?,
    val card: CardPayModel?,
    val billing: BillingPayModel?,
    val merchant: MerchantPayModel?,
    val token: TokenPayModel?,
    val authentication: AuthenticationPayModel?,
    val customFields: List<CustomFieldsPayModel>?,
    val miles: MilesPayModel?
)

/**
 * One order line of a payment answer.
 */
data class OrderPayModel(
    val payMethodAuthorization: String?,
    val codeAuth: String?,
    val currency: String?,
    val amount: String?,
    val installment: String?,
    val deferred: String?,
    val orderNumber: String?,
    val stateMessage: String?,
    val dateTransaction: String?,
    val timeTransaction: String?,
    val uniqueId: String?,
    val referenceNumber: String?
)

/**
 * The paid card: brand, masked number and whether it was saved.
 */
data class CardPayModel(
    val brand: String?,
    val pan: String?,
    val save: Boolean?
)

/**
 * The buyer's billing data of a payment answer.
 */
data class BillingPayModel(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phoneNumber: String?,
    val street: String?,
    val city: String?,
    val state: String?,
    val country: String?,
    val postalCode: String?,
    val documentType: String?,
    val document: String?,
    val companyName: String?
)

/**
 * The merchant of a payment answer.
 */
data class MerchantPayModel(
    val merchantCode: String?,
    val facilitatorCode: String?
)

/**
 * Miles earned by a payment.
 */
data class MilesPayModel(
    val netMiles: String?,
    val miles: String?
)

/**
 * The buyer's saved card token of a payment answer.
 */
data class TokenPayModel(
    val merchantBuyerId: String?,
    val cardToken: String?,
    val alias: String?
)

/**
 * The 3-D Secure state of a payment answer, with the instruction of an RA2 answer.
 */
data class AuthenticationPayModel(
    val result: String?,
    val idLogMPI: String?,
    val answer: AnswerModel?
)

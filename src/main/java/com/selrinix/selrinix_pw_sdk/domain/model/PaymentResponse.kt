package com.selrinix.selrinix_pw_sdk.domain.model

/**
 * A payment answer as the form uses it. payloadHttp is the answer's JSON as it arrived and
 * signature the gateway's signature of it; messages is the gateway's message.
 */
data class PaymentResponse(
    val code: String?,
    val messages: String?,
    val messageUser: String?,
    val messageUserEng: String?,
    val response: ResponsePay?,
    val payloadHttp: String?,
    val signature: String?,
    val transactionId: String?
)

/**
 * One order line of a payment answer: authorization code, amount, installments and state.
 */
data class OrderPay(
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
data class CardPay(
    val brand: String?,
    val pan: String?,
    val save: Boolean?
)

/**
 * The buyer's billing data as the gateway recorded it.
 */
data class BillingPay(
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
 * The merchant the payment went to.
 */
data class MerchantPay(
    val merchantCode: String?,
    val facilitatorCode: String?
)

/**
 * Miles earned by the payment.
 */
data class MilesPay(
    val netMiles: String?,
    val miles: String?
)

/**
 * The buyer's saved card token (set when a card was paid with or saved to the card selector).
 */
data class TokenPay(
    val merchantBuyerId: String?,
    val cardToken: String?,
    val alias: String?
)

/**
 * The 3-D Secure state of a payment; answer is the instruction the form runs on an RA2 answer.
 */
data class AuthenticationPay(
    val result: String?,
    val idLogMPI: String?,
    val answer: Answer?
)

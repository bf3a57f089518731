package com.selrinix.selrinix_pw_sdk.data.model

import com.selrinix.selrinix_pw_sdk.domain.model.Answer
import com.selrinix.selrinix_pw_sdk.domain.model.AuthenticationIdAnswer
import com.selrinix.selrinix_pw_sdk.domain.model.AuthenticationPay
import com.selrinix.selrinix_pw_sdk.domain.model.AuthenticationValueAnswer
import com.selrinix.selrinix_pw_sdk.domain.model.BillingPay
import com.selrinix.selrinix_pw_sdk.domain.model.BodyAnswer
import com.selrinix.selrinix_pw_sdk.domain.model.CardPay
import com.selrinix.selrinix_pw_sdk.domain.model.CustomFieldsPay
import com.selrinix.selrinix_pw_sdk.domain.model.ExtensionAnswer
import com.selrinix.selrinix_pw_sdk.domain.model.HttpAnswer
import com.selrinix.selrinix_pw_sdk.domain.model.MerchantPay
import com.selrinix.selrinix_pw_sdk.domain.model.MilesPay
import com.selrinix.selrinix_pw_sdk.domain.model.OrderPay
import com.selrinix.selrinix_pw_sdk.domain.model.PaymentResponse
import com.selrinix.selrinix_pw_sdk.domain.model.ProtocolAnswer
import com.selrinix.selrinix_pw_sdk.domain.model.ReasonAnswer
import com.selrinix.selrinix_pw_sdk.domain.model.ResponsePay
import com.selrinix.selrinix_pw_sdk.domain.model.TargetAnswer
import com.selrinix.selrinix_pw_sdk.domain.model.TokenPay
import com.selrinix.selrinix_pw_sdk.domain.model.ValueAnswer

/**
 * Entry point of the mapping. The model's message field goes into the domain's messages parameter,
 * while every other field keeps its name. A null response still yields a PaymentResponse, with
 * response null and the other fields copied.
 */
fun PaymentResponseModel.toDomain(): PaymentResponse {
    return PaymentResponse(
        code = this.code,
        messages = this.message,
        messageUser = this.messageUser,
        messageUserEng = this.messageUserEng,
        response = this.response?.toDomain(),
        payloadHttp = this.payloadHttp,
        signature = this.signature,
        transactionId = this.transactionId
    )
}

/**
 * Both list fields use ?.let with map. A null list stays null, an empty list stays empty, and two
 * orders become two OrderPay values in the same order. Each single child is mapped only when it is
 * present.
 */
fun ResponsePayModel.toDomain(): ResponsePay {
    return ResponsePay(
        payMethod = this.payMethod,
        order = this.order?.let { orders -> orders.map { order -> order.toDomain() } },
        card = this.card?.toDomain(),
        billing = this.billing?.toDomain(),
        merchant = this.merchant?.toDomain(),
        token = this.token?.toDomain(),
        authentication = this.authentication?.toDomain(),
        customFields = this.customFields?.let { fields -> fields.map { field -> field.toDomain() } },
        miles = this.miles?.toDomain()
    )
}

/**
 * Copies all twelve fields one to one, so amounts, dates and times keep the model's format.
 */
fun OrderPayModel.toDomain(): OrderPay {
    return OrderPay(
        payMethodAuthorization = this.payMethodAuthorization,
        codeAuth = this.codeAuth,
        currency = this.currency,
        amount = this.amount,
        installment = this.installment,
        deferred = this.deferred,
        orderNumber = this.orderNumber,
        stateMessage = this.stateMessage,
        dateTransaction = this.dateTransaction,
        timeTransaction = this.timeTransaction,
        uniqueId = this.uniqueId,
        referenceNumber = this.referenceNumber
    )
}

/**
 * All twelve billing fields pass through without validation.
 */
fun BillingPayModel.toDomain(): BillingPay {
    return BillingPay(
        firstName = this.firstName,
        lastName = this.lastName,
        email = this.email,
        phoneNumber = this.phoneNumber,
        street = this.street,
        city = this.city,
        state = this.state,
        country = this.country,
        postalCode = this.postalCode,
        documentType = this.documentType,
        document = this.document,
        companyName = this.companyName
    )
}

/**
 * pan is copied as received and is not masked here.
 */
fun CardPayModel.toDomain(): CardPay {
    return CardPay(
        brand = this.brand,
        pan = this.pan,
        save = this.save
    )
}

/**
 * One-to-one copy of both codes.
 */
fun MerchantPayModel.toDomain(): MerchantPay {
    return MerchantPay(
        merchantCode = this.merchantCode,
        facilitatorCode = this.facilitatorCode
    )
}

/**
 * No arithmetic links netMiles and miles here; both are copied.
 */
fun MilesPayModel.toDomain(): MilesPay {
    return MilesPay(
        netMiles = this.netMiles,
        miles = this.miles
    )
}

/**
 * The three token fields are copied unchanged.
 */
fun TokenPayModel.toDomain(): TokenPay {
    return TokenPay(
        merchantBuyerId = this.merchantBuyerId,
        cardToken = this.cardToken,
        alias = this.alias
    )
}

/**
 * Called once per list element, and repeated names are kept.
 */
fun CustomFieldsPayModel.toDomain(): CustomFieldsPay {
    return CustomFieldsPay(
        name = this.name,
        value = this.value
    )
}

/**
 * Only answer is converted, and only when it is non-null.
 */
fun AuthenticationPayModel.toDomain(): AuthenticationPay {
    return AuthenticationPay(
        result = this.result,
        idLogMPI = this.idLogMPI,
        answer = this.answer?.toDomain()
    )
}

/**
 * protocol is assigned directly, and value is converted only when present. The four error fields
 * are copied as is, so an error answer maps the same way as any other.
 */
fun AnswerModel.toDomain(): Answer {
    return Answer(
        id = this.id,
        protocol = this.protocol,
        value = this.value?.toDomain(),
        _type = this._type,
        errorCode = this.errorCode,
        errorMessage = this.errorMessage,
        detailedErrorCode = this.detailedErrorCode,
        detailedErrorMessage = this.detailedErrorMessage
    )
}

/**
 * The six nested children each map only when non-null. The seven scalars, including timeout and
 * status, are copied unchanged.
 */
fun ValueAnswerModel.toDomain(): ValueAnswer {
    return ValueAnswer (
        instructionType = this.instructionType,
        name = this.name,
        timeout = this.timeout,
        target = this.target?.toDomain(),
        http = this.http?.toDomain(),
        _type = this._type,
        authenticationType = this.authenticationType,
        authenticationId = this.authenticationId?.toDomain(),
        authenticationValue = this.authenticationValue?.toDomain(),
        status = this.status,
        commerceIndicator = this.commerceIndicator,
        extension = this.extension?.toDomain(),
        reason = this.reason?.toDomain()
    )
}

/**
 * A missing width or height stays as the model left it, because no defaults apply.
 */
fun TargetAnswerModel.toDomain(): TargetAnswer {
    return TargetAnswer (
        element = this.element,
        visible = this.visible,
        width = this.width,
        height = this.height,
        _type = this._type,
        showUrl = this.showUrl,
        fullscreen = this.fullscreen
    )
}

/**
 * All six fields are copied unchanged.
 */
fun ProtocolAnswerModel.toDomain(): ProtocolAnswer {
    return ProtocolAnswer (
        name = this.name,
        version = this.version,
        network = this.network,
        challengePreference = this.challengePreference,
        simulation = this.simulation,
        _type = this._type
    )
}

/**
 * A request without a body keeps body null.
 */
fun HttpAnswerModel.toDomain(): HttpAnswer {
    return HttpAnswer (
        method = this.method,
        url = this.url,
        body = this.body?.toDomain(),
        _type = this._type
    )
}

/**
 * The body fields pass through without encoding or decoding.
 */
fun BodyAnswerModel.toDomain(): BodyAnswer {
    return BodyAnswer (
        threeDSMethodData = this.threeDSMethodData,
        creq = this.creq,
        threeDSSessionData = this.threeDSSessionData
    )
}

/**
 * Type and value are copied with no conversion.
 */
fun AuthenticationIdAnswerModel.toDomain(): AuthenticationIdAnswer {
    return AuthenticationIdAnswer (
        authenticationIdType = this.authenticationIdType,
        value = this.value,
        _type = this._type
    )
}

/**
 * Same shape as the id mapper.
 */
fun AuthenticationValueAnswerModel.toDomain(): AuthenticationValueAnswer {
    return AuthenticationValueAnswer (
        authenticationValueType = this.authenticationValueType,
        value = this.value,
        _type = this._type
    )
}

/**
 * The ids are copied with no check that they agree.
 */
fun ExtensionAnswerModel.toDomain(): ExtensionAnswer {
    return ExtensionAnswer(
        authenticationType = this.authenticationType,
        threeDSServerTransID = this.threeDSServerTransID,
        dsTransID = this.dsTransID,
        acsTransID = this.acsTransID,
        requestorName = this.requestorName,
        cardHolderInfo = this.cardHolderInfo,
        _type = this._type
    )
}

/**
 * Code and message are copied as given.
 */
fun ReasonAnswerModel.toDomain(): ReasonAnswer {
    return ReasonAnswer(
        code = this.code,
        message = this.message,
        _type = this._type
    )
}

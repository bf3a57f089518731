package com.selrinix.selrinix_pw_sdk.data.model

/**
 * A 3-D Secure instruction as it arrives in a payment answer.
 */
data class AnswerModel(
    val id: String?,
    val protocol: ProtocolAnswerModel?,
    val value: ValueAnswerModel?,
    val _type: String?,
    val errorCode: String?,
    val errorMessage: String?,
    val detailedErrorCode: String?,
    val detailedErrorMessage: String?
)

/**
 * The instruction: name, timeout in seconds, frame and the HTTP form to post.
 */
data class ValueAnswerModel(
    val instructionType: String?,
    val name: String?,
    val timeout: Int?,
    val target: TargetAnswerModel?,
    val http: HttpAnswerModel?,
    val _type: String?,
    val authenticationType: String?,
    val authenticationId: AuthenticationIdAnswerModel?,
    val authenticationValue: AuthenticationValueAnswerModel?,
    val status: String?,
    val commerceIndicator: String?,
    val extension: ExtensionAnswerModel?,
    val reason: ReasonAnswerModel?
)

/**
 * The frame of the instruction page.
 */
data class TargetAnswerModel(
    val element: String?,
    val visible: Boolean?,
    val width: String?,
    val height: String?,
    val _type: String?,
    val showUrl: Boolean?,
    val fullscreen: Boolean?
)

/**
 * The authentication protocol of an instruction.
 */
data class ProtocolAnswerModel(
    val name: String?,
    val version: String?,
    val network: String?,
    val challengePreference: String?,
    val simulation: Boolean?,
    val _type: String?
)

/**
 * The form the instruction page posts.
 */
data class HttpAnswerModel(
    val method: String?,
    val url: String?,
    val body: BodyAnswerModel?,
    val _type: String?
)

/**
 * The fields of the posted form.
 */
data class BodyAnswerModel(
    val threeDSMethodData: String?,
    val creq: String?,
    val threeDSSessionData: String?
)

/**
 * The id of a finished authentication.
 */
data class AuthenticationIdAnswerModel(
    val authenticationIdType: String?,
    val value: String?,
    val _type: String?
)

/**
 * The value (cryptogram) of a finished authentication.
 */
data class AuthenticationValueAnswerModel(
    val authenticationValueType: String?,
    val value: String?,
    val _type: String?
)

/**
 * The 3-D Secure transaction ids of an authentication.
 */
data class ExtensionAnswerModel(
    val authenticationType: String?,
    val threeDSServerTransID: String?,
    val dsTransID: String?,
    val acsTransID: String?,
    val requestorName: String?,
    val cardHolderInfo: String?,
    val _type: String?
)

/**
 * Why an authentication ended as it did.
 */
data class ReasonAnswerModel(
    val code: String?,
    val message: String?,
    val _type: String?
)

package com.selrinix.selrinix_pw_sdk.domain.model

import com.selrinix.selrinix_pw_sdk.data.model.ProtocolAnswerModel

/**
 * A 3-D Secure instruction: its id, protocol (kept as it arrived; AnswerModel.toDomain copies it)
 * and value (what the instruction page posts and where).
 */
data class Answer(
    val id: String?,
    val protocol: ProtocolAnswerModel?,
    val value: ValueAnswer?,
    val _type: String?,
    val errorCode: String?,
    val errorMessage: String?,
    val detailedErrorCode: String?,
    val detailedErrorMessage: String?
)

/**
 * The instruction itself: its name, timeout in seconds, the frame it shows in and the HTTP form it
 * posts.
 */
data class ValueAnswer(
    val instructionType: String?,
    val name: String?,
    val timeout: Int?,
    val target: TargetAnswer?,
    val http: HttpAnswer?,
    val _type: String?,
    val authenticationType: String?,
    val authenticationId: AuthenticationIdAnswer?,
    val authenticationValue: AuthenticationValueAnswer?,
    val status: String?,
    val commerceIndicator: String?,
    val extension: ExtensionAnswer?,
    val reason: ReasonAnswer?
)

/**
 * The frame of the instruction page.
 */
data class TargetAnswer(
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
data class ProtocolAnswer(
    val name: String?,
    val version: String?,
    val network: String?,
    val challengePreference: String?,
    val simulation: Boolean?,
    val _type: String?
)

/**
 * The form the instruction page posts: method, url and fields.
 */
data class HttpAnswer(
    val method: String?,
    val url: String?,
    val body: BodyAnswer?,
    val _type: String?
)

/**
 * The fields of the posted form.
 */
data class BodyAnswer(
    val threeDSMethodData: String?,
    val creq: String?,
    val threeDSSessionData: String?
)

/**
 * The id of a finished authentication.
 */
data class AuthenticationIdAnswer(
    val authenticationIdType: String?,
    val value: String?,
    val _type: String?
)

/**
 * The value (cryptogram) of a finished authentication.
 */
data class AuthenticationValueAnswer(
    val authenticationValueType: String?,
    val value: String?,
    val _type: String?
)

/**
 * The 3-D Secure transaction ids of an authentication.
 */
data class ExtensionAnswer(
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
data class ReasonAnswer(
    val code: String?,
    val message: String?,
    val _type: String?
)

package com.selrinix.selrinix_pw_sdk.data.model

/**
 * What the 3-D Secure instruction page reports to the form: the authentication id and log, and the
 * instruction's result.
 */
data class LyraInstruction(
    val idAuth: String?,
    val idLogMPI: String?,
    val value: LyraInstructionValue?
)

/**
 * The instruction's name, its result (e.g. SUCCESS, FAILED, TIMEOUT) and protocol.
 */
data class LyraInstructionValue(
    val name: String?,
    val value: String?,
    val protocol: LyraInstructionProtocol?
)

/**
 * The protocol of the instruction that ran.
 */
data class LyraInstructionProtocol(
    val name: String?,
    val version: String?,
    val network: String?,
    val challengePreference: String?,
    val simulation: Boolean?
)

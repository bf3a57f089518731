/*
 * Holds one selectable card's display and token data plus its selection state, and can be written
 * with Java serialization.
 */
package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

/**
 * Only the var fields can be changed after creation.
 */
data class CardSelectorModel (
    val brand: String?,
    val pan: String?,
    val formattedPan: String?,
    val cardToken: String?,
    var check: Boolean,
    var flatCvc: Int,
    var cuotas: Boolean,
    var diferido: Boolean,
    var nroCuotas: Int,
    var nroDiferido: Int,
    var cuotaSelected: Int,
    var diferidoSelected: Int
): Serializable

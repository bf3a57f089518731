/*
 * Holds one card for a selector: nullable display fields and token, plus changeable flags, counts
 * and chosen values for cuotas and diferido.
 */
package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

/**
 * Every String field may be null, and every var field can change after construction; Serializable
 * lets an instance go where Java serialization is needed.
 */
data class CardSelectorModel(val brand: String?,
                         val pan: String?,
                         val formattedPan: String?,
                         val cardToken: String?,
                         var check: Boolean,
                         var flatCvc: Int,
                         var cuotas:Boolean,
                         var diferido: Boolean,
                         var nro_cuotas :Int,
                         var nro_diferido :Int,
                         var cuota_selected: Int,
                         var diferido_selected : Int): Serializable

/*
 * Carries one nullable signature, empty unless given, in a Serializable value.
 */
package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

data class CardSelectorPaymentSelrinix(
    var signature: String? = ""
):Serializable

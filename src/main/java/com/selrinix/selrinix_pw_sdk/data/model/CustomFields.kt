/*
 * Pairs a non-null code with a value, and is Serializable so it can travel inside ConfigRequest.
 */
package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

data class CustomFields(
    var code: String,
    var value: String
) : Serializable

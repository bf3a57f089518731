/*
 * Holds the two optional security header values read from a load response.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class LoadResponseHeaders(
    val securityItemId: String?,
    val securityItemValue: String?
)

package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

/**
 * The load's security item: its id goes back in the card payment's x-sec-item-id header, its value
 * (the Base64 of an RSA public key PEM) encrypts the card fields.
 */
data class SecurityHeaders(
    val securityItemId: String?,
    val securityItemValue: String?
) : Serializable

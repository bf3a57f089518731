/*
 * Bundles every setting for one payment request in a single holder whose fields are all mutable
 * and nullable, so a caller can fill them in stages, and lets the whole request travel as a Java
 * Serializable.
 */
package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Java serialization succeeds only if each non-null nested object, such as every CustomFields
 * entry, is itself Serializable.
 */
data class ConfigRequest(
    var environment: String?,
    var authorization: String?,
    var action: String?,
    var transactionId: String?,
    var merchantCode: String?,
    var facilitatorCode: String?,
    var order: OrderPaymentSelrinix?,
    var token: TokenPaymentSelrinix?,
    var billing: BillingPaymentSelrinix?,
    var shipping: ShippingPaymentSelrinix?,
    var appearance: AppearencePaymentSelrinix?,
    var urlIPN: String?,
    var cardSelector: CardSelectorPaymentSelrinix?,
    var customFields: ArrayList<CustomFields>?

) : Serializable

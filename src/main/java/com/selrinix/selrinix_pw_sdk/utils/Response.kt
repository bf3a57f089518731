/*
 * Groups string constants in one object so callers share compile-time keys and names.
 */
package com.selrinix.selrinix_pw_sdk.utils

object Response {
    const val RESPONSE = "RESPONSE"
    const val RESPONSESIGNATURE = "RESPONSESIGNATURE"
    /**
     * The stored value is "RESPONSEJSON", which differs from the constant's own name.
     */
    const val RESPONSEPAYLOAD = "RESPONSEJSON"
    const val SHARED_NAME = "sesion_selrinix"
    const val REQUEST = "REQUEST"
}

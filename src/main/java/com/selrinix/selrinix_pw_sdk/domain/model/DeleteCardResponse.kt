/*
 * Mutable result with nullable code, message, messageUser and messageUserEng strings.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class DeleteCardResponse(

    var code: String?,
    var message: String?,
    var messageUser: String?,
    var messageUserEng: String?
)

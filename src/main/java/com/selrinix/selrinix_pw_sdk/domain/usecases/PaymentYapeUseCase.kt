/*
 * Hands a Yape payment body to ModuleRepository.paymentYape and returns its PaymentResult
 * unchanged; unlike the card call it takes no security item id, and the form treats an RA2 result
 * from it as an error.
 */
package com.selrinix.selrinix_pw_sdk.domain.usecases

import com.selrinix.selrinix_pw_sdk.data.model.PaymentYapeBodyModel
import com.selrinix.selrinix_pw_sdk.data.repository.ModuleRepository
import com.selrinix.selrinix_pw_sdk.domain.model.PaymentResponse
import com.selrinix.selrinix_pw_sdk.utils.PaymentResult
import javax.inject.Inject

/**
 * Pays with Yape (phone and 6-digit code).
 */
class PaymentYapeUseCase @Inject constructor(private val repository: ModuleRepository) {
    suspend operator fun invoke(
        environment: String,
        token: String,
        transactionId: String,
        paymentBodyModel: PaymentYapeBodyModel
    ): PaymentResult<PaymentResponse> =
        repository.paymentYape(environment, token, transactionId, paymentBodyModel)
}

/*
 * Hands a card payment to ModuleRepository.paymentCard and returns its PaymentResult, which the
 * form splits into Success, RA2 (a 3-D Secure instruction to run) and Failure. securityItemId is
 * the load answer's security item id, empty when the load had none.
 */
package com.selrinix.selrinix_pw_sdk.domain.usecases

import com.selrinix.selrinix_pw_sdk.data.model.PaymentCardBodyModel
import com.selrinix.selrinix_pw_sdk.data.repository.ModuleRepository
import com.selrinix.selrinix_pw_sdk.domain.model.PaymentResponse
import com.selrinix.selrinix_pw_sdk.utils.PaymentResult
import javax.inject.Inject

/**
 * Pays with a new or saved card, under the load's security item.
 */
class PaymentCardUseCase @Inject constructor(private val repository: ModuleRepository) {
    suspend operator fun invoke(
        environment: String,
        token: String,
        transactionId: String,
        securityItemId: String,
        paymentBodyModel: PaymentCardBodyModel
    ): PaymentResult<PaymentResponse> =
        repository.paymentCard(environment, token, transactionId, securityItemId, paymentBodyModel)
}

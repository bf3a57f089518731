/*
 * Forwards a saved-card deletion to ModuleRepository.deleteCard unchanged and returns its
 * OperationResult; the environment, token and transaction id come from the form's ConfigRequest,
 * and the body names the merchant, buyer and card token.
 */
package com.selrinix.selrinix_pw_sdk.domain.usecases

import com.selrinix.selrinix_pw_sdk.data.model.DeleteCardBodyModel
import com.selrinix.selrinix_pw_sdk.data.repository.ModuleRepository
import com.selrinix.selrinix_pw_sdk.domain.model.DeleteCardResponse
import com.selrinix.selrinix_pw_sdk.utils.OperationResult
import javax.inject.Inject

/**
 * Deletes one of the buyer's saved cards.
 */
class DeleteCardUseCase @Inject constructor(private val repository: ModuleRepository) {
    suspend operator fun invoke(
        environment: String,
        token: String,
        transactionId: String,
        deleteCardBodyModel: DeleteCardBodyModel
    ): OperationResult<DeleteCardResponse> =
        repository.deleteCard(environment, token, transactionId, deleteCardBodyModel)
}

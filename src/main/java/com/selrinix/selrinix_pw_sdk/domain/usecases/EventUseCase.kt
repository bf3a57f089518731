/*
 * Passes an event body to ModuleRepository.sendEvent under the given environment, token and
 * transaction id and hands back the repository's OperationResult unchanged, so errors reach the
 * caller exactly as the repository reports them.
 */
package com.selrinix.selrinix_pw_sdk.domain.usecases

import com.selrinix.selrinix_pw_sdk.data.model.EventBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.EventModel
import com.selrinix.selrinix_pw_sdk.data.repository.ModuleRepository
import com.selrinix.selrinix_pw_sdk.utils.OperationResult
import javax.inject.Inject

/**
 * Sends one of the form's events to the gateway.
 */
class EventUseCase @Inject constructor(private val repository: ModuleRepository) {
    suspend operator fun invoke(
        environment: String,
        token: String,
        transactionId: String,
        eventBodyModel: EventBodyModel
    ): OperationResult<EventModel> = repository.sendEvent(environment, token, transactionId, eventBodyModel)
}

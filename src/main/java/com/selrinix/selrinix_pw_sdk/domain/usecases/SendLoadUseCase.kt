/*
 * Fetches the form's configuration through ModuleRepository.sendLoad and returns a LoadResult; the
 * form calls it first and needs its Success data (payment methods, brands, bins, saved cards,
 * scoring, security headers) before any payment can be sent.
 */
package com.selrinix.selrinix_pw_sdk.domain.usecases

import com.selrinix.selrinix_pw_sdk.data.model.LoadBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.LoadModel
import com.selrinix.selrinix_pw_sdk.data.repository.ModuleRepository
import com.selrinix.selrinix_pw_sdk.utils.LoadResult
import javax.inject.Inject

/**
 * Loads the payment form's configuration for the order.
 */
class SendLoadUseCase @Inject constructor(private val repository: ModuleRepository) {
    suspend operator fun invoke(
        environment: String,
        token: String,
        transactionId: String,
        loadBodyModel: LoadBodyModel
    ): LoadResult<LoadModel> = repository.sendLoad(environment, token, transactionId, loadBodyModel)
}

/*
 * Exposes five remote operations (card payment, Yape payment, event, load and card deletion) as
 * LiveData for the embedded payments UI. Each method wraps one injected use case in a liveData
 * builder that awaits the use case once and emits its single result. Nothing is cached between
 * calls, so every call returns a new LiveData and starts a new request once that LiveData is
 * observed.
 */
package com.selrinix.selrinix_pw_sdk.ui.embedded.container

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.selrinix.selrinix_pw_sdk.data.model.DeleteCardBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.EventBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.EventModel
import com.selrinix.selrinix_pw_sdk.data.model.LoadBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.LoadModel
import com.selrinix.selrinix_pw_sdk.data.model.PaymentCardBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.PaymentYapeBodyModel
import com.selrinix.selrinix_pw_sdk.domain.model.DeleteCardResponse
import com.selrinix.selrinix_pw_sdk.domain.model.PaymentResponse
import com.selrinix.selrinix_pw_sdk.domain.usecases.DeleteCardUseCase
import com.selrinix.selrinix_pw_sdk.domain.usecases.EventUseCase
import com.selrinix.selrinix_pw_sdk.domain.usecases.PaymentCardUseCase
import com.selrinix.selrinix_pw_sdk.domain.usecases.PaymentYapeUseCase
import com.selrinix.selrinix_pw_sdk.domain.usecases.SendLoadUseCase
import com.selrinix.selrinix_pw_sdk.utils.LoadResult
import com.selrinix.selrinix_pw_sdk.utils.OperationResult
import com.selrinix.selrinix_pw_sdk.utils.PaymentResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Hilt supplies every constructor argument, including the dispatcher bound under the name
 * io_dispatcher.
 */
@HiltViewModel
class PaymentsViewModel @Inject constructor(
    private val load: SendLoadUseCase,
    private val paymentCard: PaymentCardUseCase,
    private val paymentYape: PaymentYapeUseCase,
    private val event: EventUseCase,
    private val deleteCardCase: DeleteCardUseCase,
    @Named("io_dispatcher") private val dispatcher: CoroutineDispatcher,
    application: Application
) : ViewModel() {
    /**
     * The block runs only after the returned LiveData gains an active observer, executes on the
     * injected dispatcher and emits exactly one PaymentResult; a second payment needs a second
     * call.
     */
    fun paymentCard(
        environment: String,
        token: String,
        transactionId: String,
        securityItemId: String,
        paymentBodyModel: PaymentCardBodyModel
    ): LiveData<PaymentResult<PaymentResponse>> =
        liveData(dispatcher) {
            // Explicit invoke: a bare call would resolve to this function, not the use case
            emit(paymentCard.invoke(environment, token, transactionId, securityItemId, paymentBodyModel))
        }

    /**
     * Same single-emission flow on the injected dispatcher as paymentCard, but with no security
     * item id.
     */
    fun paymentYape(
        environment: String,
        token: String,
        transactionId: String,
        paymentBodyModel: PaymentYapeBodyModel
    ): LiveData<PaymentResult<PaymentResponse>> =
        liveData(dispatcher) {
            emit(paymentYape.invoke(environment, token, transactionId, paymentBodyModel))
        }

    /**
     * Uses Dispatchers.IO directly, so replacing the io_dispatcher binding (for example in a test)
     * does not change where this call runs.
     */
    fun sendEvent(
        environment: String,
        token: String,
        transactionId: String,
        eventBodyModel: EventBodyModel
    ): LiveData<OperationResult<EventModel>> =
        liveData(Dispatchers.IO) {
            // The property is named event, not sendEvent, so this bare call reaches the use case's
            // invoke operator.
            emit(event(environment, token, transactionId, eventBodyModel))
        }

    /**
     * The block starts on Dispatchers.Main; whether the work leaves the main thread depends on the
     * use case's own suspend code.
     */
    fun sendLoad(
        environment: String,
        token: String,
        transactionId: String,
        loadBodyModel: LoadBodyModel
    ): LiveData<LoadResult<LoadModel>> =
        liveData(Dispatchers.Main) {
            // As with event, the property name differs from sendLoad, so the plain call form
            // resolves to the use case.
            emit(load(environment, token, transactionId, loadBodyModel))
        }

    fun deleteCard(
        environment: String,
        token: String,
        transactionId: String,
        deleteCardBodyModel: DeleteCardBodyModel
    ): LiveData<OperationResult<DeleteCardResponse>> = liveData(Dispatchers.IO) {
        // Runs on Dispatchers.IO; the property is named deleteCardCase, so this call does not
        // resolve back to deleteCard.
        emit(deleteCardCase(environment, token, transactionId, deleteCardBodyModel))
    }
}

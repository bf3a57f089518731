/*
 * Creates PaymentsViewModel by hand for a ViewModelProvider. Each create call builds a fresh
 * ModuleRepository over a ModuleRemote, wraps it in five use cases and passes them, with an IO
 * dispatcher and the Application, to PaymentsViewModel_Factory.newInstance. Only the WebService is
 * shared: the companion keeps it and builds it once per process.
 */
package com.selrinix.selrinix_pw_sdk.ui.embedded.container

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selrinix.selrinix_pw_sdk.data.repository.ModuleRepository
import com.selrinix.selrinix_pw_sdk.di.AppModule
import com.selrinix.selrinix_pw_sdk.di.remote.ModuleRemote
import com.selrinix.selrinix_pw_sdk.di.remote.WebService
import com.selrinix.selrinix_pw_sdk.domain.usecases.DeleteCardUseCase_Factory
import com.selrinix.selrinix_pw_sdk.domain.usecases.EventUseCase
import com.selrinix.selrinix_pw_sdk.domain.usecases.PaymentCardUseCase
import com.selrinix.selrinix_pw_sdk.domain.usecases.PaymentYapeUseCase
import com.selrinix.selrinix_pw_sdk.domain.usecases.SendLoadUseCase

/**
 * Builds PaymentsViewModel without annotation processing: AppModule's provide functions give the
 * HTTP client, WebService and dispatcher (one WebService per process, as AppModule's singletons),
 * then ModuleRemote, ModuleRepository, the use cases and the committed factories.
 */
class PaymentsViewModelFactory(private val application: Application) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A modelClass that PaymentsViewModel cannot be assigned to fails here with
        // IllegalArgumentException. So the unchecked cast at the end only ever returns a
        // PaymentsViewModel as that class or one of its supertypes.
        require(modelClass.isAssignableFrom(PaymentsViewModel::class.java)) { "Unknown view model $modelClass" }
        val repository = ModuleRepository(ModuleRemote(webService(application)))
        return PaymentsViewModel_Factory.newInstance(
            SendLoadUseCase(repository),
            PaymentCardUseCase(repository),
            PaymentYapeUseCase(repository),
            EventUseCase(repository),
            DeleteCardUseCase_Factory.newInstance(repository),
            AppModule.provideIODispatcher(),
            application
        ) as T
    }

    companion object {
        @Volatile
        private var webService: WebService? = null

        private fun webService(application: Application): WebService =
            webService ?: synchronized(this) {
                webService ?: AppModule.provideApiClient(AppModule.provideOkHttpClient(application))
                    .also { webService = it }
            }
    }
}

/*
 * Builds PaymentsViewModel objects for Dagger from seven dependencies: SendLoadUseCase,
 * PaymentCardUseCase, PaymentYapeUseCase, EventUseCase, DeleteCardUseCase, a CoroutineDispatcher
 * and the Android Application. The constructor stores one provider per dependency. get() pulls a
 * value from every provider and forwards them to newInstance, which calls the view model
 * constructor in the same order. The two create overloads differ only in whether their providers
 * must first be wrapped from javax.inject.
 */
package com.selrinix.selrinix_pw_sdk.ui.embedded.container;

import android.app.Application;

import com.selrinix.selrinix_pw_sdk.domain.usecases.DeleteCardUseCase;
import com.selrinix.selrinix_pw_sdk.domain.usecases.EventUseCase;
import com.selrinix.selrinix_pw_sdk.domain.usecases.PaymentCardUseCase;
import com.selrinix.selrinix_pw_sdk.domain.usecases.PaymentYapeUseCase;
import com.selrinix.selrinix_pw_sdk.domain.usecases.SendLoadUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The Named entry shows that one of the view model's injected dependencies carries a
 * javax.inject.Named qualifier, so the binding that feeds it must use the same name.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class PaymentsViewModel_Factory implements Factory<PaymentsViewModel> {
  private final Provider<SendLoadUseCase> loadProvider;

  private final Provider<PaymentCardUseCase> paymentCardProvider;

  private final Provider<PaymentYapeUseCase> paymentYapeProvider;

  private final Provider<EventUseCase> eventProvider;

  private final Provider<DeleteCardUseCase> deleteCardCaseProvider;

  /**
   * Supplies the CoroutineDispatcher handed to the view model; the factory itself never uses it.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Application> applicationProvider;

  public PaymentsViewModel_Factory(Provider<SendLoadUseCase> loadProvider,
      Provider<PaymentCardUseCase> paymentCardProvider,
      Provider<PaymentYapeUseCase> paymentYapeProvider, Provider<EventUseCase> eventProvider,
      Provider<DeleteCardUseCase> deleteCardCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Application> applicationProvider) {
    this.loadProvider = loadProvider;
    this.paymentCardProvider = paymentCardProvider;
    this.paymentYapeProvider = paymentYapeProvider;
    this.eventProvider = eventProvider;
    this.deleteCardCaseProvider = deleteCardCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PaymentsViewModel get() {
    // Each call asks all seven providers once, in field order, and returns a new view model. A
    // provider that throws stops construction before the constructor runs.
    return newInstance(loadProvider.get(), paymentCardProvider.get(), paymentYapeProvider.get(), eventProvider.get(), deleteCardCaseProvider.get(), dispatcherProvider.get(), applicationProvider.get());
  }

  public static PaymentsViewModel_Factory create(
      javax.inject.Provider<SendLoadUseCase> loadProvider,
      javax.inject.Provider<PaymentCardUseCase> paymentCardProvider,
      javax.inject.Provider<PaymentYapeUseCase> paymentYapeProvider,
      javax.inject.Provider<EventUseCase> eventProvider,
      javax.inject.Provider<DeleteCardUseCase> deleteCardCaseProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<Application> applicationProvider) {
    // Wraps each javax.inject provider in Dagger's Provider type so the constructor deals with one
    // interface; the arguments stay in the constructor's order.
    return new PaymentsViewModel_Factory(Providers.asDaggerProvider(loadProvider), Providers.asDaggerProvider(paymentCardProvider), Providers.asDaggerProvider(paymentYapeProvider), Providers.asDaggerProvider(eventProvider), Providers.asDaggerProvider(deleteCardCaseProvider), Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(applicationProvider));
  }

  public static PaymentsViewModel_Factory create(Provider<SendLoadUseCase> loadProvider,
      Provider<PaymentCardUseCase> paymentCardProvider,
      Provider<PaymentYapeUseCase> paymentYapeProvider, Provider<EventUseCase> eventProvider,
      Provider<DeleteCardUseCase> deleteCardCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Application> applicationProvider) {
    // Takes Dagger providers as they are, with no wrapping.
    return new PaymentsViewModel_Factory(loadProvider, paymentCardProvider, paymentYapeProvider, eventProvider, deleteCardCaseProvider, dispatcherProvider, applicationProvider);
  }

  public static PaymentsViewModel newInstance(SendLoadUseCase load,
      PaymentCardUseCase paymentCard, PaymentYapeUseCase paymentYape, EventUseCase event,
      DeleteCardUseCase deleteCardCase, CoroutineDispatcher dispatcher,
      Application application) {
    // The argument order matches the order of PaymentsViewModel's constructor parameters. Callers
    // that already hold the dependencies can use this without any provider.
    return new PaymentsViewModel(load, paymentCard, paymentYape, event, deleteCardCase, dispatcher, application);
  }
}

/*
 * Builds DeleteCardUseCase objects for Dagger. The factory keeps a provider of ModuleRepository.
 * On each get(), it asks that provider for a repository and hands it to newInstance, which runs
 * the use case constructor.
 */
package com.selrinix.selrinix_pw_sdk.domain.usecases;

import com.selrinix.selrinix_pw_sdk.data.repository.ModuleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteCardUseCase_Factory implements Factory<DeleteCardUseCase> {
  private final Provider<ModuleRepository> repositoryProvider;

  public DeleteCardUseCase_Factory(Provider<ModuleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteCardUseCase get() {
    // Nothing is cached here, so each call returns a new use case. Whether the repository is
    // shared depends on the provider that was passed in.
    return newInstance(repositoryProvider.get());
  }

  public static DeleteCardUseCase_Factory create(
      javax.inject.Provider<ModuleRepository> repositoryProvider) {
    // Adapts a javax.inject provider to Dagger's Provider type before storing it.
    return new DeleteCardUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static DeleteCardUseCase_Factory create(
      Provider<ModuleRepository> repositoryProvider) {
    return new DeleteCardUseCase_Factory(repositoryProvider);
  }

  public static DeleteCardUseCase newInstance(ModuleRepository repository) {
    return new DeleteCardUseCase(repository);
  }
}

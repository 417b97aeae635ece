/*
 * Creates ForceLoadDataUseCase instances for Dagger from a REST sync repo provider, an
 * IRestSyncUseCase and the concrete SyncOrderingProvider class. The three dependencies are held as
 * javax.inject Providers in final fields. get pulls one value from each and passes them to
 * newInstance, which calls the use case's constructor in the same order.
 */
package ru.altevel.base.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.domain.provider.IRestSyncRepoProvider;
import ru.altevel.base.domain.provider.SyncOrderingProvider;

public final class ForceLoadDataUseCase_Factory implements Factory<ForceLoadDataUseCase> {
  private final Provider<IRestSyncRepoProvider> repoProvider;

  private final Provider<IRestSyncUseCase> restSyncUseCaseProvider;

  /**
   * Typed to the concrete SyncOrderingProvider class, unlike the ISyncOrderingProvider interface
   * that the send-data factories in this package request.
   */
  private final Provider<SyncOrderingProvider> syncOrderingProvider;

  public ForceLoadDataUseCase_Factory(Provider<IRestSyncRepoProvider> repoProvider,
      Provider<IRestSyncUseCase> restSyncUseCaseProvider,
      Provider<SyncOrderingProvider> syncOrderingProvider) {
    this.repoProvider = repoProvider;
    this.restSyncUseCaseProvider = restSyncUseCaseProvider;
    this.syncOrderingProvider = syncOrderingProvider;
  }

  @Override
  public ForceLoadDataUseCase get() {
    return newInstance(repoProvider.get(), restSyncUseCaseProvider.get(), syncOrderingProvider.get());
  }

  public static ForceLoadDataUseCase_Factory create(
      Provider<IRestSyncRepoProvider> repoProvider,
      Provider<IRestSyncUseCase> restSyncUseCaseProvider,
      Provider<SyncOrderingProvider> syncOrderingProvider) {
    return new ForceLoadDataUseCase_Factory(repoProvider, restSyncUseCaseProvider, syncOrderingProvider);
  }

  public static ForceLoadDataUseCase newInstance(IRestSyncRepoProvider repoProvider,
      IRestSyncUseCase restSyncUseCase, SyncOrderingProvider syncOrderingProvider) {
    return new ForceLoadDataUseCase(repoProvider, restSyncUseCase, syncOrderingProvider);
  }
}

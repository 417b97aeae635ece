/*
 * Supplies ChangesSubscriber objects to Dagger. get resolves an IRestSyncUseCase from the stored
 * provider, and newInstance builds the subscriber around it.
 */
package ru.zenlalio.core.websocket.di.upload.changes;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.domain.usecase.IRestSyncUseCase;

public final class ChangesSubscriber_Factory implements Factory<ChangesSubscriber> {
  private final Provider<IRestSyncUseCase> restSyncUseCaseProvider;

  public ChangesSubscriber_Factory(Provider<IRestSyncUseCase> restSyncUseCaseProvider) {
    this.restSyncUseCaseProvider = restSyncUseCaseProvider;
  }

  @Override
  public ChangesSubscriber get() {
    return newInstance(restSyncUseCaseProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get is called, so the use case is fetched
   * lazily.
   */
  public static ChangesSubscriber_Factory create(
      Provider<IRestSyncUseCase> restSyncUseCaseProvider) {
    return new ChangesSubscriber_Factory(restSyncUseCaseProvider);
  }

  public static ChangesSubscriber newInstance(IRestSyncUseCase restSyncUseCase) {
    return new ChangesSubscriber(restSyncUseCase);
  }
}

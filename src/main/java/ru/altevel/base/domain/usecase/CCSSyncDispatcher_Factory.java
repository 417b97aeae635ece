/*
 * Assembles a CCSSyncDispatcher from three use cases: a REST sync use case, a save-data use case
 * and a send-data use case. create wraps the three Providers in a new factory. get asks each
 * Provider for its value and hands the values, in that fixed order, to newInstance, which calls
 * the constructor.
 */
package ru.altevel.base.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CCSSyncDispatcher_Factory implements Factory<CCSSyncDispatcher> {
  private final Provider<IRestSyncUseCase> restSyncUseCaseProvider;

  /**
   * Supplies the SaveDataUseCase that becomes the dispatcher's second constructor argument.
   */
  private final Provider<SaveDataUseCase> writeDataUseCaseProvider;

  private final Provider<SendDataUseCase> sendDataUseCaseProvider;

  public CCSSyncDispatcher_Factory(Provider<IRestSyncUseCase> restSyncUseCaseProvider,
      Provider<SaveDataUseCase> writeDataUseCaseProvider,
      Provider<SendDataUseCase> sendDataUseCaseProvider) {
    this.restSyncUseCaseProvider = restSyncUseCaseProvider;
    this.writeDataUseCaseProvider = writeDataUseCaseProvider;
    this.sendDataUseCaseProvider = sendDataUseCaseProvider;
  }

  @Override
  public CCSSyncDispatcher get() {
    // Each get call asks all three Providers again, so whether the use cases are shared depends on
    // those Providers, not on this factory.
    return newInstance(restSyncUseCaseProvider.get(), writeDataUseCaseProvider.get(), sendDataUseCaseProvider.get());
  }

  public static CCSSyncDispatcher_Factory create(
      Provider<IRestSyncUseCase> restSyncUseCaseProvider,
      Provider<SaveDataUseCase> writeDataUseCaseProvider,
      Provider<SendDataUseCase> sendDataUseCaseProvider) {
    return new CCSSyncDispatcher_Factory(restSyncUseCaseProvider, writeDataUseCaseProvider, sendDataUseCaseProvider);
  }

  public static CCSSyncDispatcher newInstance(IRestSyncUseCase restSyncUseCase,
      SaveDataUseCase writeDataUseCase, SendDataUseCase sendDataUseCase) {
    return new CCSSyncDispatcher(restSyncUseCase, writeDataUseCase, sendDataUseCase);
  }
}

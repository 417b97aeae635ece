/*
 * Supplies ResyncSubscriber objects to Dagger from two providers, one yielding
 * ForceSendDataUseCase and one ForceLoadDataUseCase. get resolves the send use case first and the
 * load use case second, then newInstance passes both to the constructor in that order. create only
 * stores the providers.
 */
package ru.zenlalio.core.websocket.di.upload.resync;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.domain.usecase.ForceLoadDataUseCase;
import ru.altevel.base.domain.usecase.ForceSendDataUseCase;

public final class ResyncSubscriber_Factory implements Factory<ResyncSubscriber> {
  private final Provider<ForceSendDataUseCase> forceSendDataUseCaseProvider;

  private final Provider<ForceLoadDataUseCase> forceLoadDataUseCaseProvider;

  public ResyncSubscriber_Factory(Provider<ForceSendDataUseCase> forceSendDataUseCaseProvider,
      Provider<ForceLoadDataUseCase> forceLoadDataUseCaseProvider) {
    this.forceSendDataUseCaseProvider = forceSendDataUseCaseProvider;
    this.forceLoadDataUseCaseProvider = forceLoadDataUseCaseProvider;
  }

  @Override
  public ResyncSubscriber get() {
    // Java evaluates arguments left to right, so the send provider is always queried before the
    // load provider, and each call builds a new subscriber.
    return newInstance(forceSendDataUseCaseProvider.get(), forceLoadDataUseCaseProvider.get());
  }

  public static ResyncSubscriber_Factory create(
      Provider<ForceSendDataUseCase> forceSendDataUseCaseProvider,
      Provider<ForceLoadDataUseCase> forceLoadDataUseCaseProvider) {
    return new ResyncSubscriber_Factory(forceSendDataUseCaseProvider, forceLoadDataUseCaseProvider);
  }

  public static ResyncSubscriber newInstance(ForceSendDataUseCase forceSendDataUseCase,
      ForceLoadDataUseCase forceLoadDataUseCase) {
    return new ResyncSubscriber(forceSendDataUseCase, forceLoadDataUseCase);
  }
}

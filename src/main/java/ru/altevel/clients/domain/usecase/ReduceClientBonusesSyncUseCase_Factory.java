/*
 * Builds ReduceClientBonusesSyncUseCase objects from a transaction session factory and a client
 * repository. get fetches both from their providers and delegates to newInstance, which performs
 * the constructor call; create is the static way to wrap the two providers.
 */
package ru.altevel.clients.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.clients.data.CashBoxClientRepository;

public final class ReduceClientBonusesSyncUseCase_Factory implements Factory<ReduceClientBonusesSyncUseCase> {
  private final Provider<ITransactionSessionFactory> sessionFactoryProvider;

  private final Provider<CashBoxClientRepository> cashBoxClientRepositoryProvider;

  public ReduceClientBonusesSyncUseCase_Factory(
      Provider<ITransactionSessionFactory> sessionFactoryProvider,
      Provider<CashBoxClientRepository> cashBoxClientRepositoryProvider) {
    this.sessionFactoryProvider = sessionFactoryProvider;
    this.cashBoxClientRepositoryProvider = cashBoxClientRepositoryProvider;
  }

  @Override
  public ReduceClientBonusesSyncUseCase get() {
    // The session factory is read before the repository, matching the constructor's parameter
    // order; a fresh use case is returned every time.
    return newInstance(sessionFactoryProvider.get(), cashBoxClientRepositoryProvider.get());
  }

  public static ReduceClientBonusesSyncUseCase_Factory create(
      Provider<ITransactionSessionFactory> sessionFactoryProvider,
      Provider<CashBoxClientRepository> cashBoxClientRepositoryProvider) {
    return new ReduceClientBonusesSyncUseCase_Factory(sessionFactoryProvider, cashBoxClientRepositoryProvider);
  }

  /**
   * Keep this argument order in step with the use case constructor, since get relies on it.
   */
  public static ReduceClientBonusesSyncUseCase newInstance(ITransactionSessionFactory sessionFactory,
      CashBoxClientRepository cashBoxClientRepository) {
    return new ReduceClientBonusesSyncUseCase(sessionFactory, cashBoxClientRepository);
  }
}

/*
 * Builds SaveClientSyncUseCase objects from a single transaction session factory provider, which
 * is read once per get call and passed to newInstance.
 */
package ru.altevel.clients.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;

public final class SaveClientSyncUseCase_Factory implements Factory<SaveClientSyncUseCase> {
  private final Provider<ITransactionSessionFactory> transactionSessionFactoryProvider;

  public SaveClientSyncUseCase_Factory(
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider) {
    this.transactionSessionFactoryProvider = transactionSessionFactoryProvider;
  }

  @Override
  public SaveClientSyncUseCase get() {
    // Every call constructs a new use case; whether the session factory is shared depends only on
    // the provider.
    return newInstance(transactionSessionFactoryProvider.get());
  }

  public static SaveClientSyncUseCase_Factory create(
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider) {
    return new SaveClientSyncUseCase_Factory(transactionSessionFactoryProvider);
  }

  /**
   * Usable without providers when a session factory is already at hand.
   */
  public static SaveClientSyncUseCase newInstance(
      ITransactionSessionFactory transactionSessionFactory) {
    return new SaveClientSyncUseCase(transactionSessionFactory);
  }
}

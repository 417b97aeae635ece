/*
 * Builds a SaveCommentSyncUseCase for Dagger from the current order provider and a transaction
 * session factory. Both are held as Provider handles stored by the constructor or create. Each
 * call to get resolves both and passes them to newInstance, which calls the use case constructor.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class SaveCommentSyncUseCase_Factory implements Factory<SaveCommentSyncUseCase> {
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<ITransactionSessionFactory> transactionSessionFactoryProvider;

  public SaveCommentSyncUseCase_Factory(Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider) {
    this.currentOrderProvider = currentOrderProvider;
    this.transactionSessionFactoryProvider = transactionSessionFactoryProvider;
  }

  /**
   * Resolves the current order provider first and the transaction session factory second, and
   * returns a new SaveCommentSyncUseCase on each call.
   */
  @Override
  public SaveCommentSyncUseCase get() {
    return newInstance(currentOrderProvider.get(), transactionSessionFactoryProvider.get());
  }

  public static SaveCommentSyncUseCase_Factory create(
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider) {
    return new SaveCommentSyncUseCase_Factory(currentOrderProvider, transactionSessionFactoryProvider);
  }

  /**
   * Takes already resolved objects in the order the SaveCommentSyncUseCase constructor expects:
   * current order provider, then transaction session factory.
   */
  public static SaveCommentSyncUseCase newInstance(CurrentOrderProvider currentOrderProvider,
      ITransactionSessionFactory transactionSessionFactory) {
    return new SaveCommentSyncUseCase(currentOrderProvider, transactionSessionFactory);
  }
}

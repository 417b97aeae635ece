/*
 * Provides DeleteCommentFromCurrentOrderSyncUseCase with the same two dependencies as the
 * bonus-deletion factory, in the same order: a transaction session factory, then the current-order
 * holder. Both are stored as providers and turned into objects only inside get().
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class DeleteCommentFromCurrentOrderSyncUseCase_Factory implements Factory<DeleteCommentFromCurrentOrderSyncUseCase> {
  /**
   * Named sessionFactoryProvider here, while newInstance() calls the resolved value
   * transactionSessionFactory; both refer to the same ITransactionSessionFactory argument.
   */
  private final Provider<ITransactionSessionFactory> sessionFactoryProvider;

  private final Provider<CurrentOrderProvider> currentOrderProvider;

  public DeleteCommentFromCurrentOrderSyncUseCase_Factory(
      Provider<ITransactionSessionFactory> sessionFactoryProvider,
      Provider<CurrentOrderProvider> currentOrderProvider) {
    this.sessionFactoryProvider = sessionFactoryProvider;
    this.currentOrderProvider = currentOrderProvider;
  }

  @Override
  public DeleteCommentFromCurrentOrderSyncUseCase get() {
    // A new use case object is returned on every call, even when both providers hand back the same
    // instances.
    return newInstance(sessionFactoryProvider.get(), currentOrderProvider.get());
  }

  public static DeleteCommentFromCurrentOrderSyncUseCase_Factory create(
      Provider<ITransactionSessionFactory> sessionFactoryProvider,
      Provider<CurrentOrderProvider> currentOrderProvider) {
    return new DeleteCommentFromCurrentOrderSyncUseCase_Factory(sessionFactoryProvider, currentOrderProvider);
  }

  public static DeleteCommentFromCurrentOrderSyncUseCase newInstance(
      ITransactionSessionFactory transactionSessionFactory, CurrentOrderProvider currentOrderProvider) {
    return new DeleteCommentFromCurrentOrderSyncUseCase(transactionSessionFactory, currentOrderProvider);
  }
}

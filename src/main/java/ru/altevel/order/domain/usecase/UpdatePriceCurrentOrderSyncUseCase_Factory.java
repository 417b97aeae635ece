/*
 * Supplies UpdatePriceCurrentOrderSyncUseCase objects from eight providers, covering the
 * transaction session factory, the loyalty manager, the current order, the order repository and
 * four other use cases. The constructor and create only keep the providers. Each get() asks all
 * eight for a value in field order and passes the results to newInstance, which calls the use case
 * constructor. Each get() therefore returns a new use case, while whether the eight collaborators
 * are shared depends on the providers supplied.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.loyalty.domain.NewLoyaltyManager;
import ru.altevel.order.data.repository.contract.IOrderRepository;
import ru.altevel.order.domain.provider.CurrentOrderProvider;

/**
 * The fields are read only in get(), in the same order as the constructor parameters. That order
 * is kept throughout, so reordering one place means reordering all of them.
 */
public final class UpdatePriceCurrentOrderSyncUseCase_Factory implements Factory<UpdatePriceCurrentOrderSyncUseCase> {
  private final Provider<ITransactionSessionFactory> transactionSessionFactoryProvider;

  private final Provider<NewLoyaltyManager> newLoyaltyManagerProvider;

  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<IOrderRepository> orderRepositoryProvider;

  private final Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider;

  private final Provider<ApplyLoyaltyDiscountUseCase> applyLoyaltyDiscountUseCaseProvider;

  private final Provider<DatabaseDiffUtilSyncUseCase> diffUtilSyncUseCaseProvider;

  private final Provider<AddLoyaltyCardToOrderSyncUseCase> addLoyaltyCardToOrderSyncUseCaseProvider;

  /**
   * Assigns the eight providers without validating or invoking them. A null provider is not
   * detected here and causes a NullPointerException on the first get().
   */
  public UpdatePriceCurrentOrderSyncUseCase_Factory(
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider,
      Provider<NewLoyaltyManager> newLoyaltyManagerProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider,
      Provider<ApplyLoyaltyDiscountUseCase> applyLoyaltyDiscountUseCaseProvider,
      Provider<DatabaseDiffUtilSyncUseCase> diffUtilSyncUseCaseProvider,
      Provider<AddLoyaltyCardToOrderSyncUseCase> addLoyaltyCardToOrderSyncUseCaseProvider) {
    this.transactionSessionFactoryProvider = transactionSessionFactoryProvider;
    this.newLoyaltyManagerProvider = newLoyaltyManagerProvider;
    this.currentOrderProvider = currentOrderProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.orderManagerActionsUseCaseProvider = orderManagerActionsUseCaseProvider;
    this.applyLoyaltyDiscountUseCaseProvider = applyLoyaltyDiscountUseCaseProvider;
    this.diffUtilSyncUseCaseProvider = diffUtilSyncUseCaseProvider;
    this.addLoyaltyCardToOrderSyncUseCaseProvider = addLoyaltyCardToOrderSyncUseCaseProvider;
  }

  @Override
  public UpdatePriceCurrentOrderSyncUseCase get() {
    // Java evaluates these arguments left to right. The transaction session factory is therefore
    // resolved first and the AddLoyaltyCardToOrderSyncUseCase last, and an exception from any
    // provider stops the later ones from being queried.
    return newInstance(transactionSessionFactoryProvider.get(), newLoyaltyManagerProvider.get(), currentOrderProvider.get(), orderRepositoryProvider.get(), orderManagerActionsUseCaseProvider.get(), applyLoyaltyDiscountUseCaseProvider.get(), diffUtilSyncUseCaseProvider.get(), addLoyaltyCardToOrderSyncUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor, with identical parameters. It adds no caching, so each
   * call creates a separate factory.
   */
  public static UpdatePriceCurrentOrderSyncUseCase_Factory create(
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider,
      Provider<NewLoyaltyManager> newLoyaltyManagerProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider,
      Provider<ApplyLoyaltyDiscountUseCase> applyLoyaltyDiscountUseCaseProvider,
      Provider<DatabaseDiffUtilSyncUseCase> diffUtilSyncUseCaseProvider,
      Provider<AddLoyaltyCardToOrderSyncUseCase> addLoyaltyCardToOrderSyncUseCaseProvider) {
    return new UpdatePriceCurrentOrderSyncUseCase_Factory(transactionSessionFactoryProvider, newLoyaltyManagerProvider, currentOrderProvider, orderRepositoryProvider, orderManagerActionsUseCaseProvider, applyLoyaltyDiscountUseCaseProvider, diffUtilSyncUseCaseProvider, addLoyaltyCardToOrderSyncUseCaseProvider);
  }

  /**
   * Positional handoff to the use case constructor. Callers that already hold the eight
   * collaborators can use it directly instead of going through providers.
   */
  public static UpdatePriceCurrentOrderSyncUseCase newInstance(
      ITransactionSessionFactory transactionSessionFactory, NewLoyaltyManager newLoyaltyManager,
      CurrentOrderProvider currentOrderProvider, IOrderRepository orderRepository,
      OrderManagerActionsUseCase orderManagerActionsUseCase,
      ApplyLoyaltyDiscountUseCase applyLoyaltyDiscountUseCase,
      DatabaseDiffUtilSyncUseCase diffUtilSyncUseCase,
      AddLoyaltyCardToOrderSyncUseCase addLoyaltyCardToOrderSyncUseCase) {
    return new UpdatePriceCurrentOrderSyncUseCase(transactionSessionFactory, newLoyaltyManager, currentOrderProvider, orderRepository, orderManagerActionsUseCase, applyLoyaltyDiscountUseCase, diffUtilSyncUseCase, addLoyaltyCardToOrderSyncUseCase);
  }
}

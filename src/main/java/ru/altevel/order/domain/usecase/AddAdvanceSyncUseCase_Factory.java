/*
 * Dagger factory for AddAdvanceSyncUseCase. Its five providers are stored as given and are first
 * used when get() is called. get() resolves each provider once, in constructor order, and passes
 * the values through newInstance to the constructor. create wraps the constructor for static use,
 * and newInstance skips providers entirely for callers that already hold the dependencies.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.mainmenu.data.repository.contract.INewFreePriceRepository;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.tables.domain.BoardsManager;

public final class AddAdvanceSyncUseCase_Factory implements Factory<AddAdvanceSyncUseCase> {
  /**
   * In this factory the current-order provider is the first constructor argument, not the last;
   * every call below keeps that position.
   */
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<BoardsManager> boardsManagerProvider;

  private final Provider<INewFreePriceRepository> newFreePriceRepositoryProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  /**
   * Each get() resolves this to an ITransactionSessionFactory, which is passed as the use case's
   * last constructor argument.
   */
  private final Provider<ITransactionSessionFactory> transactionSessionFactoryProvider;

  public AddAdvanceSyncUseCase_Factory(Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<BoardsManager> boardsManagerProvider,
      Provider<INewFreePriceRepository> newFreePriceRepositoryProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider) {
    this.currentOrderProvider = currentOrderProvider;
    this.boardsManagerProvider = boardsManagerProvider;
    this.newFreePriceRepositoryProvider = newFreePriceRepositoryProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.transactionSessionFactoryProvider = transactionSessionFactoryProvider;
  }

  @Override
  public AddAdvanceSyncUseCase get() {
    // Returns a new AddAdvanceSyncUseCase per call; whether the dependencies inside are shared
    // depends only on what each provider returns.
    return newInstance(currentOrderProvider.get(), boardsManagerProvider.get(), newFreePriceRepositoryProvider.get(), subscriptionHelperProvider.get(), transactionSessionFactoryProvider.get());
  }

  public static AddAdvanceSyncUseCase_Factory create(
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<BoardsManager> boardsManagerProvider,
      Provider<INewFreePriceRepository> newFreePriceRepositoryProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider) {
    return new AddAdvanceSyncUseCase_Factory(currentOrderProvider, boardsManagerProvider, newFreePriceRepositoryProvider, subscriptionHelperProvider, transactionSessionFactoryProvider);
  }

  /**
   * The parameters have distinct types, so a mismatch with the constructor's order shows up as a
   * compile error rather than a silent swap.
   */
  public static AddAdvanceSyncUseCase newInstance(CurrentOrderProvider currentOrderProvider,
      BoardsManager boardsManager, INewFreePriceRepository newFreePriceRepository,
      SubscriptionHelper subscriptionHelper,
      ITransactionSessionFactory transactionSessionFactory) {
    return new AddAdvanceSyncUseCase(currentOrderProvider, boardsManager, newFreePriceRepository, subscriptionHelper, transactionSessionFactory);
  }
}

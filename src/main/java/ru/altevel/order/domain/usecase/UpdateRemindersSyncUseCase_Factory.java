/*
 * Supplies UpdateRemindersSyncUseCase objects from four providers: CurrentOrderProvider,
 * IOrderRepository, ITransactionSessionFactory and MenuAndProductsQueries. Creating the factory
 * stores the providers only. Each get() resolves all four in that order and passes them to
 * newInstance, which constructs a new use case every call.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.mainmenu.data.db.queries.MenuAndProductsQueries;
import ru.altevel.order.data.repository.contract.IOrderRepository;
import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class UpdateRemindersSyncUseCase_Factory implements Factory<UpdateRemindersSyncUseCase> {
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<IOrderRepository> orderRepositoryProvider;

  private final Provider<ITransactionSessionFactory> transactionSessionFactoryProvider;

  private final Provider<MenuAndProductsQueries> menuAndProductsQueriesProvider;

  /**
   * Keeps the providers as given, with no null checks and no early resolution, so problems with
   * any of them appear only at get() time.
   */
  public UpdateRemindersSyncUseCase_Factory(Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider,
      Provider<MenuAndProductsQueries> menuAndProductsQueriesProvider) {
    this.currentOrderProvider = currentOrderProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.transactionSessionFactoryProvider = transactionSessionFactoryProvider;
    this.menuAndProductsQueriesProvider = menuAndProductsQueriesProvider;
  }

  @Override
  public UpdateRemindersSyncUseCase get() {
    // The order repository and the menu and products queries are resolved after the current order
    // provider. A provider that throws stops the resolution of those after it.
    return newInstance(currentOrderProvider.get(), orderRepositoryProvider.get(), transactionSessionFactoryProvider.get(), menuAndProductsQueriesProvider.get());
  }

  public static UpdateRemindersSyncUseCase_Factory create(
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider,
      Provider<MenuAndProductsQueries> menuAndProductsQueriesProvider) {
    return new UpdateRemindersSyncUseCase_Factory(currentOrderProvider, orderRepositoryProvider, transactionSessionFactoryProvider, menuAndProductsQueriesProvider);
  }

  /**
   * The four arguments go to the use case constructor in this exact order. A caller holding these
   * objects can build the use case without the factory instance.
   */
  public static UpdateRemindersSyncUseCase newInstance(CurrentOrderProvider currentOrderProvider,
      IOrderRepository orderRepository, ITransactionSessionFactory transactionSessionFactory,
      MenuAndProductsQueries menuAndProductsQueries) {
    return new UpdateRemindersSyncUseCase(currentOrderProvider, orderRepository, transactionSessionFactory, menuAndProductsQueries);
  }
}

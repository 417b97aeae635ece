/*
 * Builds OrderDefersUseCase instances for dependency injection. It holds providers for the order
 * repository, the current-order provider and the use case that sends all order data to the server.
 * It resolves all three on each get(), in that order, and hands them to newInstance, which calls
 * the constructor.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.order.data.repository.contract.IOrderRepository;
import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class OrderDefersUseCase_Factory implements Factory<OrderDefersUseCase> {
  /**
   * Named repositoryProvider, where the other factories here use orderRepositoryProvider. It is
   * still the first constructor argument, and wiring follows position and type, so the name has no
   * effect on it.
   */
  private final Provider<IOrderRepository> repositoryProvider;

  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<SendAllOrderDataToServerSyncUseCase> sendAllOrderDataToServerSyncUseCaseProvider;

  public OrderDefersUseCase_Factory(Provider<IOrderRepository> repositoryProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<SendAllOrderDataToServerSyncUseCase> sendAllOrderDataToServerSyncUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.currentOrderProvider = currentOrderProvider;
    this.sendAllOrderDataToServerSyncUseCaseProvider = sendAllOrderDataToServerSyncUseCaseProvider;
  }

  @Override
  public OrderDefersUseCase get() {
    // Each call returns a new OrderDefersUseCase. An exception from any provider ends the call
    // before the later providers are asked.
    return newInstance(repositoryProvider.get(), currentOrderProvider.get(), sendAllOrderDataToServerSyncUseCaseProvider.get());
  }

  public static OrderDefersUseCase_Factory create(Provider<IOrderRepository> repositoryProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<SendAllOrderDataToServerSyncUseCase> sendAllOrderDataToServerSyncUseCaseProvider) {
    return new OrderDefersUseCase_Factory(repositoryProvider, currentOrderProvider, sendAllOrderDataToServerSyncUseCaseProvider);
  }

  /**
   * Skips the providers when the three objects are already resolved. get() also goes through this
   * method, so it is the single place where the constructor is called.
   */
  public static OrderDefersUseCase newInstance(IOrderRepository repository,
      CurrentOrderProvider currentOrderProvider,
      SendAllOrderDataToServerSyncUseCase sendAllOrderDataToServerSyncUseCase) {
    return new OrderDefersUseCase(repository, currentOrderProvider, sendAllOrderDataToServerSyncUseCase);
  }
}

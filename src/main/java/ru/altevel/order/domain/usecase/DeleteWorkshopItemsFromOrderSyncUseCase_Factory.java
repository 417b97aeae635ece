/*
 * Provides DeleteWorkshopItemsFromOrderSyncUseCase from a build-info provider and the order
 * repository interface. Unlike the other deletion factories here, it takes no current-order holder
 * or transaction session factory. Both dependencies stay behind providers until get() resolves
 * them.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.order.data.repository.contract.IOrderRepository;

public final class DeleteWorkshopItemsFromOrderSyncUseCase_Factory implements Factory<DeleteWorkshopItemsFromOrderSyncUseCase> {
  /**
   * This field is itself a Provider of IBuildInfoProvider, so get() calls buildInfoProvider.get()
   * to obtain the build-info object.
   */
  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<IOrderRepository> orderRepositoryProvider;

  public DeleteWorkshopItemsFromOrderSyncUseCase_Factory(
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IOrderRepository> orderRepositoryProvider) {
    this.buildInfoProvider = buildInfoProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public DeleteWorkshopItemsFromOrderSyncUseCase get() {
    return newInstance(buildInfoProvider.get(), orderRepositoryProvider.get());
  }

  public static DeleteWorkshopItemsFromOrderSyncUseCase_Factory create(
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IOrderRepository> orderRepositoryProvider) {
    return new DeleteWorkshopItemsFromOrderSyncUseCase_Factory(buildInfoProvider, orderRepositoryProvider);
  }

  /**
   * Parameters follow the same order as the providers, with build info first.
   */
  public static DeleteWorkshopItemsFromOrderSyncUseCase newInstance(
      IBuildInfoProvider buildInfoProvider, IOrderRepository orderRepository) {
    return new DeleteWorkshopItemsFromOrderSyncUseCase(buildInfoProvider, orderRepository);
  }
}

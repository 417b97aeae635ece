/*
 * Creates GetOrderSnoUseCase objects for Dagger from three providers: the order repository,
 * printer preferences and the current order. The constructor only records them. get asks each
 * provider for one value, in that order, and then newInstance calls the use case constructor with
 * the three results.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.order.data.repository.contract.IOrderRepository;
import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class GetOrderSnoUseCase_Factory implements Factory<GetOrderSnoUseCase> {
  private final Provider<IOrderRepository> orderRepositoryProvider;

  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  private final Provider<CurrentOrderProvider> currentOrderProvider;

  /**
   * No provider is invoked here, so building the factory cannot fail on an unavailable dependency;
   * such failures surface only from get.
   */
  public GetOrderSnoUseCase_Factory(Provider<IOrderRepository> orderRepositoryProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<CurrentOrderProvider> currentOrderProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
    this.currentOrderProvider = currentOrderProvider;
  }

  @Override
  public GetOrderSnoUseCase get() {
    return newInstance(orderRepositoryProvider.get(), printerPreferencesHelperProvider.get(), currentOrderProvider.get());
  }

  public static GetOrderSnoUseCase_Factory create(
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<CurrentOrderProvider> currentOrderProvider) {
    return new GetOrderSnoUseCase_Factory(orderRepositoryProvider, printerPreferencesHelperProvider, currentOrderProvider);
  }

  /**
   * Builds the use case from ready objects without providers, for wiring done by hand.
   */
  public static GetOrderSnoUseCase newInstance(IOrderRepository orderRepository,
      PrinterPreferencesHelper printerPreferencesHelper, CurrentOrderProvider currentOrderProvider) {
    return new GetOrderSnoUseCase(orderRepository, printerPreferencesHelper, currentOrderProvider);
  }
}

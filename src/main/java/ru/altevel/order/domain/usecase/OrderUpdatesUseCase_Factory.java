/*
 * Builds OrderUpdatesUseCase objects from four providers, the first of which supplies a whole
 * OrderStatesUseCase. Each get() resolves that provider, then the current order, printer
 * preferences and supplier repository providers, and passes all four through newInstance to the
 * constructor. When the first provider is OrderStatesUseCase_Factory, one get() here also resolves
 * its sixteen dependencies. Each call yields a new OrderUpdatesUseCase.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.mainmenu.data.repository.contract.ISupplierRepository;
import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class OrderUpdatesUseCase_Factory implements Factory<OrderUpdatesUseCase> {
  /**
   * Queried first in get(); if building OrderStatesUseCase throws, none of the other three
   * providers are asked.
   */
  private final Provider<OrderStatesUseCase> orderStatesUseCaseProvider;

  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  private final Provider<ISupplierRepository> supplierRepositoryProvider;

  public OrderUpdatesUseCase_Factory(Provider<OrderStatesUseCase> orderStatesUseCaseProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<ISupplierRepository> supplierRepositoryProvider) {
    this.orderStatesUseCaseProvider = orderStatesUseCaseProvider;
    this.currentOrderProvider = currentOrderProvider;
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
    this.supplierRepositoryProvider = supplierRepositoryProvider;
  }

  @Override
  public OrderUpdatesUseCase get() {
    // Arguments are evaluated left to right, matching field order, and the use case is only
    // constructed after all four providers return.
    return newInstance(orderStatesUseCaseProvider.get(), currentOrderProvider.get(), printerPreferencesHelperProvider.get(), supplierRepositoryProvider.get());
  }

  public static OrderUpdatesUseCase_Factory create(
      Provider<OrderStatesUseCase> orderStatesUseCaseProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<ISupplierRepository> supplierRepositoryProvider) {
    return new OrderUpdatesUseCase_Factory(orderStatesUseCaseProvider, currentOrderProvider, printerPreferencesHelperProvider, supplierRepositoryProvider);
  }

  /**
   * Positional forwarding to the constructor; the four types differ, so mismatched ordering is a
   * compile error.
   */
  public static OrderUpdatesUseCase newInstance(OrderStatesUseCase orderStatesUseCase,
      CurrentOrderProvider currentOrderProvider,
      PrinterPreferencesHelper printerPreferencesHelper,
      ISupplierRepository supplierRepository) {
    return new OrderUpdatesUseCase(orderStatesUseCase, currentOrderProvider, printerPreferencesHelper, supplierRepository);
  }
}

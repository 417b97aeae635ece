/*
 * Assembles OrderStatesUseCase, the widest use case here, from sixteen providers. get() resolves
 * all of them in field order and hands the values by position through newInstance to the
 * constructor, producing a new use case each time. Five dependencies are use cases from this
 * package. OrderSplitUseCase_Factory and OrderManagerActionsUseCase_Factory implement Factory,
 * which extends Provider, so they fit two of those slots. CurrentOrderProvider,
 * SubscriptionHelper, ICredentialsManager and IOrderRepository arrive here directly and are also
 * constructor inputs of OrderManagerActionsUseCase; whether both paths get the same objects
 * depends on the providers. OrderUpdatesUseCase_Factory in turn depends on this use case.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.domain.helpers.IFeatureHelper;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.fiscal.domain.usecase.WorkshopPrinterManager;
import ru.altevel.mainmenu.data.repository.contract.ISupplierRepository;
import ru.altevel.mainmenu.domain.IMenuInteractor;
import ru.altevel.order.data.repository.contract.IOrderRepository;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.tables.domain.BoardsManager;

public final class OrderStatesUseCase_Factory implements Factory<OrderStatesUseCase> {
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<IFeatureHelper> featureHelperProvider;

  private final Provider<BoardsManager> boardsManagerProvider;

  private final Provider<ICredentialsManager> credentialsManagerProvider;

  /**
   * Same-package use case; like every provider here it is resolved anew on each get().
   */
  private final Provider<MenuOptionsUseCase> menuOptionsUseCaseProvider;

  private final Provider<IMenuInteractor> menuInteractorProvider;

  /**
   * Same-package use case, kept separate from workshopPrinterManagerProvider; the use case
   * receives both objects.
   */
  private final Provider<PrintWorkshopReceiptUseCase> printWorkshopReceiptUseCaseProvider;

  private final Provider<IOrderRepository> orderRepositoryProvider;

  private final Provider<WorkshopPrinterManager> workshopPrinterManagerProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

  /**
   * Same-package use case, resolved through its provider once per get().
   */
  private final Provider<CalculateDiscountsUseCase> calculateDiscountsUseCaseProvider;

  /**
   * OrderSplitUseCase_Factory is itself a Provider<OrderSplitUseCase>, so it can serve here. In
   * that case, each get() also builds a new OrderSplitUseCase.
   */
  private final Provider<OrderSplitUseCase> orderSplitUseCaseProvider;

  /**
   * If this slot holds OrderManagerActionsUseCase_Factory, each get() also resolves that factory's
   * five providers. Four of those types repeat among this factory's own fields.
   */
  private final Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider;

  /**
   * ISupplierRepository is also a dependency of OrderUpdatesUseCase, which takes
   * OrderStatesUseCase, so it can reach that use case both directly and through this one.
   */
  private final Provider<ISupplierRepository> supplierRepositoryProvider;

  /**
   * Assigns all sixteen providers one to one and calls none of them, so no dependency is built
   * until get() runs. The order must stay aligned with create and newInstance.
   */
  public OrderStatesUseCase_Factory(Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<IFeatureHelper> featureHelperProvider,
      Provider<BoardsManager> boardsManagerProvider,
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<MenuOptionsUseCase> menuOptionsUseCaseProvider,
      Provider<IMenuInteractor> menuInteractorProvider,
      Provider<PrintWorkshopReceiptUseCase> printWorkshopReceiptUseCaseProvider,
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<WorkshopPrinterManager> workshopPrinterManagerProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<CalculateDiscountsUseCase> calculateDiscountsUseCaseProvider,
      Provider<OrderSplitUseCase> orderSplitUseCaseProvider,
      Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider,
      Provider<ISupplierRepository> supplierRepositoryProvider) {
    this.currentOrderProvider = currentOrderProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.featureHelperProvider = featureHelperProvider;
    this.boardsManagerProvider = boardsManagerProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.menuOptionsUseCaseProvider = menuOptionsUseCaseProvider;
    this.menuInteractorProvider = menuInteractorProvider;
    this.printWorkshopReceiptUseCaseProvider = printWorkshopReceiptUseCaseProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.workshopPrinterManagerProvider = workshopPrinterManagerProvider;
    this.sellPointPreferencesHelperProvider = sellPointPreferencesHelperProvider;
    this.calculateDiscountsUseCaseProvider = calculateDiscountsUseCaseProvider;
    this.orderSplitUseCaseProvider = orderSplitUseCaseProvider;
    this.orderManagerActionsUseCaseProvider = orderManagerActionsUseCaseProvider;
    this.supplierRepositoryProvider = supplierRepositoryProvider;
  }

  @Override
  public OrderStatesUseCase get() {
    // The sixteen providers are queried left to right. An exception from one, for example while
    // building a nested use case, aborts the call, leaves the remaining providers unasked, and
    // returns nothing.
    return newInstance(currentOrderProvider.get(), buildInfoProvider.get(), subscriptionHelperProvider.get(), featureHelperProvider.get(), boardsManagerProvider.get(), credentialsManagerProvider.get(), menuOptionsUseCaseProvider.get(), menuInteractorProvider.get(), printWorkshopReceiptUseCaseProvider.get(), orderRepositoryProvider.get(), workshopPrinterManagerProvider.get(), sellPointPreferencesHelperProvider.get(), calculateDiscountsUseCaseProvider.get(), orderSplitUseCaseProvider.get(), orderManagerActionsUseCaseProvider.get(), supplierRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same sixteen providers in the same order.
   */
  public static OrderStatesUseCase_Factory create(
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<IFeatureHelper> featureHelperProvider,
      Provider<BoardsManager> boardsManagerProvider,
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<MenuOptionsUseCase> menuOptionsUseCaseProvider,
      Provider<IMenuInteractor> menuInteractorProvider,
      Provider<PrintWorkshopReceiptUseCase> printWorkshopReceiptUseCaseProvider,
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<WorkshopPrinterManager> workshopPrinterManagerProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<CalculateDiscountsUseCase> calculateDiscountsUseCaseProvider,
      Provider<OrderSplitUseCase> orderSplitUseCaseProvider,
      Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider,
      Provider<ISupplierRepository> supplierRepositoryProvider) {
    return new OrderStatesUseCase_Factory(currentOrderProvider, buildInfoProvider, subscriptionHelperProvider, featureHelperProvider, boardsManagerProvider, credentialsManagerProvider, menuOptionsUseCaseProvider, menuInteractorProvider, printWorkshopReceiptUseCaseProvider, orderRepositoryProvider, workshopPrinterManagerProvider, sellPointPreferencesHelperProvider, calculateDiscountsUseCaseProvider, orderSplitUseCaseProvider, orderManagerActionsUseCaseProvider, supplierRepositoryProvider);
  }

  /**
   * Forwards the sixteen dependencies by position to the OrderStatesUseCase constructor. Every
   * parameter type here is distinct, so reordering them breaks compilation rather than silently
   * swapping dependencies.
   */
  public static OrderStatesUseCase newInstance(CurrentOrderProvider currentOrderProvider,
      IBuildInfoProvider buildInfoProvider, SubscriptionHelper subscriptionHelper,
      IFeatureHelper featureHelper, BoardsManager boardsManager,
      ICredentialsManager credentialsManager, MenuOptionsUseCase menuOptionsUseCase,
      IMenuInteractor menuInteractor, PrintWorkshopReceiptUseCase printWorkshopReceiptUseCase,
      IOrderRepository orderRepository, WorkshopPrinterManager workshopPrinterManager,
      SellPointPreferencesHelper sellPointPreferencesHelper,
      CalculateDiscountsUseCase calculateDiscountsUseCase, OrderSplitUseCase orderSplitUseCase,
      OrderManagerActionsUseCase orderManagerActionsUseCase,
      ISupplierRepository supplierRepository) {
    return new OrderStatesUseCase(currentOrderProvider, buildInfoProvider, subscriptionHelper, featureHelper, boardsManager, credentialsManager, menuOptionsUseCase, menuInteractor, printWorkshopReceiptUseCase, orderRepository, workshopPrinterManager, sellPointPreferencesHelper, calculateDiscountsUseCase, orderSplitUseCase, orderManagerActionsUseCase, supplierRepository);
  }
}

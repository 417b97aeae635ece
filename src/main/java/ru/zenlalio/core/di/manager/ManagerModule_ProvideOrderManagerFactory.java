/*
 * Builds an IOrderManager for dependency injection by gathering twenty-one dependencies from
 * Providers and handing them to ManagerModule.provideOrderManager. The constructor, or the static
 * create method, stores the module and the Providers. Each call to get resolves every Provider
 * once, in field order, and forwards the results through the static provideOrderManager, which
 * rejects a null result. The factory keeps no built manager, so each get call runs the module
 * method again; whether any instance is shared depends only on the Providers and the module. The
 * static method can also be called on its own by code that already holds all the dependencies.
 */
package ru.zenlalio.core.di.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.data.prefs.PreferencesManager;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.mainmenu.domain.usecase.GetTaxesUseCase;
import ru.altevel.order.data.repository.contract.IOrderRepository;
import ru.altevel.order.domain.IOrderManager;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.order.domain.usecase.ActiveOrdersUseCase;
import ru.altevel.order.domain.usecase.AddAdvanceSyncUseCase;
import ru.altevel.order.domain.usecase.ApplyLoyaltyDiscountUseCase;
import ru.altevel.order.domain.usecase.ApplyManualItemDiscountUseCase;
import ru.altevel.order.domain.usecase.ChangeOffsetAdvanceSyncUseCase;
import ru.altevel.order.domain.usecase.CheckDataMatrixStatusUseCase;
import ru.altevel.order.domain.usecase.CheckDataMatrixUseCase;
import ru.altevel.order.domain.usecase.CreateOrderIfEmptySyncUseCase;
import ru.altevel.order.domain.usecase.CreditCountUseCase;
import ru.altevel.order.domain.usecase.DeferCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.OrderManagerActionsUseCase;
import ru.altevel.order.domain.usecase.RemoveOffsetAdvanceSyncUseCase;
import ru.altevel.order.domain.usecase.UpdateOffsetPrepaymentSyncUseCase;
import ru.altevel.order.domain.usecase.UpdatePrepaymentAmountSyncUseCase;
import ru.altevel.order.domain.usecase.UpdatePriceCurrentOrderSyncUseCase;

/**
 * Dagger's Factory extends javax.inject Provider, so an instance of this class can itself be
 * handed to other factories wherever a Provider of IOrderManager is expected, linking factories
 * into a graph.
 */
public final class ManagerModule_ProvideOrderManagerFactory implements Factory<IOrderManager> {
  /**
   * Module whose provideOrderManager does the actual construction; it is read on every get call
   * and, being final, never replaced.
   */
  private final ManagerModule module;

  /**
   * One Provider per dependency follows. None of them is resolved until get runs, so building the
   * factory creates none of the dependencies.
   */
  private final Provider<IOrderRepository> orderRepositoryProvider;

  /**
   * PreferencesManager is also requested by the payment manager factory; whether both receive the
   * same object depends on how its Provider is bound, not on this class.
   */
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<RemoveOffsetAdvanceSyncUseCase> removeOffsetAdvanceSyncUseCaseProvider;

  private final Provider<CreateOrderIfEmptySyncUseCase> createOrderIfEmptySyncUseCaseProvider;

  /**
   * Holds the Provider of CreditCountUseCase under the name creditInteractorProvider; the resolved
   * value reaches the module as the creditInteractor argument.
   */
  private final Provider<CreditCountUseCase> creditInteractorProvider;

  private final Provider<ApplyLoyaltyDiscountUseCase> applyLoyaltyDiscountUseCaseProvider;

  private final Provider<CheckDataMatrixUseCase> checkDataMatrixUseCaseProvider;

  /**
   * Its get returns a CurrentOrderProvider object, so there are two levels here: this Provider
   * yields the provider type, not an order.
   */
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider;

  private final Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceCurrentOrderSyncUseCaseProvider;

  private final Provider<AddAdvanceSyncUseCase> addAdvanceSyncUseCaseProvider;

  private final Provider<DeferCurrentOrderSyncUseCase> deferCurrentOrderSyncUseCaseProvider;

  private final Provider<CheckDataMatrixStatusUseCase> checkDataMatrixStatusUseCaseProvider;

  private final Provider<UpdatePrepaymentAmountSyncUseCase> updatePrepaymentAmountSyncUseCaseProvider;

  private final Provider<UpdateOffsetPrepaymentSyncUseCase> updateOffsetPrepaymentSyncUseCaseProvider;

  private final Provider<ChangeOffsetAdvanceSyncUseCase> changeOffsetAdvanceSyncUseCaseProvider;

  private final Provider<ApplyManualItemDiscountUseCase> applyManualItemDiscountUseCaseProvider;

  private final Provider<GetTaxesUseCase> getTaxesUseCaseProvider;

  private final Provider<ActiveOrdersUseCase> activeOrdersUseCaseProvider;

  /**
   * Stores each argument as given, with no null checks. A null Provider is only noticed as a
   * NullPointerException when get first calls it, and a null module fails when the static method
   * calls it.
   */
  public ManagerModule_ProvideOrderManagerFactory(ManagerModule module,
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<RemoveOffsetAdvanceSyncUseCase> removeOffsetAdvanceSyncUseCaseProvider,
      Provider<CreateOrderIfEmptySyncUseCase> createOrderIfEmptySyncUseCaseProvider,
      Provider<CreditCountUseCase> creditInteractorProvider,
      Provider<ApplyLoyaltyDiscountUseCase> applyLoyaltyDiscountUseCaseProvider,
      Provider<CheckDataMatrixUseCase> checkDataMatrixUseCaseProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider,
      Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceCurrentOrderSyncUseCaseProvider,
      Provider<AddAdvanceSyncUseCase> addAdvanceSyncUseCaseProvider,
      Provider<DeferCurrentOrderSyncUseCase> deferCurrentOrderSyncUseCaseProvider,
      Provider<CheckDataMatrixStatusUseCase> checkDataMatrixStatusUseCaseProvider,
      Provider<UpdatePrepaymentAmountSyncUseCase> updatePrepaymentAmountSyncUseCaseProvider,
      Provider<UpdateOffsetPrepaymentSyncUseCase> updateOffsetPrepaymentSyncUseCaseProvider,
      Provider<ChangeOffsetAdvanceSyncUseCase> changeOffsetAdvanceSyncUseCaseProvider,
      Provider<ApplyManualItemDiscountUseCase> applyManualItemDiscountUseCaseProvider,
      Provider<GetTaxesUseCase> getTaxesUseCaseProvider,
      Provider<ActiveOrdersUseCase> activeOrdersUseCaseProvider) {
    this.module = module;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.removeOffsetAdvanceSyncUseCaseProvider = removeOffsetAdvanceSyncUseCaseProvider;
    this.createOrderIfEmptySyncUseCaseProvider = createOrderIfEmptySyncUseCaseProvider;
    this.creditInteractorProvider = creditInteractorProvider;
    this.applyLoyaltyDiscountUseCaseProvider = applyLoyaltyDiscountUseCaseProvider;
    this.checkDataMatrixUseCaseProvider = checkDataMatrixUseCaseProvider;
    this.currentOrderProvider = currentOrderProvider;
    this.orderManagerActionsUseCaseProvider = orderManagerActionsUseCaseProvider;
    this.updatePriceCurrentOrderSyncUseCaseProvider = updatePriceCurrentOrderSyncUseCaseProvider;
    this.addAdvanceSyncUseCaseProvider = addAdvanceSyncUseCaseProvider;
    this.deferCurrentOrderSyncUseCaseProvider = deferCurrentOrderSyncUseCaseProvider;
    this.checkDataMatrixStatusUseCaseProvider = checkDataMatrixStatusUseCaseProvider;
    this.updatePrepaymentAmountSyncUseCaseProvider = updatePrepaymentAmountSyncUseCaseProvider;
    this.updateOffsetPrepaymentSyncUseCaseProvider = updateOffsetPrepaymentSyncUseCaseProvider;
    this.changeOffsetAdvanceSyncUseCaseProvider = changeOffsetAdvanceSyncUseCaseProvider;
    this.applyManualItemDiscountUseCaseProvider = applyManualItemDiscountUseCaseProvider;
    this.getTaxesUseCaseProvider = getTaxesUseCaseProvider;
    this.activeOrdersUseCaseProvider = activeOrdersUseCaseProvider;
  }

  /**
   * Resolves all twenty-one dependencies afresh on every call; nothing from an earlier call is
   * reused by this class.
   */
  @Override
  public IOrderManager get() {
    // Java evaluates arguments left to right, so the Providers are resolved in order from
    // orderRepositoryProvider to activeOrdersUseCaseProvider. If one throws, the later ones are
    // not called and the module method is never reached.
    return provideOrderManager(module, orderRepositoryProvider.get(), preferencesManagerProvider.get(), printerPreferencesHelperProvider.get(), subscriptionHelperProvider.get(), removeOffsetAdvanceSyncUseCaseProvider.get(), createOrderIfEmptySyncUseCaseProvider.get(), creditInteractorProvider.get(), applyLoyaltyDiscountUseCaseProvider.get(), checkDataMatrixUseCaseProvider.get(), currentOrderProvider.get(), orderManagerActionsUseCaseProvider.get(), updatePriceCurrentOrderSyncUseCaseProvider.get(), addAdvanceSyncUseCaseProvider.get(), deferCurrentOrderSyncUseCaseProvider.get(), checkDataMatrixStatusUseCaseProvider.get(), updatePrepaymentAmountSyncUseCaseProvider.get(), updateOffsetPrepaymentSyncUseCaseProvider.get(), changeOffsetAdvanceSyncUseCaseProvider.get(), applyManualItemDiscountUseCaseProvider.get(), getTaxesUseCaseProvider.get(), activeOrdersUseCaseProvider.get());
  }

  /**
   * Does the same as the constructor and returns a new factory on every call; two calls with the
   * same arguments give two separate factories that share the same Providers.
   */
  public static ManagerModule_ProvideOrderManagerFactory create(ManagerModule module,
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<RemoveOffsetAdvanceSyncUseCase> removeOffsetAdvanceSyncUseCaseProvider,
      Provider<CreateOrderIfEmptySyncUseCase> createOrderIfEmptySyncUseCaseProvider,
      Provider<CreditCountUseCase> creditInteractorProvider,
      Provider<ApplyLoyaltyDiscountUseCase> applyLoyaltyDiscountUseCaseProvider,
      Provider<CheckDataMatrixUseCase> checkDataMatrixUseCaseProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider,
      Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceCurrentOrderSyncUseCaseProvider,
      Provider<AddAdvanceSyncUseCase> addAdvanceSyncUseCaseProvider,
      Provider<DeferCurrentOrderSyncUseCase> deferCurrentOrderSyncUseCaseProvider,
      Provider<CheckDataMatrixStatusUseCase> checkDataMatrixStatusUseCaseProvider,
      Provider<UpdatePrepaymentAmountSyncUseCase> updatePrepaymentAmountSyncUseCaseProvider,
      Provider<UpdateOffsetPrepaymentSyncUseCase> updateOffsetPrepaymentSyncUseCaseProvider,
      Provider<ChangeOffsetAdvanceSyncUseCase> changeOffsetAdvanceSyncUseCaseProvider,
      Provider<ApplyManualItemDiscountUseCase> applyManualItemDiscountUseCaseProvider,
      Provider<GetTaxesUseCase> getTaxesUseCaseProvider,
      Provider<ActiveOrdersUseCase> activeOrdersUseCaseProvider) {
    return new ManagerModule_ProvideOrderManagerFactory(module, orderRepositoryProvider, preferencesManagerProvider, printerPreferencesHelperProvider, subscriptionHelperProvider, removeOffsetAdvanceSyncUseCaseProvider, createOrderIfEmptySyncUseCaseProvider, creditInteractorProvider, applyLoyaltyDiscountUseCaseProvider, checkDataMatrixUseCaseProvider, currentOrderProvider, orderManagerActionsUseCaseProvider, updatePriceCurrentOrderSyncUseCaseProvider, addAdvanceSyncUseCaseProvider, deferCurrentOrderSyncUseCaseProvider, checkDataMatrixStatusUseCaseProvider, updatePrepaymentAmountSyncUseCaseProvider, updateOffsetPrepaymentSyncUseCaseProvider, changeOffsetAdvanceSyncUseCaseProvider, applyManualItemDiscountUseCaseProvider, getTaxesUseCaseProvider, activeOrdersUseCaseProvider);
  }

  /**
   * Lets a caller that already holds every dependency build the manager without a factory. The
   * values go to the module positionally, in the same order as the parameters here, so any change
   * to the module method's parameter list has to be matched in this method, in get, in create and
   * in the constructor.
   */
  public static IOrderManager provideOrderManager(ManagerModule instance,
      IOrderRepository orderRepository, PreferencesManager preferencesManager,
      PrinterPreferencesHelper printerPreferencesHelper, SubscriptionHelper subscriptionHelper,
      RemoveOffsetAdvanceSyncUseCase removeOffsetAdvanceSyncUseCase,
      CreateOrderIfEmptySyncUseCase createOrderIfEmptySyncUseCase,
      CreditCountUseCase creditInteractor,
      ApplyLoyaltyDiscountUseCase applyLoyaltyDiscountUseCase,
      CheckDataMatrixUseCase checkDataMatrixUseCase, CurrentOrderProvider currentOrderProvider,
      OrderManagerActionsUseCase orderManagerActionsUseCase,
      UpdatePriceCurrentOrderSyncUseCase updatePriceCurrentOrderSyncUseCase,
      AddAdvanceSyncUseCase addAdvanceSyncUseCase,
      DeferCurrentOrderSyncUseCase deferCurrentOrderSyncUseCase,
      CheckDataMatrixStatusUseCase checkDataMatrixStatusUseCase,
      UpdatePrepaymentAmountSyncUseCase updatePrepaymentAmountSyncUseCase,
      UpdateOffsetPrepaymentSyncUseCase updateOffsetPrepaymentSyncUseCase,
      ChangeOffsetAdvanceSyncUseCase changeOffsetAdvanceSyncUseCase,
      ApplyManualItemDiscountUseCase applyManualItemDiscountUseCase, GetTaxesUseCase getTaxesUseCase,
      ActiveOrdersUseCase activeOrdersUseCase) {
    // The module alone decides which IOrderManager implementation comes back; this method passes
    // the values through unchanged.
    IOrderManager proxyInstance = instance.provideOrderManager(orderRepository, preferencesManager, printerPreferencesHelper, subscriptionHelper, removeOffsetAdvanceSyncUseCase, createOrderIfEmptySyncUseCase, creditInteractor, applyLoyaltyDiscountUseCase, checkDataMatrixUseCase, currentOrderProvider, orderManagerActionsUseCase, updatePriceCurrentOrderSyncUseCase, addAdvanceSyncUseCase, deferCurrentOrderSyncUseCase, checkDataMatrixStatusUseCase, updatePrepaymentAmountSyncUseCase, updateOffsetPrepaymentSyncUseCase, changeOffsetAdvanceSyncUseCase, applyManualItemDiscountUseCase, getTaxesUseCase, activeOrdersUseCase);
    // Throws NullPointerException if the module method returned null, so callers of get never
    // receive null.
    return Preconditions.checkNotNullFromProvides(proxyInstance);
  }
}

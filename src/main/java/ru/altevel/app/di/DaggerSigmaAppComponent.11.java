package ru.altevel.app.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;

import javax.inject.Provider;
import ru.zenlalio.core.base.providers.BuildInfoProvider;
import ru.zenlalio.core.di.db.DataBaseModule;
import ru.zenlalio.core.di.global.DataModule;
import ru.zenlalio.core.di.global.InteractorModule;
import ru.zenlalio.core.di.global.InteractorModule_ProvideMenuInteractorFactory;
import ru.zenlalio.core.di.global.NetworkDataSourceModule;
import ru.zenlalio.core.di.global.RepositoryModule;
import ru.zenlalio.core.di.global.RetrofitModule;
import ru.zenlalio.core.di.global.UseCaseModule;
import ru.zenlalio.core.di.global.UseCaseModule_GlobalAlertsSubscriptionsFactory;
import ru.zenlalio.core.di.global.UseCaseModule_ProvideInstallAppUseCaseFactory;
import ru.zenlalio.core.di.global.UseCaseModule_UsualTariffDialogClickSubjectProviderFactory;
import ru.zenlalio.core.di.global.UtilModule;
import ru.zenlalio.core.di.manager.ManagerModule;
import ru.zenlalio.core.di.service.ServiceModule;
import ru.zenlalio.core.installer.data.ApplicationManager;
import ru.zenlalio.core.installer.data.ApplicationManager_Factory;
import ru.zenlalio.core.installer.data.DownloaderRepository;
import ru.zenlalio.core.installer.data.DownloaderRepository_Factory;
import ru.zenlalio.core.installer.domain.use_cases.IInstallAppUseCase;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule;
import ru.zenlalio.qasl_reader_lib.util.BelritraLicenceUseCase_Factory;
import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.account.domain.UnauthorisedEventHandler_Factory;
import ru.altevel.account.domain.utils.NumberEmojiHelper;
import ru.altevel.account.domain.utils.NumberEmojiHelper_Factory;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.ExternalStorageHelper;
import ru.altevel.base.data.prefs.ExternalStorageHelper_Factory;
import ru.altevel.base.domain.events.AppDialogHandler;
import ru.altevel.base.domain.events.AppDialogHandler_Factory;
import ru.altevel.base.domain.events.AppNotificationEvents;
import ru.altevel.base.domain.helpers.IFeatureHelper;
import ru.altevel.base.domain.permissions.PermissionsModule;
import ru.altevel.base.domain.usecase.GlobalAlertUseCase;
import ru.altevel.base.domain.usecase.IGlobalAlertSubscriptions;
import ru.altevel.base.presentation.ui.dialogs.InfoDialogHandler;
import ru.altevel.base.presentation.ui.dialogs.InfoDialogHandler_Factory;
import ru.altevel.base.providers.ResourceProvider;
import ru.altevel.clients.data.CashBoxClientRepository;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.loyalty.data.repository.LoyaltyCardRepository;
import ru.altevel.mainmenu.contract.IMainMenuOrderUseCase;
import ru.altevel.mainmenu.contract.IMainMenuProductCardUseCase;
import ru.altevel.mainmenu.data.db.datasource.MenuAndProductsQueriesDbSource;
import ru.altevel.mainmenu.data.db.queries.MenuAndProductsQueries;
import ru.altevel.mainmenu.data.repository.MenuRepository;
import ru.altevel.mainmenu.di.createProduct.CreateProductComponent;
import ru.altevel.mainmenu.domain.datamatrix.DataMatrixInteractor;
import ru.altevel.mainmenu.domain.usecase.WeightBarcodeUseCase_Factory;
import ru.altevel.marketing.data.BannersPreferencesHelper;
import ru.altevel.marketing.data.BannersPreferencesHelper_Factory;
import ru.altevel.offer.data.OfferManager;
import ru.altevel.offer.data.OfferManager_Factory;
import ru.altevel.order.data.db.queries.OrderQueries;
import ru.altevel.order.data.repository.OrderRepository;
import ru.altevel.order.di.credit.CreditComponent;
import ru.altevel.order.di.installment.InstallmentComponent;
import ru.altevel.order.di.prepayment.PrepaymentComponent;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.order.domain.usecase.AddFreePriceItemInCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.AddOrIncrementOrderItemInCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.AddOrderItemServiceInCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.CalculateDiscountsUseCase;
import ru.altevel.order.domain.usecase.CheckBeerInLitresInOtherOrderItemUseCase;
import ru.altevel.order.domain.usecase.CheckBeerInLitresInOtherOrderItemUseCase_Factory;
import ru.altevel.order.domain.usecase.CheckDataMatrixInOrderUseCase;
import ru.altevel.order.domain.usecase.CheckDataMatrixInOrderUseCase_Factory;
import ru.altevel.order.domain.usecase.DeleteCommentFromCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.DeleteCommentFromCurrentOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.DeleteOrderItemSyncUseCase;
import ru.altevel.order.domain.usecase.DeleteWorkshopItemsFromOrderSyncUseCase;
import ru.altevel.order.domain.usecase.DropCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.DropCurrentOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.FFD12UseCase;
import ru.altevel.order.domain.usecase.FormatMoneyInOrderUseCase;
import ru.altevel.order.domain.usecase.FormatMoneyInOrderUseCase_Factory;
import ru.altevel.order.domain.usecase.MenuOptionsUseCase;
import ru.altevel.order.domain.usecase.MenuOptionsUseCase_Factory;
import ru.altevel.order.domain.usecase.ModifyItemInOrderSyncUseCase;
import ru.altevel.order.domain.usecase.ModifyItemInOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.MoveOrderToAnotherBoardSyncUseCase;
import ru.altevel.order.domain.usecase.MoveOrderToAnotherBoardSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.OrderHelperUseCase;
import ru.altevel.order.domain.usecase.OrderHelperUseCase_Factory;
import ru.altevel.order.domain.usecase.OrderManagerActionsUseCase;
import ru.altevel.order.domain.usecase.OrderReplaceAndDivideSyncUseCase;
import ru.altevel.order.domain.usecase.OrderReplaceAndDivideSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.OrderSplitUseCase;
import ru.altevel.order.domain.usecase.OrderSplitUseCase_Factory;
import ru.altevel.order.domain.usecase.OrderStatesUseCase;
import ru.altevel.order.domain.usecase.OrderStatesUseCase_Factory;
import ru.altevel.order.domain.usecase.PrintWorkshopReceiptUseCase;
import ru.altevel.order.domain.usecase.PrintWorkshopReceiptUseCase_Factory;
import ru.altevel.order.domain.usecase.ProductCardUseCase;
import ru.altevel.order.domain.usecase.ProductCardUseCase_Factory;
import ru.altevel.order.domain.usecase.RestaurantOrderReplacementAndDivideUseCase_Factory;
import ru.altevel.order.domain.usecase.SaveCommentSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.ScannerUseCase_Factory;
import ru.altevel.paymenthistory.domain.usecase.FFD12RefundUseCase;
import ru.altevel.paymenthistory.domain.usecase.FFD12RefundUseCase_Factory;
import ru.altevel.tables.domain.BoardsManager;

/**
 * Dagger entry point that holds the application component implementation and the provider graph
 * behind it.
 */
public final class DaggerSigmaAppComponent {

  /**
   * Every field is a provider that is assigned once while the component is initialised. A factory
   * copies the provider references it is given when it is created, so each field must be assigned
   * before any later factory takes it as an argument.
   */
  private static final class SigmaAppComponentImpl implements SigmaAppComponent {
    /**
     * Application context shared by the storage helper, the downloader, the application manager
     * and the offer manager set up below.
     */
    private Provider<Context> provideApplicationContextProvider;

    private Provider<LoyaltyCardRepository> loyaltyCardRepositoryProvider;

    private Provider<MenuRepository> menuRepositoryProvider;

    private Provider<CheckDataMatrixInOrderUseCase> checkDataMatrixInOrderUseCaseProvider;

    private Provider<CheckBeerInLitresInOtherOrderItemUseCase> checkBeerInLitresInOtherOrderItemUseCaseProvider;

    private Provider<DataMatrixInteractor> dataMatrixInteractorProvider;

    private Provider<BuildInfoProvider> buildInfoProvider;

    private Provider<OrderRepository> orderRepositoryProvider;

    private Provider<CashBoxClientRepository> cashBoxClientRepositoryProvider;

    private Provider<FFD12UseCase> fFD12UseCaseProvider;

    private Provider<ICredentialsManager> provideCredentialsManagerProvider;

    private Provider<ResourceProvider> resourceProvider;

    private Provider<MenuOptionsUseCase> menuOptionsUseCaseProvider;

    private Provider<BoardsManager> boardsManagerProvider;

    private Provider<MenuAndProductsQueriesDbSource> menuAndProductsQueriesDbSourceProvider;

    private Provider<MenuAndProductsQueries> menuAndProductsQueriesProvider;

    private Provider<CurrentOrderProvider> currentOrderProvider;

    private Provider<CalculateDiscountsUseCase> calculateDiscountsUseCaseProvider;

    private Provider<DeleteWorkshopItemsFromOrderSyncUseCase> deleteWorkshopItemsFromOrderSyncUseCaseProvider;

    private Provider<OrderQueries> orderQueriesProvider;

    private Provider<AddOrderItemServiceInCurrentOrderSyncUseCase> addOrderItemServiceInCurrentOrderSyncUseCaseProvider;

    private Provider<AddOrIncrementOrderItemInCurrentOrderSyncUseCase> addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider;

    private Provider<DeleteOrderItemSyncUseCase> deleteOrderItemSyncUseCaseProvider;

    private Provider<AddFreePriceItemInCurrentOrderSyncUseCase> addFreePriceItemInCurrentOrderSyncUseCaseProvider;

    private Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider;

    private Provider<AppNotificationEvents> appNotificationEventsProvider;

    private Provider<InfoDialogHandler> infoDialogHandlerProvider;

    private Provider<AppDialogHandler> appDialogHandlerProvider;

    private Provider<GlobalAlertUseCase> entityGlobalAlertUseCaseProvider;

    private Provider<IFeatureHelper> provideFeatureHelperProvider;

    private Provider<ExternalStorageHelper> externalStorageHelperProvider;

    private Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

    private Provider<BannersPreferencesHelper> bannersPreferencesHelperProvider;

    private Provider<IGlobalAlertSubscriptions> globalAlertsSubscriptionsProvider;

    private Provider<OrderHelperUseCase> orderHelperUseCaseProvider;

    private Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

    private Provider<IMainMenuOrderUseCase> provideMainMenuOrderUseCaseProvider;

    private Provider<IMainMenuProductCardUseCase> provideMainMenuProductCardUseCaseProvider;

    private Provider<PrintWorkshopReceiptUseCase> printWorkshopReceiptUseCaseProvider;

    private Provider<OrderSplitUseCase> orderSplitUseCaseProvider;

    private Provider<OrderStatesUseCase> orderStatesUseCaseProvider;

    private Provider<DropCurrentOrderSyncUseCase> dropCurrentOrderSyncUseCaseProvider;

    private Provider<ModifyItemInOrderSyncUseCase> modifyItemInOrderSyncUseCaseProvider;

    private Provider<DeleteCommentFromCurrentOrderSyncUseCase> deleteCommentFromCurrentOrderSyncUseCaseProvider;

    private Provider<MoveOrderToAnotherBoardSyncUseCase> moveOrderToAnotherBoardSyncUseCaseProvider;

    private Provider<OrderReplaceAndDivideSyncUseCase> orderReplaceAndDivideSyncUseCaseProvider;

    private Provider<FormatMoneyInOrderUseCase> formatMoneyInOrderUseCaseProvider;

    private Provider<ProductCardUseCase> productCardUseCaseProvider;

    private Provider<NumberEmojiHelper> numberEmojiHelperProvider;

    private Provider<FFD12RefundUseCase> fFD12RefundUseCaseProvider;

    private Provider<DownloaderRepository> downloaderRepositoryProvider;

    /**
     * Must stay an unwrapped ApplicationManager_Factory, because the install use case casts it to
     * that class. Wrapping it in DoubleCheck would make that cast throw ClassCastException.
     */
    private Provider<ApplicationManager> applicationManagerProvider;

    private Provider<IInstallAppUseCase> provideInstallAppUseCaseProvider;

    private Provider<OfferManager> offerManagerProvider;

    @Override
    public CreateProductComponent.Builder addCreateProductComponent() {
      // Each call returns a new builder tied to this parent graph, so the create-product
      // subcomponent can reach the parent's providers.
      return new CreateProductComponentBuilder(sigmaAppComponentImpl);
    }

    @Override
    public CreditComponent.Builder addCreditComponent() {
      // Same pattern as above: a new credit subcomponent builder on every call.
      return new CreditComponentBuilder(sigmaAppComponentImpl);
    }

    @Override
    public PrepaymentComponent.Builder addPrepaymentComponent() {
      // Same pattern: a new prepayment subcomponent builder on every call.
      return new PrepaymentComponentBuilder(sigmaAppComponentImpl);
    }

    @Override
    public InstallmentComponent.Builder addInstallmentComponent() {
      // Same pattern: a new installment subcomponent builder on every call.
      return new InstallmentComponentBuilder(sigmaAppComponentImpl);
    }


    // Wires order, menu, dialog and installer providers; raw casts adapt providers to the factories' parameter types.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize6(final SigmaAppModule sigmaAppModule, final DataModule dataModule,
        final DataBaseModule dataBaseModule, final RetrofitModule retrofitModule,
        final ManagerModule managerModule, final RepositoryModule repositoryModule,
        final UseCaseModule useCaseModule, final NetworkDataSourceModule networkDataSourceModule,
        final InteractorModule interactorModule, final ServerDataSourcesModule serverDataSourcesModule,
        final ServiceModule serviceModule, final UtilModule utilModule,
        final PermissionsModule permissionsModule) {

      // Unscoped: each get() builds a new use case. It is assigned here because the scanner use
      // case below takes it as an argument.
      this.checkDataMatrixInOrderUseCaseProvider = CheckDataMatrixInOrderUseCase_Factory.create(currentOrderProvider, orderRepositoryProvider);
      // Unscoped, and also consumed by the scanner use case, so it must stay above that line.
      this.checkBeerInLitresInOtherOrderItemUseCaseProvider = CheckBeerInLitresInOtherOrderItemUseCase_Factory.create(currentOrderProvider);
      // DoubleCheck memoises the first get() with thread-safe locking, so one WeightBarcodeUseCase
      // is shared for the life of the component.
      this.weightBarcodeUseCaseProvider = DoubleCheck.provider(WeightBarcodeUseCase_Factory.create(subscriptionHelperProvider, settingsRepositoryProvider));
      // Needs the three providers assigned just above. Moving this line above them would hand the
      // factory a null provider.
      this.scannerUseCaseProvider = DoubleCheck.provider(ScannerUseCase_Factory.create(loyaltyCardRepositoryProvider, provideNewMenuUseCaseProvider, checkDataMatrixInOrderUseCaseProvider, checkBeerInLitresInOtherOrderItemUseCaseProvider, cashBoxClientRepositoryProvider, dataMatrixInteractorProvider, (Provider) buildInfoProvider, subscriptionHelperProvider, (Provider) menuRepositoryProvider, settingsRepositoryProvider, weightBarcodeUseCaseProvider, fFD12UseCaseProvider, provideOrderManagerProvider));
      // Scoped menu interactor. The order-states use case further down depends on it.
      this.provideMenuInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideMenuInteractorFactory.create(interactorModule, (Provider) menuRepositoryProvider, sellPointPreferencesHelperProvider));
      // The inline assignment keeps the unscoped OrderHelperUseCase factory in its own field and
      // also wraps it. Injecting IMainMenuOrderUseCase yields a single shared instance, while the
      // raw field still creates a new helper on every get().
      this.provideMainMenuOrderUseCaseProvider = DoubleCheck.provider(orderHelperUseCaseProvider = OrderHelperUseCase_Factory.create(currentOrderProvider, provideOrderManagerProvider));
      this.externalStorageHelperProvider = DoubleCheck.provider(ExternalStorageHelper_Factory.create(provideApplicationContextProvider));
      // Shares the SharedPreferences provider with the scanner licence use case set up further
      // down.
      this.bannersPreferencesHelperProvider = DoubleCheck.provider(BannersPreferencesHelper_Factory.create(sharedPreferencesProvider));
      // The alert subscriptions and the tariff dialog subject both derive from the same global
      // alert use case provider.
      this.globalAlertsSubscriptionsProvider = DoubleCheck.provider(UseCaseModule_GlobalAlertsSubscriptionsFactory.create(useCaseModule, entityGlobalAlertUseCaseProvider));
      this.unauthorisedEventHandlerProvider = DoubleCheck.provider(UnauthorisedEventHandler_Factory.create(unauthorizedAlertUseCaseProvider, accountInfoPreferencesHelperProvider, refreshTokenUseCaseProvider));
      this.infoDialogHandlerProvider = DoubleCheck.provider(InfoDialogHandler_Factory.create(appNotificationEventsProvider));
      // SetFactory.builder(1, 0) sizes the set for one individual provider and zero collection
      // providers. The result is a one-element set containing the InfoDialogHandler. Adding
      // another handler means raising the first count to match.
      this.appDialogHandlerProvider = DoubleCheck.provider(AppDialogHandler_Factory.create(setOfIAppDialogHandlerProvider = SetFactory.builder(1, 0).addProvider(infoDialogHandlerProvider).build()));
      this.usualTariffDialogClickSubjectProvider = DoubleCheck.provider(UseCaseModule_UsualTariffDialogClickSubjectProviderFactory.create(useCaseModule, entityGlobalAlertUseCaseProvider));
      // Unscoped: the order-states and restaurant replacement use cases each get their own
      // MenuOptionsUseCase instance.
      this.menuOptionsUseCaseProvider = MenuOptionsUseCase_Factory.create(provideFeatureHelperProvider, subscriptionHelperProvider, settingsRepositoryProvider, resourceProvider, (Provider) buildInfoProvider);
      // Scoped. It must be assigned before the workshop receipt and product card use cases, which
      // both take it.
      this.modifyItemInOrderSyncUseCaseProvider = DoubleCheck.provider(ModifyItemInOrderSyncUseCase_Factory.create((Provider) orderRepositoryProvider, currentOrderProvider, orderManagerActionsUseCaseProvider, (Provider) transactionSessionFactoryProvider, updatePriceCurrentOrderSyncUseCaseProvider, (Provider) buildInfoProvider));
      // Must come after the modify-item provider. The order-states and drop-order use cases below
      // depend on this one.
      this.printWorkshopReceiptUseCaseProvider = DoubleCheck.provider(PrintWorkshopReceiptUseCase_Factory.create(currentOrderProvider, (Provider) orderRepositoryProvider, boardsManagerProvider, menuAndProductsQueriesDbSourceProvider, modifyItemInOrderSyncUseCaseProvider, workshopPrinterManagerProvider, provideOrderReceiptManagerProvider, (Provider) buildInfoProvider));
      this.orderSplitUseCaseProvider = DoubleCheck.provider(OrderSplitUseCase_Factory.create(currentOrderProvider));
      // The largest consumer in this step. Every provider passed here except those assigned
      // elsewhere must already be set above, including menu options, the menu interactor, workshop
      // receipt printing and order split.
      this.orderStatesUseCaseProvider = DoubleCheck.provider(OrderStatesUseCase_Factory.create(currentOrderProvider, (Provider) buildInfoProvider, subscriptionHelperProvider, provideFeatureHelperProvider, boardsManagerProvider, provideCredentialsManagerProvider, menuOptionsUseCaseProvider, provideMenuInteractorProvider, printWorkshopReceiptUseCaseProvider, (Provider) orderRepositoryProvider, workshopPrinterManagerProvider, sellPointPreferencesHelperProvider, calculateDiscountsUseCaseProvider, orderSplitUseCaseProvider, orderManagerActionsUseCaseProvider, provideSupplierRepoProvider));
      // Depends on the workshop receipt provider assigned at the top of this block.
      this.dropCurrentOrderSyncUseCaseProvider = DoubleCheck.provider(DropCurrentOrderSyncUseCase_Factory.create((Provider) transactionSessionFactoryProvider, currentOrderProvider, orderManagerActionsUseCaseProvider, (Provider) providePaymentManagerProvider, updateAppointmentStatusSyncUseCaseProvider, (Provider) orderRepositoryProvider, deleteWorkshopItemsFromOrderSyncUseCaseProvider, printWorkshopReceiptUseCaseProvider));
      this.saveCommentSyncUseCaseProvider = DoubleCheck.provider(SaveCommentSyncUseCase_Factory.create(currentOrderProvider, (Provider) transactionSessionFactoryProvider));
      this.deleteCommentFromCurrentOrderSyncUseCaseProvider = DoubleCheck.provider(DeleteCommentFromCurrentOrderSyncUseCase_Factory.create((Provider) transactionSessionFactoryProvider, currentOrderProvider));
      // Assigned before the restaurant replacement use case, which takes it.
      this.moveOrderToAnotherBoardSyncUseCaseProvider = DoubleCheck.provider(MoveOrderToAnotherBoardSyncUseCase_Factory.create((Provider) orderRepositoryProvider, (Provider) transactionSessionFactoryProvider));
      // Also consumed by the restaurant replacement use case, so it must stay above that line.
      this.orderReplaceAndDivideSyncUseCaseProvider = DoubleCheck.provider(OrderReplaceAndDivideSyncUseCase_Factory.create(orderQueriesProvider, (Provider) transactionSessionFactoryProvider, providePreferencesManagerProvider, (Provider) buildInfoProvider));
      // Relies on the menu options, move-order and replace-and-divide providers assigned earlier
      // in this step.
      this.restaurantOrderReplacementAndDivideUseCaseProvider = DoubleCheck.provider(RestaurantOrderReplacementAndDivideUseCase_Factory.create(currentOrderProvider, provideProductVariationRepoProvider, orderQueriesProvider, menuAndProductsQueriesProvider, orderManagerActionsUseCaseProvider, boardsManagerProvider, provideOrderManagerProvider, menuOptionsUseCaseProvider, provideCredentialsManagerProvider, moveOrderToAnotherBoardSyncUseCaseProvider, orderReplaceAndDivideSyncUseCaseProvider));
      this.formatMoneyInOrderUseCaseProvider = DoubleCheck.provider(FormatMoneyInOrderUseCase_Factory.create(settingsRepositoryProvider));
      // Left unscoped here: each get() on this field returns a new ProductCardUseCase.
      this.productCardUseCaseProvider = ProductCardUseCase_Factory.create(addOrderItemServiceInCurrentOrderSyncUseCaseProvider, addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider, modifyItemInOrderSyncUseCaseProvider, deleteOrderItemSyncUseCaseProvider, addFreePriceItemInCurrentOrderSyncUseCaseProvider);
      // Scoping the interface binding separately means IMainMenuProductCardUseCase resolves to one
      // shared instance, even though the concrete factory above is unscoped.
      this.provideMainMenuProductCardUseCaseProvider = DoubleCheck.provider(productCardUseCaseProvider);
      // Shares the SharedPreferences provider with the banners helper.
      this.belritraLicenceUseCaseProvider = DoubleCheck.provider(BelritraLicenceUseCase_Factory.create(sharedPreferencesProvider));
      // The factory takes no dependencies. DoubleCheck still limits it to one instance per
      // component.
      this.numberEmojiHelperProvider = DoubleCheck.provider(NumberEmojiHelper_Factory.create());
      // Wraps the FFD12 use case provider, which must already be assigned when this step runs.
      this.fFD12RefundUseCaseProvider = DoubleCheck.provider(FFD12RefundUseCase_Factory.create(fFD12UseCaseProvider));
      // Unscoped. The install use case is memoised, so it resolves the downloader only when its
      // own single instance is built.
      this.downloaderRepositoryProvider = DownloaderRepository_Factory.create(provideApplicationContextProvider);
      // Deliberately left as a plain factory. The next line casts it to
      // ApplicationManager_Factory.
      this.applicationManagerProvider = ApplicationManager_Factory.create(provideApplicationContextProvider);
      // The explicit cast narrows the field to the factory class this module method expects. It
      // succeeds only because the previous line assigned the factory itself.
      this.provideInstallAppUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideInstallAppUseCaseFactory.create(useCaseModule, providePermissionsProvider, printerPreferencesHelperProvider, downloaderRepositoryProvider, (ApplicationManager_Factory) applicationManagerProvider));
      // One OfferManager per component, built lazily from the application context on the first
      // get().
      this.offerManagerProvider = DoubleCheck.provider(OfferManager_Factory.create(provideApplicationContextProvider));
    }
  }

}

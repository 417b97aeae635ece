/*
 * Builds NewOrderPresenter objects from thirty-eight Provider objects, one for each constructor
 * argument of the presenter. The providers are captured once, by the constructor or by the static
 * create method, and are held in final fields. Each call to get asks every provider for its
 * current value and hands the results, in a fixed order, to newInstance, which calls the
 * presenter's constructor. No presenter is cached here, so every get yields a new presenter.
 * Whether its dependencies are shared with other presenters depends on the providers supplied, not
 * on this class.
 */
package ru.altevel.order.presentation.order.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.qasl_reader_lib.IScannersManager;
import ru.zenlalio.shift.domain.usecase.ShiftUseCase;
import ru.altevel.account.data.prefs.TariffsPreferencesHelper;
import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.domain.helpers.IFeatureHelper;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.clients.domain.ClientsInteractor;
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.mainmenu.data.prefs.MainMenuPreferencesHelper;
import ru.altevel.mainmenu.data.repository.CreateProductRepository;
import ru.altevel.mainmenu.domain.datamatrix.DataMatrixInteractor;
import ru.altevel.mainmenu.domain.mapper.ProductMenuItemModelMapper;
import ru.altevel.mainmenu.domain.usecase.INewMenuUseCase;
import ru.altevel.order.domain.IOrderManager;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.order.domain.provider.OnRepeatSnoDialogSubjectProvider;
import ru.altevel.order.domain.usecase.ActiveOrdersUseCase;
import ru.altevel.order.domain.usecase.CheckDataMatrixUseCase;
import ru.altevel.order.domain.usecase.DeferCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.DeleteOrderItemSyncUseCase;
import ru.altevel.order.domain.usecase.DividedBySnoOrdersInteractor;
import ru.altevel.order.domain.usecase.FFD12UseCase;
import ru.altevel.order.domain.usecase.FormatMoneyInOrderUseCase;
import ru.altevel.order.domain.usecase.MainMenuProductUseCase;
import ru.altevel.order.domain.usecase.MainMenuServiceUseCase;
import ru.altevel.order.domain.usecase.MenuOptionsUseCase;
import ru.altevel.order.domain.usecase.OrderDefersUseCase;
import ru.altevel.order.domain.usecase.OrderItemClickUseCase;
import ru.altevel.order.domain.usecase.OrderPaymentUseCase;
import ru.altevel.order.domain.usecase.OrderPrecheckUseCase;
import ru.altevel.order.domain.usecase.OrderStatesUseCase;
import ru.altevel.order.domain.usecase.OrderUpdatesUseCase;
import ru.altevel.order.domain.usecase.PrintWorkshopReceiptUseCase;
import ru.altevel.order.domain.usecase.RestaurantOrderReplacementAndDivideUseCase;
import ru.altevel.order.domain.usecase.ScannerUseCase;
import ru.altevel.settings.data.SettingsRepository;

/**
 * As a Factory of NewOrderPresenter, a dependency graph can obtain the presenter through get
 * alone. All fields are final and set only in the constructor, so the factory's state never
 * changes after it is built.
 */
public final class NewOrderPresenter_Factory implements Factory<NewOrderPresenter> {
  /**
   * The field name does not follow the type: helperProvider supplies the OrderStatesUseCase, which
   * goes first in every argument list. The paymentHelper, updatesHelper, defersHelper, clickHelper
   * and precheckHelper providers below likewise supply use cases of the matching Order types, in
   * positions two to six.
   */
  private final Provider<OrderStatesUseCase> helperProvider;

  private final Provider<OrderPaymentUseCase> paymentHelperProvider;

  private final Provider<OrderUpdatesUseCase> updatesHelperProvider;

  private final Provider<OrderDefersUseCase> defersHelperProvider;

  private final Provider<OrderItemClickUseCase> clickHelperProvider;

  private final Provider<OrderPrecheckUseCase> precheckHelperProvider;

  private final Provider<ShiftUseCase> shiftUseCaseProvider;

  private final Provider<ICredentialsManager> credentialsManagerProvider;

  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  /**
   * clientsInteratorProvider and menuOptiosUseCaseProvider keep this spelling in the constructor,
   * create, get and newInstance. It is their position, tenth and eleventh, that ties them to the
   * presenter's constructor arguments, not their names.
   */
  private final Provider<ClientsInteractor> clientsInteratorProvider;

  private final Provider<MenuOptionsUseCase> menuOptiosUseCaseProvider;

  private final Provider<DeleteOrderItemSyncUseCase> deleteOrderItemSyncUseCaseProvider;

  private final Provider<FormatMoneyInOrderUseCase> formatMoneyInOrderUseCaseProvider;

  /**
   * The field is a Provider whose value is itself of type OnRepeatSnoDialogSubjectProvider.
   * Calling get on the field returns that object, and the presenter receives the object as its
   * fourteenth argument, not this wrapper.
   */
  private final Provider<OnRepeatSnoDialogSubjectProvider> onRepeatSnoDialogSubjectProvider;

  private final Provider<CheckDataMatrixUseCase> checkDataMatrixUseCaseProvider;

  private final Provider<RestaurantOrderReplacementAndDivideUseCase> restaurantDivideUseCaseProvider;

  private final Provider<FFD12UseCase> ffD12UseCaseProvider;

  private final Provider<ActiveOrdersUseCase> activeOrdersUseCaseProvider;

  /**
   * The type here is the interface INewMenuUseCase, as with IOrderManager, IScannersManager,
   * IBuildInfoProvider and IFeatureHelper below. Which implementation the presenter receives is
   * decided by the binding behind each provider, not by this class.
   */
  private final Provider<INewMenuUseCase> menuUseCaseProvider;

  private final Provider<IOrderManager> orderManagerProvider;

  private final Provider<IScannersManager> scannerManagerProvider;

  /**
   * As with the SNO dialog provider above, this Provider yields an AlcoInteractorProvider object,
   * which is passed unchanged as the twenty-second argument.
   */
  private final Provider<AlcoInteractorProvider> alcoInteractorProvider;

  private final Provider<DataMatrixInteractor> dataMatrixInteractorProvider;

  private final Provider<DividedBySnoOrdersInteractor> dividedBySnoOrdersInteractorProvider;

  private final Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider;

  /**
   * buildInfoProvider is a Provider of an IBuildInfoProvider. It is resolved to that object in
   * get, and the object becomes the twenty-sixth argument.
   */
  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<CreateProductRepository> createProductRepositoryProvider;

  private final Provider<IFeatureHelper> featureHelperProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ProductMenuItemModelMapper> productMenuItemModelMapperProvider;

  private final Provider<MainMenuProductUseCase> mainMenuProductUseCaseProvider;

  private final Provider<MainMenuServiceUseCase> mainMenuServiceUseCaseProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  /**
   * The name differs from the type: scanProductUseCaseProvider supplies a ScannerUseCase, which
   * becomes the thirty-fourth argument.
   */
  private final Provider<ScannerUseCase> scanProductUseCaseProvider;

  /**
   * currentOrderProvider yields a CurrentOrderProvider object, the thirty-fifth argument. The
   * presenter gets that object, not this Provider, so any later lookups it makes go through the
   * object.
   */
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<PrintWorkshopReceiptUseCase> printWorkshopReceiptUseCaseProvider;

  private final Provider<DeferCurrentOrderSyncUseCase> deferCurrentOrderSyncUseCaseProvider;

  /**
   * This is the last of the thirty-eight providers, and its value becomes the final constructor
   * argument. A new dependency placed after it has to be added at the same position in the field
   * list, the constructor, create, get and newInstance to keep every argument list aligned.
   */
  private final Provider<MainMenuPreferencesHelper> mainMenuPreferencesHelperProvider;

  /**
   * Stores each provider without calling it or checking it for null, so building the factory
   * creates no dependency at all. A null provider only shows up as a NullPointerException once get
   * runs. The parameter order matches create, which passes its arguments on by position.
   */
  public NewOrderPresenter_Factory(Provider<OrderStatesUseCase> helperProvider,
      Provider<OrderPaymentUseCase> paymentHelperProvider,
      Provider<OrderUpdatesUseCase> updatesHelperProvider,
      Provider<OrderDefersUseCase> defersHelperProvider,
      Provider<OrderItemClickUseCase> clickHelperProvider,
      Provider<OrderPrecheckUseCase> precheckHelperProvider,
      Provider<ShiftUseCase> shiftUseCaseProvider,
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<ClientsInteractor> clientsInteratorProvider,
      Provider<MenuOptionsUseCase> menuOptiosUseCaseProvider,
      Provider<DeleteOrderItemSyncUseCase> deleteOrderItemSyncUseCaseProvider,
      Provider<FormatMoneyInOrderUseCase> formatMoneyInOrderUseCaseProvider,
      Provider<OnRepeatSnoDialogSubjectProvider> onRepeatSnoDialogSubjectProvider,
      Provider<CheckDataMatrixUseCase> checkDataMatrixUseCaseProvider,
      Provider<RestaurantOrderReplacementAndDivideUseCase> restaurantDivideUseCaseProvider,
      Provider<FFD12UseCase> ffD12UseCaseProvider,
      Provider<ActiveOrdersUseCase> activeOrdersUseCaseProvider,
      Provider<INewMenuUseCase> menuUseCaseProvider,
      Provider<IOrderManager> orderManagerProvider,
      Provider<IScannersManager> scannerManagerProvider,
      Provider<AlcoInteractorProvider> alcoInteractorProvider,
      Provider<DataMatrixInteractor> dataMatrixInteractorProvider,
      Provider<DividedBySnoOrdersInteractor> dividedBySnoOrdersInteractorProvider,
      Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<CreateProductRepository> createProductRepositoryProvider,
      Provider<IFeatureHelper> featureHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ProductMenuItemModelMapper> productMenuItemModelMapperProvider,
      Provider<MainMenuProductUseCase> mainMenuProductUseCaseProvider,
      Provider<MainMenuServiceUseCase> mainMenuServiceUseCaseProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<ScannerUseCase> scanProductUseCaseProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<PrintWorkshopReceiptUseCase> printWorkshopReceiptUseCaseProvider,
      Provider<DeferCurrentOrderSyncUseCase> deferCurrentOrderSyncUseCaseProvider,
      Provider<MainMenuPreferencesHelper> mainMenuPreferencesHelperProvider) {
    // Each assignment pairs a parameter with the field of the same name. Because the fields are
    // final, the set of providers cannot change once this constructor returns.
    this.helperProvider = helperProvider;
    this.paymentHelperProvider = paymentHelperProvider;
    this.updatesHelperProvider = updatesHelperProvider;
    this.defersHelperProvider = defersHelperProvider;
    this.clickHelperProvider = clickHelperProvider;
    this.precheckHelperProvider = precheckHelperProvider;
    this.shiftUseCaseProvider = shiftUseCaseProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
    this.clientsInteratorProvider = clientsInteratorProvider;
    this.menuOptiosUseCaseProvider = menuOptiosUseCaseProvider;
    this.deleteOrderItemSyncUseCaseProvider = deleteOrderItemSyncUseCaseProvider;
    this.formatMoneyInOrderUseCaseProvider = formatMoneyInOrderUseCaseProvider;
    this.onRepeatSnoDialogSubjectProvider = onRepeatSnoDialogSubjectProvider;
    this.checkDataMatrixUseCaseProvider = checkDataMatrixUseCaseProvider;
    this.restaurantDivideUseCaseProvider = restaurantDivideUseCaseProvider;
    this.ffD12UseCaseProvider = ffD12UseCaseProvider;
    this.activeOrdersUseCaseProvider = activeOrdersUseCaseProvider;
    this.menuUseCaseProvider = menuUseCaseProvider;
    this.orderManagerProvider = orderManagerProvider;
    this.scannerManagerProvider = scannerManagerProvider;
    this.alcoInteractorProvider = alcoInteractorProvider;
    this.dataMatrixInteractorProvider = dataMatrixInteractorProvider;
    this.dividedBySnoOrdersInteractorProvider = dividedBySnoOrdersInteractorProvider;
    this.tariffsPreferencesHelperProvider = tariffsPreferencesHelperProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.createProductRepositoryProvider = createProductRepositoryProvider;
    this.featureHelperProvider = featureHelperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.productMenuItemModelMapperProvider = productMenuItemModelMapperProvider;
    this.mainMenuProductUseCaseProvider = mainMenuProductUseCaseProvider;
    this.mainMenuServiceUseCaseProvider = mainMenuServiceUseCaseProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.scanProductUseCaseProvider = scanProductUseCaseProvider;
    this.currentOrderProvider = currentOrderProvider;
    this.printWorkshopReceiptUseCaseProvider = printWorkshopReceiptUseCaseProvider;
    this.deferCurrentOrderSyncUseCaseProvider = deferCurrentOrderSyncUseCaseProvider;
    this.mainMenuPreferencesHelperProvider = mainMenuPreferencesHelperProvider;
  }

  /**
   * Returns a new presenter on every call, since neither the presenter nor the resolved
   * dependencies are memoized here.
   */
  @Override
  public NewOrderPresenter get() {
    // Java evaluates arguments from left to right, so the providers are queried in declaration
    // order, from helperProvider through mainMenuPreferencesHelperProvider. If any of these get
    // calls throws, the later providers are never asked and no presenter is built. Each call
    // repeats all thirty-eight lookups; for example, two calls to get make seventy-six provider
    // requests and produce two presenters.
    return newInstance(helperProvider.get(), paymentHelperProvider.get(), updatesHelperProvider.get(), defersHelperProvider.get(), clickHelperProvider.get(), precheckHelperProvider.get(), shiftUseCaseProvider.get(), credentialsManagerProvider.get(), printerPreferencesHelperProvider.get(), clientsInteratorProvider.get(), menuOptiosUseCaseProvider.get(), deleteOrderItemSyncUseCaseProvider.get(), formatMoneyInOrderUseCaseProvider.get(), onRepeatSnoDialogSubjectProvider.get(), checkDataMatrixUseCaseProvider.get(), restaurantDivideUseCaseProvider.get(), ffD12UseCaseProvider.get(), activeOrdersUseCaseProvider.get(), menuUseCaseProvider.get(), orderManagerProvider.get(), scannerManagerProvider.get(), alcoInteractorProvider.get(), dataMatrixInteractorProvider.get(), dividedBySnoOrdersInteractorProvider.get(), tariffsPreferencesHelperProvider.get(), buildInfoProvider.get(), createProductRepositoryProvider.get(), featureHelperProvider.get(), settingsRepositoryProvider.get(), productMenuItemModelMapperProvider.get(), mainMenuProductUseCaseProvider.get(), mainMenuServiceUseCaseProvider.get(), subscriptionHelperProvider.get(), scanProductUseCaseProvider.get(), currentOrderProvider.get(), printWorkshopReceiptUseCaseProvider.get(), deferCurrentOrderSyncUseCaseProvider.get(), mainMenuPreferencesHelperProvider.get());
  }

  /**
   * A static counterpart to the constructor with the same parameter list in the same order. It
   * adds no checks or caching, so calling create and calling the constructor with the same
   * arguments give equivalent factories.
   */
  public static NewOrderPresenter_Factory create(Provider<OrderStatesUseCase> helperProvider,
      Provider<OrderPaymentUseCase> paymentHelperProvider,
      Provider<OrderUpdatesUseCase> updatesHelperProvider,
      Provider<OrderDefersUseCase> defersHelperProvider,
      Provider<OrderItemClickUseCase> clickHelperProvider,
      Provider<OrderPrecheckUseCase> precheckHelperProvider,
      Provider<ShiftUseCase> shiftUseCaseProvider,
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<ClientsInteractor> clientsInteratorProvider,
      Provider<MenuOptionsUseCase> menuOptiosUseCaseProvider,
      Provider<DeleteOrderItemSyncUseCase> deleteOrderItemSyncUseCaseProvider,
      Provider<FormatMoneyInOrderUseCase> formatMoneyInOrderUseCaseProvider,
      Provider<OnRepeatSnoDialogSubjectProvider> onRepeatSnoDialogSubjectProvider,
      Provider<CheckDataMatrixUseCase> checkDataMatrixUseCaseProvider,
      Provider<RestaurantOrderReplacementAndDivideUseCase> restaurantDivideUseCaseProvider,
      Provider<FFD12UseCase> ffD12UseCaseProvider,
      Provider<ActiveOrdersUseCase> activeOrdersUseCaseProvider,
      Provider<INewMenuUseCase> menuUseCaseProvider,
      Provider<IOrderManager> orderManagerProvider,
      Provider<IScannersManager> scannerManagerProvider,
      Provider<AlcoInteractorProvider> alcoInteractorProvider,
      Provider<DataMatrixInteractor> dataMatrixInteractorProvider,
      Provider<DividedBySnoOrdersInteractor> dividedBySnoOrdersInteractorProvider,
      Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<CreateProductRepository> createProductRepositoryProvider,
      Provider<IFeatureHelper> featureHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ProductMenuItemModelMapper> productMenuItemModelMapperProvider,
      Provider<MainMenuProductUseCase> mainMenuProductUseCaseProvider,
      Provider<MainMenuServiceUseCase> mainMenuServiceUseCaseProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<ScannerUseCase> scanProductUseCaseProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<PrintWorkshopReceiptUseCase> printWorkshopReceiptUseCaseProvider,
      Provider<DeferCurrentOrderSyncUseCase> deferCurrentOrderSyncUseCaseProvider,
      Provider<MainMenuPreferencesHelper> mainMenuPreferencesHelperProvider) {
    // Forwards all thirty-eight providers by position. A swap here would silently change which
    // provider fills which field if two neighbours ever shared a type.
    return new NewOrderPresenter_Factory(helperProvider, paymentHelperProvider, updatesHelperProvider, defersHelperProvider, clickHelperProvider, precheckHelperProvider, shiftUseCaseProvider, credentialsManagerProvider, printerPreferencesHelperProvider, clientsInteratorProvider, menuOptiosUseCaseProvider, deleteOrderItemSyncUseCaseProvider, formatMoneyInOrderUseCaseProvider, onRepeatSnoDialogSubjectProvider, checkDataMatrixUseCaseProvider, restaurantDivideUseCaseProvider, ffD12UseCaseProvider, activeOrdersUseCaseProvider, menuUseCaseProvider, orderManagerProvider, scannerManagerProvider, alcoInteractorProvider, dataMatrixInteractorProvider, dividedBySnoOrdersInteractorProvider, tariffsPreferencesHelperProvider, buildInfoProvider, createProductRepositoryProvider, featureHelperProvider, settingsRepositoryProvider, productMenuItemModelMapperProvider, mainMenuProductUseCaseProvider, mainMenuServiceUseCaseProvider, subscriptionHelperProvider, scanProductUseCaseProvider, currentOrderProvider, printWorkshopReceiptUseCaseProvider, deferCurrentOrderSyncUseCaseProvider, mainMenuPreferencesHelperProvider);
  }

  /**
   * Builds the presenter from objects that are already resolved, without touching any provider.
   * This lets callers that hold the instances directly skip the factory state, and it gives get a
   * single place that calls the presenter's constructor.
   */
  public static NewOrderPresenter newInstance(OrderStatesUseCase helper,
      OrderPaymentUseCase paymentHelper, OrderUpdatesUseCase updatesHelper,
      OrderDefersUseCase defersHelper, OrderItemClickUseCase clickHelper,
      OrderPrecheckUseCase precheckHelper, ShiftUseCase shiftUseCase,
      ICredentialsManager credentialsManager, PrinterPreferencesHelper printerPreferencesHelper,
      ClientsInteractor clientsInterator, MenuOptionsUseCase menuOptiosUseCase,
      DeleteOrderItemSyncUseCase deleteOrderItemSyncUseCase, FormatMoneyInOrderUseCase formatMoneyInOrderUseCase,
      OnRepeatSnoDialogSubjectProvider onRepeatSnoDialogSubjectProvider,
      CheckDataMatrixUseCase checkDataMatrixUseCase,
      RestaurantOrderReplacementAndDivideUseCase restaurantDivideUseCase,
      FFD12UseCase ffD12UseCase, ActiveOrdersUseCase activeOrdersUseCase,
      INewMenuUseCase menuUseCase, IOrderManager orderManager, IScannersManager scannerManager,
      AlcoInteractorProvider alcoInteractorProvider, DataMatrixInteractor dataMatrixInteractor,
      DividedBySnoOrdersInteractor dividedBySnoOrdersInteractor,
      TariffsPreferencesHelper tariffsPreferencesHelper, IBuildInfoProvider buildInfoProvider,
      CreateProductRepository createProductRepository, IFeatureHelper featureHelper,
      SettingsRepository settingsRepository,
      ProductMenuItemModelMapper productMenuItemModelMapper,
      MainMenuProductUseCase mainMenuProductUseCase,
      MainMenuServiceUseCase mainMenuServiceUseCase, SubscriptionHelper subscriptionHelper,
      ScannerUseCase scanProductUseCase, CurrentOrderProvider currentOrderProvider,
      PrintWorkshopReceiptUseCase printWorkshopReceiptUseCase,
      DeferCurrentOrderSyncUseCase deferCurrentOrderSyncUseCase,
      MainMenuPreferencesHelper mainMenuPreferencesHelper) {
    // Arguments are forwarded unchanged and in the same order. For example, clientsInterator, the
    // tenth parameter, becomes the presenter's tenth constructor argument. Nothing is copied,
    // checked for null or transformed between the factory and the constructor.
    return new NewOrderPresenter(helper, paymentHelper, updatesHelper, defersHelper, clickHelper, precheckHelper, shiftUseCase, credentialsManager, printerPreferencesHelper, clientsInterator, menuOptiosUseCase, deleteOrderItemSyncUseCase, formatMoneyInOrderUseCase, onRepeatSnoDialogSubjectProvider, checkDataMatrixUseCase, restaurantDivideUseCase, ffD12UseCase, activeOrdersUseCase, menuUseCase, orderManager, scannerManager, alcoInteractorProvider, dataMatrixInteractor, dividedBySnoOrdersInteractor, tariffsPreferencesHelper, buildInfoProvider, createProductRepository, featureHelper, settingsRepository, productMenuItemModelMapper, mainMenuProductUseCase, mainMenuServiceUseCase, subscriptionHelper, scanProductUseCase, currentOrderProvider, printWorkshopReceiptUseCase, deferCurrentOrderSyncUseCase, mainMenuPreferencesHelper);
  }
}

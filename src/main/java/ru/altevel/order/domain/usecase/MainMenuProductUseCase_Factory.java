/*
 * Builds MainMenuProductUseCase objects for dependency injection. The sixteen constructor
 * dependencies are held as javax.inject.Provider handles. Each get() call resolves every handle
 * once, in field order, and passes the results to newInstance, which calls the constructor. create
 * is a static alternative to the constructor for building the factory itself. newInstance lets
 * code that already holds the sixteen objects build the use case without going through providers.
 * The factory holds only its final provider fields and caches nothing between calls.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.qasl_reader_lib.IScannersManager;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider;
import ru.altevel.mainmenu.data.prefs.MainMenuPreferencesHelper;
import ru.altevel.mainmenu.domain.datamatrix.DataMatrixInteractor;
import ru.altevel.mainmenu.domain.usecase.BeerMainMenuUseCase;
import ru.altevel.mainmenu.domain.usecase.INewMenuUseCase;
import ru.altevel.order.contract.IOrderPaymentUseCase;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.settings.data.SettingsRepository;
import ru.altevel.transport.domain.usecase.RoutesInteractor;

/**
 * Implements dagger.internal.Factory, which is a Provider, so an instance can be handed to
 * anything that expects a Provider<MainMenuProductUseCase>.
 */
public final class MainMenuProductUseCase_Factory implements Factory<MainMenuProductUseCase> {
  /**
   * Each field wraps one constructor dependency. The field order is the argument order used in
   * get(), create and newInstance, so a new dependency must go in at the same position in all four
   * places.
   */
  private final Provider<INewMenuUseCase> menuUseCaseProvider;

  private final Provider<DividedBySnoOrdersInteractor> dividedBySnoOrdersInteractorProvider;

  /**
   * Holds a Provider of AlcoInteractorProvider, not the interactor itself. get() passes on the
   * AlcoInteractorProvider object that this handle returns, and it treats the CurrentOrderProvider
   * and IBuildInfoProvider fields the same way.
   */
  private final Provider<AlcoInteractorProvider> alcoInteractorProvider;

  private final Provider<RoutesInteractor> routesInteractorProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<IOrderPaymentUseCase> orderPaymentUseCaseProvider;

  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<FFD12UseCase> ffD12UseCaseProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<AddOrIncrementOrderItemInCurrentOrderSyncUseCase> addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider;

  private final Provider<AddFreePriceItemInCurrentOrderSyncUseCase> addFreePriceItemInCurrentOrderSyncUseCaseProvider;

  private final Provider<DataMatrixInteractor> dataMatrixInteractorProvider;

  private final Provider<DeleteDataMatrixUseCase> deleteDataMatrixUseCaseProvider;

  private final Provider<IScannersManager> scannersManagerProvider;

  private final Provider<MainMenuPreferencesHelper> mainMenuPreferencesHelperProvider;

  private final Provider<BeerMainMenuUseCase> beerUseCaseProvider;

  /**
   * Stores the handles without calling them or checking for null, so creating the factory does no
   * work on the dependencies. A null handle shows up only as a NullPointerException on the first
   * get().
   */
  public MainMenuProductUseCase_Factory(Provider<INewMenuUseCase> menuUseCaseProvider,
      Provider<DividedBySnoOrdersInteractor> dividedBySnoOrdersInteractorProvider,
      Provider<AlcoInteractorProvider> alcoInteractorProvider,
      Provider<RoutesInteractor> routesInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<IOrderPaymentUseCase> orderPaymentUseCaseProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<FFD12UseCase> ffD12UseCaseProvider, Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<AddOrIncrementOrderItemInCurrentOrderSyncUseCase> addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider,
      Provider<AddFreePriceItemInCurrentOrderSyncUseCase> addFreePriceItemInCurrentOrderSyncUseCaseProvider,
      Provider<DataMatrixInteractor> dataMatrixInteractorProvider,
      Provider<DeleteDataMatrixUseCase> deleteDataMatrixUseCaseProvider,
      Provider<IScannersManager> scannersManagerProvider,
      Provider<MainMenuPreferencesHelper> mainMenuPreferencesHelperProvider,
      Provider<BeerMainMenuUseCase> beerUseCaseProvider) {
    this.menuUseCaseProvider = menuUseCaseProvider;
    this.dividedBySnoOrdersInteractorProvider = dividedBySnoOrdersInteractorProvider;
    this.alcoInteractorProvider = alcoInteractorProvider;
    this.routesInteractorProvider = routesInteractorProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.orderPaymentUseCaseProvider = orderPaymentUseCaseProvider;
    this.currentOrderProvider = currentOrderProvider;
    this.ffD12UseCaseProvider = ffD12UseCaseProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider = addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider;
    this.addFreePriceItemInCurrentOrderSyncUseCaseProvider = addFreePriceItemInCurrentOrderSyncUseCaseProvider;
    this.dataMatrixInteractorProvider = dataMatrixInteractorProvider;
    this.deleteDataMatrixUseCaseProvider = deleteDataMatrixUseCaseProvider;
    this.scannersManagerProvider = scannersManagerProvider;
    this.mainMenuPreferencesHelperProvider = mainMenuPreferencesHelperProvider;
    this.beerUseCaseProvider = beerUseCaseProvider;
  }

  @Override
  public MainMenuProductUseCase get() {
    // Java evaluates arguments left to right, so the providers are called in field order, once
    // each per get(). If the fifth one, settingsRepositoryProvider, throws, the remaining eleven
    // are never called and no use case is built. Every call ends in a new constructor call, so two
    // get() calls return two distinct MainMenuProductUseCase objects, whatever the providers
    // themselves return.
    return newInstance(menuUseCaseProvider.get(), dividedBySnoOrdersInteractorProvider.get(), alcoInteractorProvider.get(), routesInteractorProvider.get(), settingsRepositoryProvider.get(), orderPaymentUseCaseProvider.get(), currentOrderProvider.get(), ffD12UseCaseProvider.get(), buildInfoProvider.get(), addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider.get(), addFreePriceItemInCurrentOrderSyncUseCaseProvider.get(), dataMatrixInteractorProvider.get(), deleteDataMatrixUseCaseProvider.get(), scannersManagerProvider.get(), mainMenuPreferencesHelperProvider.get(), beerUseCaseProvider.get());
  }

  /**
   * Does the same as the constructor, taking the same sixteen handles in the same order, and
   * offers a static entry point. It adds no checks or caching.
   */
  public static MainMenuProductUseCase_Factory create(Provider<INewMenuUseCase> menuUseCaseProvider,
      Provider<DividedBySnoOrdersInteractor> dividedBySnoOrdersInteractorProvider,
      Provider<AlcoInteractorProvider> alcoInteractorProvider,
      Provider<RoutesInteractor> routesInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<IOrderPaymentUseCase> orderPaymentUseCaseProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<FFD12UseCase> ffD12UseCaseProvider, Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<AddOrIncrementOrderItemInCurrentOrderSyncUseCase> addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider,
      Provider<AddFreePriceItemInCurrentOrderSyncUseCase> addFreePriceItemInCurrentOrderSyncUseCaseProvider,
      Provider<DataMatrixInteractor> dataMatrixInteractorProvider,
      Provider<DeleteDataMatrixUseCase> deleteDataMatrixUseCaseProvider,
      Provider<IScannersManager> scannersManagerProvider,
      Provider<MainMenuPreferencesHelper> mainMenuPreferencesHelperProvider,
      Provider<BeerMainMenuUseCase> beerUseCaseProvider) {
    return new MainMenuProductUseCase_Factory(menuUseCaseProvider, dividedBySnoOrdersInteractorProvider, alcoInteractorProvider, routesInteractorProvider, settingsRepositoryProvider, orderPaymentUseCaseProvider, currentOrderProvider, ffD12UseCaseProvider, buildInfoProvider, addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider, addFreePriceItemInCurrentOrderSyncUseCaseProvider, dataMatrixInteractorProvider, deleteDataMatrixUseCaseProvider, scannersManagerProvider, mainMenuPreferencesHelperProvider, beerUseCaseProvider);
  }

  /**
   * Takes dependencies that are already resolved rather than providers. get() also goes through
   * this method, so the constructor is called in one place only, and that is the place to update
   * when a dependency is added or removed.
   */
  public static MainMenuProductUseCase newInstance(INewMenuUseCase menuUseCase,
      DividedBySnoOrdersInteractor dividedBySnoOrdersInteractor,
      AlcoInteractorProvider alcoInteractorProvider, RoutesInteractor routesInteractor,
      SettingsRepository settingsRepository, IOrderPaymentUseCase orderPaymentUseCase,
      CurrentOrderProvider currentOrderProvider, FFD12UseCase ffD12UseCase,
      IBuildInfoProvider buildInfoProvider,
      AddOrIncrementOrderItemInCurrentOrderSyncUseCase addOrIncrementOrderItemInCurrentOrderSyncUseCase,
      AddFreePriceItemInCurrentOrderSyncUseCase addFreePriceItemInCurrentOrderSyncUseCase,
      DataMatrixInteractor dataMatrixInteractor, DeleteDataMatrixUseCase deleteDataMatrixUseCase,
      IScannersManager scannersManager, MainMenuPreferencesHelper mainMenuPreferencesHelper,
      BeerMainMenuUseCase beerUseCase) {
    // All sixteen parameter types differ, so an argument put in the wrong slot fails to compile
    // instead of wiring in the wrong object.
    return new MainMenuProductUseCase(menuUseCase, dividedBySnoOrdersInteractor, alcoInteractorProvider, routesInteractor, settingsRepository, orderPaymentUseCase, currentOrderProvider, ffD12UseCase, buildInfoProvider, addOrIncrementOrderItemInCurrentOrderSyncUseCase, addFreePriceItemInCurrentOrderSyncUseCase, dataMatrixInteractor, deleteDataMatrixUseCase, scannersManager, mainMenuPreferencesHelper, beerUseCase);
  }
}

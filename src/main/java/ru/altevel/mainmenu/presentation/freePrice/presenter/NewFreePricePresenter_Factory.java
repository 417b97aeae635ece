/*
 * Builds NewFreePricePresenter instances for Dagger from seventeen dependency Providers. The
 * constructor or create stores the Providers once; each get call then resolves every one of them
 * and forwards the values to newInstance, which passes them to the presenter's constructor in the
 * same positional order. Nothing is cached in this class, so every get yields a new presenter;
 * whether the dependencies themselves are shared depends on how their Providers are bound. Adding
 * or removing a presenter dependency means changing the fields, the constructor and create
 * signatures, get and newInstance together.
 */
package ru.altevel.mainmenu.presentation.freePrice.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.qasl_reader_lib.IScannersManager;
import ru.altevel.account.data.prefs.TariffsPreferencesHelper;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.domain.helpers.IFeatureHelper;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.base.providers.IResourceProvider;
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider;
import ru.altevel.mainmenu.contract.IMainMenuProductUseCase;
import ru.altevel.mainmenu.contract.IMainMenuScannerUseCase;
import ru.altevel.mainmenu.contract.IMainMenuServiceUseCase;
import ru.altevel.mainmenu.data.db.queries.MenuAndProductsQueries;
import ru.altevel.mainmenu.data.prefs.MainMenuPreferencesHelper;
import ru.altevel.mainmenu.data.repository.CreateProductRepository;
import ru.altevel.mainmenu.domain.datamatrix.DataMatrixInteractor;
import ru.altevel.mainmenu.domain.mapper.ProductMenuItemModelMapper;
import ru.altevel.mainmenu.domain.usecase.INewMenuUseCase;
import ru.altevel.settings.data.SettingsRepository;

public final class NewFreePricePresenter_Factory implements Factory<NewFreePricePresenter> {
  /**
   * The fields follow the presenter constructor's parameter order, which get and newInstance also
   * follow.
   */
  private final Provider<MenuAndProductsQueries> menuAndProductsQueriesProvider;

  private final Provider<IScannersManager> scannerManagerProvider;

  private final Provider<INewMenuUseCase> menuUseCaseProvider;

  /**
   * The type argument is AlcoInteractorProvider itself, so get() on this field yields that object
   * and not anything it would produce.
   */
  private final Provider<AlcoInteractorProvider> alcoProvider;

  private final Provider<DataMatrixInteractor> dataMatrixInteractorProvider;

  private final Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider;

  /**
   * get() on this yields an IBuildInfoProvider; the name ends in Provider because the field is the
   * javax Provider that wraps it.
   */
  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<CreateProductRepository> createProductRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<IFeatureHelper> featureHelperProvider;

  /**
   * Same pattern as buildInfoProvider: the value obtained from get() is an IResourceProvider.
   */
  private final Provider<IResourceProvider> resourceProvider;

  private final Provider<ProductMenuItemModelMapper> productMenuItemModelMapperProvider;

  private final Provider<IMainMenuProductUseCase> mainMenuProductUseCaseProvider;

  private final Provider<IMainMenuServiceUseCase> mainMenuServiceUseCaseProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<IMainMenuScannerUseCase> scanProductUseCaseProvider;

  private final Provider<MainMenuPreferencesHelper> mainMenuPreferencesHelperProvider;

  /**
   * Only stores references; no Provider is asked for a value here. Building the factory therefore
   * has no effect on the dependencies and does not fail if one of them could not yet be created.
   */
  public NewFreePricePresenter_Factory(Provider<MenuAndProductsQueries> menuAndProductsQueriesProvider,
      Provider<IScannersManager> scannerManagerProvider,
      Provider<INewMenuUseCase> menuUseCaseProvider, Provider<AlcoInteractorProvider> alcoProvider,
      Provider<DataMatrixInteractor> dataMatrixInteractorProvider,
      Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<CreateProductRepository> createProductRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<IFeatureHelper> featureHelperProvider,
      Provider<IResourceProvider> resourceProvider,
      Provider<ProductMenuItemModelMapper> productMenuItemModelMapperProvider,
      Provider<IMainMenuProductUseCase> mainMenuProductUseCaseProvider,
      Provider<IMainMenuServiceUseCase> mainMenuServiceUseCaseProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<IMainMenuScannerUseCase> scanProductUseCaseProvider,
      Provider<MainMenuPreferencesHelper> mainMenuPreferencesHelperProvider) {
    // Each Provider is kept as given; a null Provider is stored too and only surfaces as a
    // NullPointerException when get calls it.
    this.menuAndProductsQueriesProvider = menuAndProductsQueriesProvider;
    this.scannerManagerProvider = scannerManagerProvider;
    this.menuUseCaseProvider = menuUseCaseProvider;
    this.alcoProvider = alcoProvider;
    this.dataMatrixInteractorProvider = dataMatrixInteractorProvider;
    this.tariffsPreferencesHelperProvider = tariffsPreferencesHelperProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.createProductRepositoryProvider = createProductRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.featureHelperProvider = featureHelperProvider;
    this.resourceProvider = resourceProvider;
    this.productMenuItemModelMapperProvider = productMenuItemModelMapperProvider;
    this.mainMenuProductUseCaseProvider = mainMenuProductUseCaseProvider;
    this.mainMenuServiceUseCaseProvider = mainMenuServiceUseCaseProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.scanProductUseCaseProvider = scanProductUseCaseProvider;
    this.mainMenuPreferencesHelperProvider = mainMenuPreferencesHelperProvider;
  }

  @Override
  public NewFreePricePresenter get() {
    // Java evaluates arguments left to right, so the Providers are asked in constructor-parameter
    // order, from menuAndProductsQueriesProvider to mainMenuPreferencesHelperProvider. If any
    // get() throws, the later ones are not asked and no presenter is built. The order here must
    // match newInstance's parameters one for one.
    return newInstance(menuAndProductsQueriesProvider.get(), scannerManagerProvider.get(), menuUseCaseProvider.get(), alcoProvider.get(), dataMatrixInteractorProvider.get(), tariffsPreferencesHelperProvider.get(), buildInfoProvider.get(), createProductRepositoryProvider.get(), settingsRepositoryProvider.get(), featureHelperProvider.get(), resourceProvider.get(), productMenuItemModelMapperProvider.get(), mainMenuProductUseCaseProvider.get(), mainMenuServiceUseCaseProvider.get(), subscriptionHelperProvider.get(), scanProductUseCaseProvider.get(), mainMenuPreferencesHelperProvider.get());
  }

  /**
   * Same effect as calling the constructor: a new factory on each call, with the Providers stored
   * unchanged and none of them resolved.
   */
  public static NewFreePricePresenter_Factory create(
      Provider<MenuAndProductsQueries> menuAndProductsQueriesProvider,
      Provider<IScannersManager> scannerManagerProvider,
      Provider<INewMenuUseCase> menuUseCaseProvider, Provider<AlcoInteractorProvider> alcoProvider,
      Provider<DataMatrixInteractor> dataMatrixInteractorProvider,
      Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<CreateProductRepository> createProductRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<IFeatureHelper> featureHelperProvider,
      Provider<IResourceProvider> resourceProvider,
      Provider<ProductMenuItemModelMapper> productMenuItemModelMapperProvider,
      Provider<IMainMenuProductUseCase> mainMenuProductUseCaseProvider,
      Provider<IMainMenuServiceUseCase> mainMenuServiceUseCaseProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<IMainMenuScannerUseCase> scanProductUseCaseProvider,
      Provider<MainMenuPreferencesHelper> mainMenuPreferencesHelperProvider) {
    return new NewFreePricePresenter_Factory(menuAndProductsQueriesProvider, scannerManagerProvider, menuUseCaseProvider, alcoProvider, dataMatrixInteractorProvider, tariffsPreferencesHelperProvider, buildInfoProvider, createProductRepositoryProvider, settingsRepositoryProvider, featureHelperProvider, resourceProvider, productMenuItemModelMapperProvider, mainMenuProductUseCaseProvider, mainMenuServiceUseCaseProvider, subscriptionHelperProvider, scanProductUseCaseProvider, mainMenuPreferencesHelperProvider);
  }

  /**
   * Lets a caller that already holds the seventeen resolved dependencies build the presenter
   * without any Provider. get routes through this method, so both paths construct the presenter
   * the same way.
   */
  public static NewFreePricePresenter newInstance(MenuAndProductsQueries menuAndProductsQueries,
      IScannersManager scannerManager, INewMenuUseCase menuUseCase, AlcoInteractorProvider alco,
      DataMatrixInteractor dataMatrixInteractor,
      TariffsPreferencesHelper tariffsPreferencesHelper, IBuildInfoProvider buildInfoProvider,
      CreateProductRepository createProductRepository, SettingsRepository settingsRepository,
      IFeatureHelper featureHelper, IResourceProvider resourceProvider,
      ProductMenuItemModelMapper productMenuItemModelMapper,
      IMainMenuProductUseCase mainMenuProductUseCase,
      IMainMenuServiceUseCase mainMenuServiceUseCase, SubscriptionHelper subscriptionHelper,
      IMainMenuScannerUseCase scanProductUseCase,
      MainMenuPreferencesHelper mainMenuPreferencesHelper) {
    // Arguments pass straight through in the order they arrive, with no null check, so whatever
    // the presenter's constructor does with a null applies as is.
    return new NewFreePricePresenter(menuAndProductsQueries, scannerManager, menuUseCase, alco, dataMatrixInteractor, tariffsPreferencesHelper, buildInfoProvider, createProductRepository, settingsRepository, featureHelper, resourceProvider, productMenuItemModelMapper, mainMenuProductUseCase, mainMenuServiceUseCase, subscriptionHelper, scanProductUseCase, mainMenuPreferencesHelper);
  }
}

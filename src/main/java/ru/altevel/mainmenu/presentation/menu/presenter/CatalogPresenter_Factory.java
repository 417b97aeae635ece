/*
 * Builds CatalogPresenter instances for Dagger from eighteen dependency Providers. The constructor
 * or the static create only stores the Providers and resolves none of them. Each get call then
 * asks every Provider for a value in a fixed order and passes the results to newInstance, which
 * calls the CatalogPresenter constructor. Nothing is cached here, so whether two presenters share
 * a dependency depends only on how each Provider is bound.
 */
package ru.altevel.mainmenu.presentation.menu.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.qasl_reader_lib.IScannersManager;
import ru.altevel.account.data.prefs.TariffsPreferencesHelper;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.domain.helpers.IFeatureHelper;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider;
import ru.altevel.kirgizia.domain.usecase.KirgiziaUseCase;
import ru.altevel.mainmenu.contract.IMainMenuOrderUseCase;
import ru.altevel.mainmenu.contract.IMainMenuProductUseCase;
import ru.altevel.mainmenu.contract.IMainMenuScannerUseCase;
import ru.altevel.mainmenu.contract.IMainMenuServiceUseCase;
import ru.altevel.mainmenu.data.prefs.MainMenuPreferencesHelper;
import ru.altevel.mainmenu.data.repository.CreateProductRepository;
import ru.altevel.mainmenu.domain.IMenuInteractor;
import ru.altevel.mainmenu.domain.datamatrix.DataMatrixInteractor;
import ru.altevel.mainmenu.domain.mapper.ProductMenuItemModelMapper;
import ru.altevel.mainmenu.domain.usecase.INewMenuUseCase;
import ru.altevel.settings.data.SettingsRepository;

/**
 * Dagger's Factory is a subtype of Provider, so this object can stand wherever a Provider of
 * CatalogPresenter is expected, including as another factory's constructor argument.
 */
public final class CatalogPresenter_Factory implements Factory<CatalogPresenter> {
  /**
   * Each field holds a Provider rather than a value, so dependencies are looked up when get runs,
   * not when the factory is built. The fields are final and are never reassigned.
   */
  private final Provider<KirgiziaUseCase> kirgiziaUseCaseProvider;

  private final Provider<INewMenuUseCase> menuUseCaseProvider;

  private final Provider<IScannersManager> scannerManagerProvider;

  private final Provider<IMenuInteractor> menuInteractorProvider;

  /**
   * Holds a Provider of AlcoInteractorProvider. get unwraps this one level and passes the
   * AlcoInteractorProvider object itself to the presenter.
   */
  private final Provider<AlcoInteractorProvider> alcoProvider;

  private final Provider<DataMatrixInteractor> dataMatrixInteractorProvider;

  private final Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider;

  /**
   * Named after its dependency type IBuildInfoProvider. Like the other fields it is a Provider
   * wrapping that type, and get calls it once per presenter.
   */
  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<CreateProductRepository> createProductRepositoryProvider;

  private final Provider<IFeatureHelper> featureHelperProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ProductMenuItemModelMapper> productMenuItemModelMapperProvider;

  private final Provider<IMainMenuProductUseCase> mainMenuProductUseCaseProvider;

  private final Provider<IMainMenuServiceUseCase> mainMenuServiceUseCaseProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<IMainMenuScannerUseCase> scanProductUseCaseProvider;

  private final Provider<IMainMenuOrderUseCase> orderHelperUseCaseProvider;

  private final Provider<MainMenuPreferencesHelper> mainMenuPreferencesHelperProvider;

  /**
   * Parameters are positional and all of distinct types, so a mismatch against newInstance is a
   * compile error rather than silent miswiring. No argument is checked for null, and a null
   * Provider surfaces as a NullPointerException on the first get.
   */
  public CatalogPresenter_Factory(Provider<KirgiziaUseCase> kirgiziaUseCaseProvider,
      Provider<INewMenuUseCase> menuUseCaseProvider,
      Provider<IScannersManager> scannerManagerProvider,
      Provider<IMenuInteractor> menuInteractorProvider,
      Provider<AlcoInteractorProvider> alcoProvider,
      Provider<DataMatrixInteractor> dataMatrixInteractorProvider,
      Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<CreateProductRepository> createProductRepositoryProvider,
      Provider<IFeatureHelper> featureHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ProductMenuItemModelMapper> productMenuItemModelMapperProvider,
      Provider<IMainMenuProductUseCase> mainMenuProductUseCaseProvider,
      Provider<IMainMenuServiceUseCase> mainMenuServiceUseCaseProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<IMainMenuScannerUseCase> scanProductUseCaseProvider,
      Provider<IMainMenuOrderUseCase> orderHelperUseCaseProvider,
      Provider<MainMenuPreferencesHelper> mainMenuPreferencesHelperProvider) {
    this.kirgiziaUseCaseProvider = kirgiziaUseCaseProvider;
    this.menuUseCaseProvider = menuUseCaseProvider;
    this.scannerManagerProvider = scannerManagerProvider;
    this.menuInteractorProvider = menuInteractorProvider;
    this.alcoProvider = alcoProvider;
    this.dataMatrixInteractorProvider = dataMatrixInteractorProvider;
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
    this.orderHelperUseCaseProvider = orderHelperUseCaseProvider;
    this.mainMenuPreferencesHelperProvider = mainMenuPreferencesHelperProvider;
  }

  /**
   * Resolves all eighteen Providers left to right in one expression. If any get throws, the later
   * Providers are not asked and no presenter is built. Each call yields a new CatalogPresenter, so
   * two get calls give two distinct presenters even when their dependencies are singletons.
   */
  @Override
  public CatalogPresenter get() {
    return newInstance(kirgiziaUseCaseProvider.get(), menuUseCaseProvider.get(), scannerManagerProvider.get(), menuInteractorProvider.get(), alcoProvider.get(), dataMatrixInteractorProvider.get(), tariffsPreferencesHelperProvider.get(), buildInfoProvider.get(), createProductRepositoryProvider.get(), featureHelperProvider.get(), settingsRepositoryProvider.get(), productMenuItemModelMapperProvider.get(), mainMenuProductUseCaseProvider.get(), mainMenuServiceUseCaseProvider.get(), subscriptionHelperProvider.get(), scanProductUseCaseProvider.get(), orderHelperUseCaseProvider.get(), mainMenuPreferencesHelperProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order. It adds no checks or
   * caching and returns a fresh factory each time.
   */
  public static CatalogPresenter_Factory create(
      Provider<KirgiziaUseCase> kirgiziaUseCaseProvider,
      Provider<INewMenuUseCase> menuUseCaseProvider,
      Provider<IScannersManager> scannerManagerProvider,
      Provider<IMenuInteractor> menuInteractorProvider,
      Provider<AlcoInteractorProvider> alcoProvider,
      Provider<DataMatrixInteractor> dataMatrixInteractorProvider,
      Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<CreateProductRepository> createProductRepositoryProvider,
      Provider<IFeatureHelper> featureHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ProductMenuItemModelMapper> productMenuItemModelMapperProvider,
      Provider<IMainMenuProductUseCase> mainMenuProductUseCaseProvider,
      Provider<IMainMenuServiceUseCase> mainMenuServiceUseCaseProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<IMainMenuScannerUseCase> scanProductUseCaseProvider,
      Provider<IMainMenuOrderUseCase> orderHelperUseCaseProvider,
      Provider<MainMenuPreferencesHelper> mainMenuPreferencesHelperProvider) {
    return new CatalogPresenter_Factory(kirgiziaUseCaseProvider, menuUseCaseProvider, scannerManagerProvider, menuInteractorProvider, alcoProvider, dataMatrixInteractorProvider, tariffsPreferencesHelperProvider, buildInfoProvider, createProductRepositoryProvider, featureHelperProvider, settingsRepositoryProvider, productMenuItemModelMapperProvider, mainMenuProductUseCaseProvider, mainMenuServiceUseCaseProvider, subscriptionHelperProvider, scanProductUseCaseProvider, orderHelperUseCaseProvider, mainMenuPreferencesHelperProvider);
  }

  /**
   * Works on already resolved values, so a presenter can be built without any Provider. The
   * parameter named mapper fills the productMenuItemModelMapperProvider slot used in get.
   * alcoProvider here is the resolved AlcoInteractorProvider value, not a Provider.
   */
  public static CatalogPresenter newInstance(KirgiziaUseCase kirgiziaUseCase, INewMenuUseCase menuUseCase,
      IScannersManager scannersManager, IMenuInteractor menuInteractor,
      AlcoInteractorProvider alcoProvider, DataMatrixInteractor dataMatrixInteractor,
      TariffsPreferencesHelper tariffsPreferencesHelper, IBuildInfoProvider buildInfoProvider,
      CreateProductRepository createProductRepository, IFeatureHelper featureHelper,
      SettingsRepository settingsRepository, ProductMenuItemModelMapper mapper,
      IMainMenuProductUseCase mainMenuProductUseCase, IMainMenuServiceUseCase mainMenuServiceUseCase,
      SubscriptionHelper subscriptionHelper, IMainMenuScannerUseCase scanProductUseCase,
      IMainMenuOrderUseCase orderHelperUseCase, MainMenuPreferencesHelper mainMenuPreferencesHelper) {
    // This call fixes the order in which the CatalogPresenter constructor receives its arguments.
    // A change to that constructor's signature means updating this call, get, create and this
    // factory's constructor together so that the four lists stay aligned.
    return new CatalogPresenter(kirgiziaUseCase, menuUseCase, scannersManager, menuInteractor, alcoProvider, dataMatrixInteractor, tariffsPreferencesHelper, buildInfoProvider, createProductRepository, featureHelper, settingsRepository, mapper, mainMenuProductUseCase, mainMenuServiceUseCase, subscriptionHelper, scanProductUseCase, orderHelperUseCase, mainMenuPreferencesHelper);
  }
}

/*
 * Builds ScannerMenuPresenter objects in the same way: sixteen Provider fields are set once by the
 * constructor or by the static create. On each get they are resolved one after another and passed
 * to newInstance, which calls the presenter constructor. Compared with NewMenuPresenter's factory,
 * it takes a PermissionsProvider in third position. It has no menu interactor, credentials,
 * notification, sell point, external storage, synchronization or stories dependencies. Nothing is
 * cached, so every get returns a new presenter.
 */
package ru.altevel.mainmenu.presentation.menu.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.qasl_reader_lib.IScannersManager;
import ru.altevel.account.data.prefs.TariffsPreferencesHelper;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.domain.helpers.IFeatureHelper;
import ru.altevel.base.domain.permissions.PermissionsProvider;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider;
import ru.altevel.mainmenu.contract.IMainMenuProductUseCase;
import ru.altevel.mainmenu.contract.IMainMenuScannerUseCase;
import ru.altevel.mainmenu.contract.IMainMenuServiceUseCase;
import ru.altevel.mainmenu.data.prefs.MainMenuPreferencesHelper;
import ru.altevel.mainmenu.data.repository.CreateProductRepository;
import ru.altevel.mainmenu.domain.datamatrix.DataMatrixInteractor;
import ru.altevel.mainmenu.domain.mapper.ProductMenuItemModelMapper;
import ru.altevel.mainmenu.domain.usecase.INewMenuUseCase;
import ru.altevel.settings.data.SettingsRepository;

/**
 * As a Factory, and so a Provider of ScannerMenuPresenter, an instance can stand wherever a
 * Provider<ScannerMenuPresenter> is required. Its fields are final and never reassigned after
 * construction.
 */
public final class ScannerMenuPresenter_Factory implements Factory<ScannerMenuPresenter> {
  private final Provider<INewMenuUseCase> menuUseCaseProvider;

  private final Provider<IScannersManager> scannerManagerProvider;

  /**
   * Holds a Provider whose value is a PermissionsProvider object. The field shares its name with
   * the newInstance parameter that receives the resolved value, so the two levels are easy to
   * confuse when editing.
   */
  private final Provider<PermissionsProvider> permissionsProvider;

  /**
   * Its get returns the AlcoInteractorProvider object itself, which the presenter receives without
   * further unwrapping.
   */
  private final Provider<AlcoInteractorProvider> alcoProvider;

  private final Provider<DataMatrixInteractor> dataMatrixInteractorProvider;

  private final Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<CreateProductRepository> createProductRepositoryProvider;

  private final Provider<IFeatureHelper> featureHelperProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ProductMenuItemModelMapper> productMenuItemModelMapperProvider;

  private final Provider<IMainMenuProductUseCase> mainMenuProductUseCaseProvider;

  private final Provider<IMainMenuServiceUseCase> mainMenuServiceUseCaseProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  /**
   * Yields the IMainMenuScannerUseCase passed to the presenter, despite the scanProduct naming it
   * shares with the other factory.
   */
  private final Provider<IMainMenuScannerUseCase> scanProductUseCaseProvider;

  private final Provider<MainMenuPreferencesHelper> mainMenuPreferencesHelperProvider;

  /**
   * Only stores the sixteen providers. No dependency is created and no null is rejected here, so a
   * missing provider fails later, as a NullPointerException inside get.
   */
  public ScannerMenuPresenter_Factory(Provider<INewMenuUseCase> menuUseCaseProvider,
      Provider<IScannersManager> scannerManagerProvider,
      Provider<PermissionsProvider> permissionsProvider,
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
      Provider<MainMenuPreferencesHelper> mainMenuPreferencesHelperProvider) {
    // Assignments only, in declaration order, with no other work at construction time.
    this.menuUseCaseProvider = menuUseCaseProvider;
    this.scannerManagerProvider = scannerManagerProvider;
    this.permissionsProvider = permissionsProvider;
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
    this.mainMenuPreferencesHelperProvider = mainMenuPreferencesHelperProvider;
  }

  /**
   * Each invocation performs sixteen provider lookups and one constructor call; two calls give two
   * distinct ScannerMenuPresenter instances.
   */
  @Override
  public ScannerMenuPresenter get() {
    // Arguments are evaluated left to right, so permissionsProvider is queried third, after
    // menuUseCaseProvider and scannerManagerProvider. If it throws, those first two values have
    // already been obtained, the other thirteen are never requested and no presenter results.
    return newInstance(menuUseCaseProvider.get(), scannerManagerProvider.get(), permissionsProvider.get(), alcoProvider.get(), dataMatrixInteractorProvider.get(), tariffsPreferencesHelperProvider.get(), buildInfoProvider.get(), createProductRepositoryProvider.get(), featureHelperProvider.get(), settingsRepositoryProvider.get(), productMenuItemModelMapperProvider.get(), mainMenuProductUseCaseProvider.get(), mainMenuServiceUseCaseProvider.get(), subscriptionHelperProvider.get(), scanProductUseCaseProvider.get(), mainMenuPreferencesHelperProvider.get());
  }

  /**
   * Same as calling the constructor with the same sixteen providers in the same order; each call
   * returns a separate factory.
   */
  public static ScannerMenuPresenter_Factory create(
      Provider<INewMenuUseCase> menuUseCaseProvider,
      Provider<IScannersManager> scannerManagerProvider,
      Provider<PermissionsProvider> permissionsProvider,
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
      Provider<MainMenuPreferencesHelper> mainMenuPreferencesHelperProvider) {
    return new ScannerMenuPresenter_Factory(menuUseCaseProvider, scannerManagerProvider, permissionsProvider, alcoProvider, dataMatrixInteractorProvider, tariffsPreferencesHelperProvider, buildInfoProvider, createProductRepositoryProvider, featureHelperProvider, settingsRepositoryProvider, productMenuItemModelMapperProvider, mainMenuProductUseCaseProvider, mainMenuServiceUseCaseProvider, subscriptionHelperProvider, scanProductUseCaseProvider, mainMenuPreferencesHelperProvider);
  }

  /**
   * Constructs a presenter from values already in hand, with no provider involved; get is this
   * method plus one lookup per dependency. Its parameter list follows ScannerMenuPresenter's
   * constructor position for position. Adding or removing a dependency there means updating this
   * signature, get, create and the constructor together.
   */
  public static ScannerMenuPresenter newInstance(INewMenuUseCase menuUseCase,
      IScannersManager scannerManager, PermissionsProvider permissionsProvider,
      AlcoInteractorProvider alcoProvider, DataMatrixInteractor dataMatrixInteractor,
      TariffsPreferencesHelper tariffsPreferencesHelper, IBuildInfoProvider buildInfoProvider,
      CreateProductRepository createProductRepository, IFeatureHelper featureHelper,
      SettingsRepository settingsRepository,
      ProductMenuItemModelMapper productMenuItemModelMapper,
      IMainMenuProductUseCase mainMenuProductUseCase,
      IMainMenuServiceUseCase mainMenuServiceUseCase, SubscriptionHelper subscriptionHelper,
      IMainMenuScannerUseCase scanProductUseCase,
      MainMenuPreferencesHelper mainMenuPreferencesHelper) {
    // Forwards every argument unchanged and in place; nothing is validated before the presenter
    // constructor runs.
    return new ScannerMenuPresenter(menuUseCase, scannerManager, permissionsProvider, alcoProvider, dataMatrixInteractor, tariffsPreferencesHelper, buildInfoProvider, createProductRepository, featureHelper, settingsRepository, productMenuItemModelMapper, mainMenuProductUseCase, mainMenuServiceUseCase, subscriptionHelper, scanProductUseCase, mainMenuPreferencesHelper);
  }
}

/*
 * Builds SearchMenuPresenter objects for Dagger from sixteen providers held in final fields. The
 * constructor and create() only store provider references; nothing is resolved until get() runs.
 * Each get() call pulls one value from every provider and hands them, in a fixed order, to
 * newInstance(), which calls the presenter constructor directly. The factory keeps no other state,
 * so every get() call builds a new presenter from whatever the providers return at that moment.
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
 * Implements Dagger's Factory, so this object can be handed anywhere a Provider of
 * SearchMenuPresenter is expected, and each request builds a new presenter.
 */
public final class SearchMenuPresenter_Factory
    implements Factory<SearchMenuPresenter> {
  /**
   * Each provider field is read only inside get(), so a provider that fails to build its value
   * surfaces when a presenter is requested, not when this factory is built.
   */
  private final Provider<INewMenuUseCase> menuUseCaseProvider;

  private final Provider<IScannersManager> scannerManagerProvider;

  private final Provider<IMenuInteractor> menuInteractorProvider;

  /**
   * Supplies the fourth presenter argument, which newInstance() calls alcoInteractorProvider; the
   * field and parameter names differ but refer to the same value.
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
   * Feeds the IMainMenuScannerUseCase argument, named mainMenuScannerUseCase in newInstance(), in
   * fifteenth position.
   */
  private final Provider<IMainMenuScannerUseCase> scanProductUseCaseProvider;

  private final Provider<MainMenuPreferencesHelper> mainMenuPreferencesHelperProvider;

  /**
   * Only assigns the references; no provider is called here, so dependencies with costly setup are
   * not created just by building the factory.
   */
  public SearchMenuPresenter_Factory(Provider<INewMenuUseCase> menuUseCaseProvider,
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
      Provider<MainMenuPreferencesHelper> mainMenuPreferencesHelperProvider) {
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
    this.mainMenuPreferencesHelperProvider = mainMenuPreferencesHelperProvider;
  }

  /**
   * Java evaluates the sixteen get() calls left to right, so providers are asked in field order;
   * if one throws, the providers after it are never called and no presenter is created.
   */
  @Override
  public SearchMenuPresenter get() {
    return newInstance(menuUseCaseProvider.get(), scannerManagerProvider.get(), menuInteractorProvider.get(), alcoProvider.get(), dataMatrixInteractorProvider.get(), tariffsPreferencesHelperProvider.get(), buildInfoProvider.get(), createProductRepositoryProvider.get(), featureHelperProvider.get(), settingsRepositoryProvider.get(), productMenuItemModelMapperProvider.get(), mainMenuProductUseCaseProvider.get(), mainMenuServiceUseCaseProvider.get(), subscriptionHelperProvider.get(), scanProductUseCaseProvider.get(), mainMenuPreferencesHelperProvider.get());
  }

  /**
   * Static entry point that wraps the providers without touching them; the argument order must
   * match the constructor exactly.
   */
  public static SearchMenuPresenter_Factory create(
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
      Provider<MainMenuPreferencesHelper> mainMenuPreferencesHelperProvider) {
    return new SearchMenuPresenter_Factory(menuUseCaseProvider, scannerManagerProvider, menuInteractorProvider, alcoProvider, dataMatrixInteractorProvider, tariffsPreferencesHelperProvider, buildInfoProvider, createProductRepositoryProvider, featureHelperProvider, settingsRepositoryProvider, productMenuItemModelMapperProvider, mainMenuProductUseCaseProvider, mainMenuServiceUseCaseProvider, subscriptionHelperProvider, scanProductUseCaseProvider, mainMenuPreferencesHelperProvider);
  }

  /**
   * Builds a presenter from already resolved values, bypassing the providers; its parameter order
   * is the contract that get() fills and that the SearchMenuPresenter constructor receives, so
   * reordering one of the three needs the same change in the others.
   */
  public static SearchMenuPresenter newInstance(INewMenuUseCase menuUseCase,
      IScannersManager scannersManager, IMenuInteractor menuInteractor,
      AlcoInteractorProvider alcoInteractorProvider,
      DataMatrixInteractor dataMatrixInteractor,
      TariffsPreferencesHelper tariffsPreferencesHelper, IBuildInfoProvider buildInfoProvider,
      CreateProductRepository createProductRepository, IFeatureHelper featureHelper,
      SettingsRepository settingsRepository, ProductMenuItemModelMapper productMenuItemModelMapper,
      IMainMenuProductUseCase mainMenuProductUseCase,
      IMainMenuServiceUseCase mainMenuServiceUseCase, SubscriptionHelper subscriptionHelper,
      IMainMenuScannerUseCase mainMenuScannerUseCase,
      MainMenuPreferencesHelper mainMenuPreferencesHelper) {
    return new SearchMenuPresenter(menuUseCase, scannersManager, menuInteractor, alcoInteractorProvider, dataMatrixInteractor, tariffsPreferencesHelper, buildInfoProvider, createProductRepository, featureHelper, settingsRepository, productMenuItemModelMapper, mainMenuProductUseCase, mainMenuServiceUseCase, subscriptionHelper, mainMenuScannerUseCase, mainMenuPreferencesHelper);
  }
}

/*
 * Builds ProductCardPresenter objects from eleven dependencies: scale and scanner managers,
 * subscription and build info, the product card interactor, settings, several main menu use cases,
 * and preference and product type helpers. The constructor and create only store the providers.
 * get resolves each provider at call time and passes the values to the presenter constructor,
 * while newInstance does the same with objects the caller already has. Nothing is cached here, so
 * whether two presenters share a dependency depends on what each provider returns.
 */
package ru.altevel.mainmenu.presentation.productCard.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.qasl_reader_lib.IScannersManager;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.mainmenu.contract.IMainMenuProductCardUseCase;
import ru.altevel.mainmenu.contract.IMainMenuProductUseCase;
import ru.altevel.mainmenu.data.prefs.MainMenuPreferencesHelper;
import ru.altevel.mainmenu.data.utils.ProductTypeHelper;
import ru.altevel.mainmenu.domain.usecase.CreateProductUseCase;
import ru.altevel.mainmenu.domain.usecase.ProductCardInteractor;
import ru.altevel.scales.domain.IScaleManager;
import ru.altevel.settings.data.SettingsRepository;

public final class ProductCardPresenter_Factory implements Factory<ProductCardPresenter> {
  /**
   * The eleven provider fields hold no dependency values themselves. Each is asked for its object
   * only inside get, so building the factory creates none of the dependencies.
   */
  private final Provider<IScaleManager> scaleManagerProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<ProductCardInteractor> interactorProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<IScannersManager> scannerManagerProvider;

  private final Provider<IMainMenuProductCardUseCase> menuProductCardUseCaseProvider;

  private final Provider<CreateProductUseCase> createProductUseCaseProvider;

  private final Provider<IMainMenuProductUseCase> mainMenuProductUseCaseProvider;

  private final Provider<MainMenuPreferencesHelper> mainMenuPreferencesHelperProvider;

  private final Provider<ProductTypeHelper> productTypeHelperProvider;

  /**
   * The fields are assigned by name, so the order of parameters here does not affect what the
   * presenter receives. That is decided by the argument order inside get and newInstance.
   */
  public ProductCardPresenter_Factory(
      Provider<IScaleManager> scaleManagerProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<ProductCardInteractor> interactorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<IScannersManager> scannerManagerProvider,
      Provider<IMainMenuProductCardUseCase> menuProductCardUseCaseProvider,
      Provider<CreateProductUseCase> createProductUseCaseProvider,
      Provider<IMainMenuProductUseCase> mainMenuProductUseCaseProvider,
      Provider<MainMenuPreferencesHelper> mainMenuPreferencesHelperProvider,
      Provider<ProductTypeHelper> productTypeHelperProvider) {
    this.scaleManagerProvider = scaleManagerProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.interactorProvider = interactorProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.scannerManagerProvider = scannerManagerProvider;
    this.menuProductCardUseCaseProvider = menuProductCardUseCaseProvider;
    this.createProductUseCaseProvider = createProductUseCaseProvider;
    this.mainMenuProductUseCaseProvider = mainMenuProductUseCaseProvider;
    this.mainMenuPreferencesHelperProvider = mainMenuPreferencesHelperProvider;
    this.productTypeHelperProvider = productTypeHelperProvider;
  }

  @Override
  public ProductCardPresenter get() {
    // Calls every provider once, left to right, and builds a new presenter on each call of get, so
    // a single get makes eleven provider calls. The arguments must follow the parameter order of
    // ProductCardPresenter's constructor.
    return new ProductCardPresenter(scaleManagerProvider.get(), subscriptionHelperProvider.get(), buildInfoProvider.get(), interactorProvider.get(), settingsRepositoryProvider.get(), scannerManagerProvider.get(), menuProductCardUseCaseProvider.get(), createProductUseCaseProvider.get(), mainMenuProductUseCaseProvider.get(), mainMenuPreferencesHelperProvider.get(), productTypeHelperProvider.get());
  }

  /**
   * Static counterpart of the constructor. It takes the same eleven providers in the same order
   * and returns a new factory on every call.
   */
  public static ProductCardPresenter_Factory create(
      Provider<IScaleManager> scaleManagerProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<ProductCardInteractor> interactorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<IScannersManager> scannerManagerProvider,
      Provider<IMainMenuProductCardUseCase> menuProductCardUseCaseProvider,
      Provider<CreateProductUseCase> createProductUseCaseProvider,
      Provider<IMainMenuProductUseCase> mainMenuProductUseCaseProvider,
      Provider<MainMenuPreferencesHelper> mainMenuPreferencesHelperProvider,
      Provider<ProductTypeHelper> productTypeHelperProvider) {
    return new ProductCardPresenter_Factory(
        scaleManagerProvider,
        subscriptionHelperProvider,
        buildInfoProvider,
        interactorProvider,
        settingsRepositoryProvider,
        scannerManagerProvider,
        menuProductCardUseCaseProvider,
        createProductUseCaseProvider,
        mainMenuProductUseCaseProvider,
        mainMenuPreferencesHelperProvider,
        productTypeHelperProvider);
  }

  /**
   * Builds the presenter straight from objects the caller already holds, skipping the providers.
   * The arguments reach the presenter constructor in the same order as in get.
   */
  public static ProductCardPresenter newInstance(IScaleManager scaleManager,
      SubscriptionHelper subscriptionHelper, IBuildInfoProvider buildInfoProvider,
      ProductCardInteractor interactor, SettingsRepository settingsRepository,
      IScannersManager scannerManager, IMainMenuProductCardUseCase menuProductCardUseCase,
      CreateProductUseCase createProductUseCase, IMainMenuProductUseCase mainMenuProductUseCase,
      MainMenuPreferencesHelper mainMenuPreferencesHelper, ProductTypeHelper productTypeHelper) {
    return new ProductCardPresenter(scaleManager, subscriptionHelper, buildInfoProvider, interactor, settingsRepository, scannerManager, menuProductCardUseCase, createProductUseCase, mainMenuProductUseCase, mainMenuPreferencesHelper, productTypeHelper);
  }
}

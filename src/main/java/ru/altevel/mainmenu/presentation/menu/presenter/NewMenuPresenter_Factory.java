/*
 * Builds NewMenuPresenter objects from twenty-three injected dependencies, each held as a
 * javax.inject Provider rather than as a value. The constructor, or the static create method that
 * wraps it, stores the providers once. Every later call to get resolves each provider in a fixed
 * order and hands the results to newInstance, which calls the presenter's constructor. No
 * presenter is cached here, so each get yields a new NewMenuPresenter. Whether its dependencies
 * are shared between presenters depends only on the providers passed in.
 */
package ru.altevel.mainmenu.presentation.menu.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.qasl_reader_lib.IScannersManager;
import ru.altevel.account.data.prefs.TariffsPreferencesHelper;
import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.data.prefs.ExternalStorageHelper;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.domain.helpers.IFeatureHelper;
import ru.altevel.base.domain.usecase.ISynchronizationUseCase;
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
import ru.altevel.marketing.domain.usecase.GetStoriesUseCase;
import ru.altevel.marketing.domain.usecase.SetStoryWasShownUseCase;
import ru.altevel.notification.domain.UserNotificationInteractor;
import ru.altevel.settings.data.SettingsRepository;

/**
 * As a dagger.internal Factory this type is itself a Provider of NewMenuPresenter, so it can be
 * handed anywhere a Provider<NewMenuPresenter> is expected. Its twenty-three final fields are
 * assigned once in the constructor and never change.
 */
public final class NewMenuPresenter_Factory implements Factory<NewMenuPresenter> {
  private final Provider<INewMenuUseCase> menuUseCaseProvider;

  private final Provider<IScannersManager> scannerManagerProvider;

  /**
   * Its get returns an AlcoInteractorProvider object, which is passed to the presenter as is, so
   * this field wraps one provider-like type in another Provider.
   */
  private final Provider<AlcoInteractorProvider> alcoProvider;

  private final Provider<IMenuInteractor> menuInteractorProvider;

  private final Provider<DataMatrixInteractor> dataMatrixInteractorProvider;

  private final Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider;

  /**
   * Its get returns the IBuildInfoProvider instance handed to the presenter; the field name has no
   * extra Provider suffix, unlike most fields here.
   */
  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<CreateProductRepository> createProductRepositoryProvider;

  private final Provider<IFeatureHelper> featureHelperProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ProductMenuItemModelMapper> productMenuItemModelMapperProvider;

  private final Provider<IMainMenuProductUseCase> mainMenuProductUseCaseProvider;

  private final Provider<IMainMenuServiceUseCase> mainMenuServiceUseCaseProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  /**
   * Supplies the IMainMenuScannerUseCase argument even though the field and parameter are named
   * scanProductUseCase, so trace this dependency by its type rather than by its name.
   */
  private final Provider<IMainMenuScannerUseCase> scanProductUseCaseProvider;

  private final Provider<ICredentialsManager> credentialsManagerProvider;

  private final Provider<UserNotificationInteractor> userNotificationInteractorProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPrefsProvider;

  private final Provider<ExternalStorageHelper> externalStorageHelperProvider;

  private final Provider<ISynchronizationUseCase> syncUseCaseProvider;

  private final Provider<MainMenuPreferencesHelper> mainMenuPreferencesHelperProvider;

  private final Provider<GetStoriesUseCase> getStoriesUseCaseProvider;

  private final Provider<SetStoryWasShownUseCase> setStoryWasShownUseCaseProvider;

  /**
   * Stores the providers without calling them and without null checks, so building the factory
   * never triggers creation of any dependency, and a null provider only shows up as a
   * NullPointerException at the first get. The parameter order here must stay in step with create
   * and with the argument list in get.
   */
  public NewMenuPresenter_Factory(Provider<INewMenuUseCase> menuUseCaseProvider,
      Provider<IScannersManager> scannerManagerProvider,
      Provider<AlcoInteractorProvider> alcoProvider,
      Provider<IMenuInteractor> menuInteractorProvider,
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
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<UserNotificationInteractor> userNotificationInteractorProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<ExternalStorageHelper> externalStorageHelperProvider,
      Provider<ISynchronizationUseCase> syncUseCaseProvider,
      Provider<MainMenuPreferencesHelper> mainMenuPreferencesHelperProvider,
      Provider<GetStoriesUseCase> getStoriesUseCaseProvider,
      Provider<SetStoryWasShownUseCase> setStoryWasShownUseCaseProvider) {
    // Plain assignments in declaration order; the constructor does no other work.
    this.menuUseCaseProvider = menuUseCaseProvider;
    this.scannerManagerProvider = scannerManagerProvider;
    this.alcoProvider = alcoProvider;
    this.menuInteractorProvider = menuInteractorProvider;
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
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.userNotificationInteractorProvider = userNotificationInteractorProvider;
    this.sellPointPrefsProvider = sellPointPrefsProvider;
    this.externalStorageHelperProvider = externalStorageHelperProvider;
    this.syncUseCaseProvider = syncUseCaseProvider;
    this.mainMenuPreferencesHelperProvider = mainMenuPreferencesHelperProvider;
    this.getStoriesUseCaseProvider = getStoriesUseCaseProvider;
    this.setStoryWasShownUseCaseProvider = setStoryWasShownUseCaseProvider;
  }

  /**
   * Called each time a NewMenuPresenter is needed; nothing is memoized, so two calls give two
   * distinct presenters.
   */
  @Override
  public NewMenuPresenter get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order,
    // from menuUseCaseProvider first to setStoryWasShownUseCaseProvider last. If, say, the fifth
    // provider throws, the first four values have already been created, the remaining eighteen are
    // never requested and no presenter is built. Every call repeats all twenty-three lookups.
    return newInstance(menuUseCaseProvider.get(), scannerManagerProvider.get(), alcoProvider.get(), menuInteractorProvider.get(), dataMatrixInteractorProvider.get(), tariffsPreferencesHelperProvider.get(), buildInfoProvider.get(), createProductRepositoryProvider.get(), featureHelperProvider.get(), settingsRepositoryProvider.get(), productMenuItemModelMapperProvider.get(), mainMenuProductUseCaseProvider.get(), mainMenuServiceUseCaseProvider.get(), subscriptionHelperProvider.get(), scanProductUseCaseProvider.get(), credentialsManagerProvider.get(), userNotificationInteractorProvider.get(), sellPointPrefsProvider.get(), externalStorageHelperProvider.get(), syncUseCaseProvider.get(), mainMenuPreferencesHelperProvider.get(), getStoriesUseCaseProvider.get(), setStoryWasShownUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor: it forwards the same twenty-three providers
   * in the same order and returns a fresh factory. Two calls therefore produce two independent
   * factories that share only the providers given to them.
   */
  public static NewMenuPresenter_Factory create(
      Provider<INewMenuUseCase> menuUseCaseProvider,
      Provider<IScannersManager> scannerManagerProvider,
      Provider<AlcoInteractorProvider> alcoProvider,
      Provider<IMenuInteractor> menuInteractorProvider,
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
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<UserNotificationInteractor> userNotificationInteractorProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<ExternalStorageHelper> externalStorageHelperProvider,
      Provider<ISynchronizationUseCase> syncUseCaseProvider,
      Provider<MainMenuPreferencesHelper> mainMenuPreferencesHelperProvider,
      Provider<GetStoriesUseCase> getStoriesUseCaseProvider,
      Provider<SetStoryWasShownUseCase> setStoryWasShownUseCaseProvider) {
    return new NewMenuPresenter_Factory(menuUseCaseProvider, scannerManagerProvider, alcoProvider, menuInteractorProvider, dataMatrixInteractorProvider, tariffsPreferencesHelperProvider, buildInfoProvider, createProductRepositoryProvider, featureHelperProvider, settingsRepositoryProvider, productMenuItemModelMapperProvider, mainMenuProductUseCaseProvider, mainMenuServiceUseCaseProvider, subscriptionHelperProvider, scanProductUseCaseProvider, credentialsManagerProvider, userNotificationInteractorProvider, sellPointPrefsProvider, externalStorageHelperProvider, syncUseCaseProvider, mainMenuPreferencesHelperProvider, getStoriesUseCaseProvider, setStoryWasShownUseCaseProvider);
  }

  /**
   * Builds a presenter directly from already resolved values and skips the providers entirely; get
   * is a thin wrapper that resolves each provider and delegates here. The parameter order mirrors
   * the presenter constructor position for position. A dependency added to or removed from that
   * constructor has to be reflected in this signature, in get, in create and in the constructor
   * above.
   */
  public static NewMenuPresenter newInstance(INewMenuUseCase menuUseCase,
      IScannersManager scannerManager, AlcoInteractorProvider alcoProvider,
      IMenuInteractor menuInteractor, DataMatrixInteractor dataMatrixInteractor,
      TariffsPreferencesHelper tariffsPreferencesHelper, IBuildInfoProvider buildInfoProvider,
      CreateProductRepository createProductRepository, IFeatureHelper featureHelper,
      SettingsRepository settingsRepository,
      ProductMenuItemModelMapper productMenuItemModelMapper,
      IMainMenuProductUseCase mainMenuProductUseCase,
      IMainMenuServiceUseCase mainMenuServiceUseCase, SubscriptionHelper subscriptionHelper,
      IMainMenuScannerUseCase scanProductUseCase, ICredentialsManager credentialsManager,
      UserNotificationInteractor userNotificationInteractor, SellPointPreferencesHelper sellPointPrefs,
      ExternalStorageHelper externalStorageHelper, ISynchronizationUseCase syncUseCase,
      MainMenuPreferencesHelper mainMenuPreferencesHelper, GetStoriesUseCase getStoriesUseCase,
      SetStoryWasShownUseCase setStoryWasShownUseCase) {
    // Passes every argument through unchanged and in the same position; no argument is checked or
    // adapted before construction.
    return new NewMenuPresenter(menuUseCase, scannerManager, alcoProvider, menuInteractor, dataMatrixInteractor, tariffsPreferencesHelper, buildInfoProvider, createProductRepository, featureHelper, settingsRepository, productMenuItemModelMapper, mainMenuProductUseCase, mainMenuServiceUseCase, subscriptionHelper, scanProductUseCase, credentialsManager, userNotificationInteractor, sellPointPrefs, externalStorageHelper, syncUseCase, mainMenuPreferencesHelper, getStoriesUseCase, setStoryWasShownUseCase);
  }
}

package ru.altevel.app.di;
import ru.zenlalio.core.offer.di.OfferComponent;
import ru.zenlalio.core.offer.presentation.presenter.OfferPresenter;
import ru.zenlalio.core.offer.presentation.ui.activity.OfferActivity;
import ru.zenlalio.core.offer.presentation.ui.activity.OfferActivity_MembersInjector;
import ru.altevel.account.presentation.ui.activity.BaseActivity_MembersInjector;
import ru.altevel.base.domain.usecase.Updater;
import ru.altevel.base.presentation.ui.activities.CoreActivity_MembersInjector;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.mainmenu.di.MainMenuComponent;
import ru.altevel.mainmenu.domain.datamatrix.DataMatrixInteractor;
import ru.altevel.mainmenu.domain.datamatrix.parsers.AltTobaccoDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.AntisepticDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.BeerDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.BioDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.CigarettesBlockDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.CigarettesDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.FurDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.LightIndustryDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.MilkDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.NcpDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.PerfumeryDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.PhotoEquipmentDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.ShoesDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.SoftDrinksDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.TiresDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.WaterDataMatrixParser;
import ru.altevel.mainmenu.domain.mapper.ProductMenuItemModelMapper;
import ru.altevel.mainmenu.presentation.createProduct.presenter.SelectNewItemTypePresenter;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectNewItemTypeFragment;
import ru.altevel.mainmenu.presentation.freePrice.presenter.NewFreePricePresenter;
import ru.altevel.mainmenu.presentation.freePrice.ui.fragment.FreePriceFragment;
import ru.altevel.mainmenu.presentation.freePrice.ui.fragment.FreePriceFragment_MembersInjector;
import ru.altevel.mainmenu.presentation.menu.presenter.CatalogPresenter;
import ru.altevel.mainmenu.presentation.menu.presenter.MainMenuPresenter;
import ru.altevel.mainmenu.presentation.menu.presenter.NewMenuPresenter;
import ru.altevel.mainmenu.presentation.menu.presenter.SearchMenuPresenter;
import ru.altevel.mainmenu.presentation.menu.ui.activity.BaseMainMenuActivity;
import ru.altevel.mainmenu.presentation.menu.ui.activity.BaseMainMenuActivity_MembersInjector;
import ru.altevel.mainmenu.presentation.menu.ui.activity.SplashScreenAfterMigration;
import ru.altevel.mainmenu.presentation.menu.ui.fragment.CatalogFragment;
import ru.altevel.mainmenu.presentation.menu.ui.fragment.CatalogFragment_MembersInjector;
import ru.altevel.mainmenu.presentation.menu.ui.fragment.NewMenuFragment;
import ru.altevel.mainmenu.presentation.menu.ui.fragment.NewMenuFragment_MembersInjector;
import ru.altevel.mainmenu.presentation.menu.ui.fragment.SearchMenuFragment;
import ru.altevel.mainmenu.presentation.menu.ui.fragment.SearchMenuFragment_MembersInjector;
import ru.altevel.marketing.domain.usecase.GetBannerUseCase;
import ru.altevel.marketing.domain.usecase.GetStoriesUseCase;
import ru.altevel.marketing.domain.usecase.SetStoryWasShownUseCase;
import ru.altevel.notification.domain.UserNotificationInteractor;

/**
 * Holds the component implementations that wire screen dependencies. Each nested component reads
 * every shared dependency through the SigmaAppComponentImpl it is given, so all of them draw on
 * the same parent providers.
 */
public final class DaggerSigmaAppComponent {
  /**
   * Wires OfferActivity. It keeps no providers of its own, so whether an injected object is shared
   * or fresh is decided by the parent provider it comes from.
   */
  private static final class OfferComponentImpl implements OfferComponent {
    private final OfferComponentImpl offerComponentImpl = this;

    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private OfferComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    /**
     * Builds a new presenter on every call, so each injected OfferActivity gets its own
     * OfferPresenter.
     */
    private OfferPresenter offerPresenter() {
      return new OfferPresenter(sigmaAppComponentImpl.offerManagerProvider.get());
    }

    @Override
    public void inject(OfferActivity activity) {
      injectOfferActivity(activity);
    }

    /**
     * Fills the CoreActivity field first, then the BaseActivity fields, then the OfferActivity
     * presenter, following the class hierarchy from base to subclass. Returns the same instance it
     * was given.
     */
    private OfferActivity injectOfferActivity(OfferActivity instance) {
      CoreActivity_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      BaseActivity_MembersInjector.injectPreferencesManager(instance, sigmaAppComponentImpl.providePreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectAccountInfoPrefs(instance, sigmaAppComponentImpl.accountInfoPreferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectBuildInfoProvider(instance, sigmaAppComponentImpl.buildInfoProvider.get());
      BaseActivity_MembersInjector.injectGlobalAlertSubscriptions(instance, sigmaAppComponentImpl.globalAlertsSubscriptionsProvider.get());
      BaseActivity_MembersInjector.injectGlobalAlertUseCase(instance, sigmaAppComponentImpl.globalAlertUseCaseProvider.get());
      BaseActivity_MembersInjector.injectUnauthorisedEventHandler(instance, sigmaAppComponentImpl.unauthorisedEventHandlerProvider.get());
      BaseActivity_MembersInjector.injectNotificationEvents(instance, sigmaAppComponentImpl.appNotificationEventsProvider.get());
      BaseActivity_MembersInjector.injectAppDialogHandler(instance, sigmaAppComponentImpl.appDialogHandlerProvider.get());
      OfferActivity_MembersInjector.injectPresenter(instance, offerPresenter());
      return instance;
    }
  }

  private static final class MainMenuComponentImpl implements MainMenuComponent {
    private final MainMenuComponentImpl mainMenuComponentImpl = this;

    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private MainMenuComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
        ru.altevel.mainmenu.di.MainMenuModule mainMenuModuleParam) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    /**
     * Returns a new interactor with sixteen new parser instances on each call, so the catalog,
     * search, new menu and free price presenters never share one. Arguments are positional: the
     * parsers and repositories must stay in the order the DataMatrixInteractor constructor
     * declares.
     */
    private DataMatrixInteractor dataMatrixInteractor() {
      return new DataMatrixInteractor(sigmaAppComponentImpl.provideNewMenuUseCaseProvider.get(), new CigarettesDataMatrixParser(), new CigarettesBlockDataMatrixParser(), new ShoesDataMatrixParser(), new MilkDataMatrixParser(), new AltTobaccoDataMatrixParser(), new LightIndustryDataMatrixParser(), new PerfumeryDataMatrixParser(), new PhotoEquipmentDataMatrixParser(), new TiresDataMatrixParser(), new WaterDataMatrixParser(), new BeerDataMatrixParser(), new FurDataMatrixParser(), new NcpDataMatrixParser(), new SoftDrinksDataMatrixParser(), new BioDataMatrixParser(), new AntisepticDataMatrixParser(), sigmaAppComponentImpl.provideMarkingDataRepoProvider.get(), sigmaAppComponentImpl.provideMarkingRulesRepoProvider.get(), sigmaAppComponentImpl.provideFeatureHelperProvider.get(), sigmaAppComponentImpl.menuRepositoryProvider.get(), sigmaAppComponentImpl.subscriptionHelperProvider.get());
    }

    /**
     * Each call creates a new presenter with its own DataMatrixInteractor and
     * ProductMenuItemModelMapper. The remaining arguments come from the parent's providers.
     */
    private NewFreePricePresenter newFreePricePresenter() {
      return new NewFreePricePresenter(sigmaAppComponentImpl.menuAndProductsQueriesProvider.get(), sigmaAppComponentImpl.provideScannersManagerProvider.get(), sigmaAppComponentImpl.provideNewMenuUseCaseProvider.get(), sigmaAppComponentImpl.alcoInteractorProvider.get(), dataMatrixInteractor(), sigmaAppComponentImpl.tariffsPreferencesHelperProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get(), sigmaAppComponentImpl.createProductRepositoryProvider.get(), sigmaAppComponentImpl.settingsRepositoryProvider.get(), sigmaAppComponentImpl.provideFeatureHelperProvider.get(), sigmaAppComponentImpl.provideResourceProvider.get(), new ProductMenuItemModelMapper(), sigmaAppComponentImpl.mainMenuProductUseCaseProvider.get(), sigmaAppComponentImpl.mainMenuServiceUseCaseProvider.get(), sigmaAppComponentImpl.subscriptionHelperProvider.get(), sigmaAppComponentImpl.scannerUseCaseProvider.get(), sigmaAppComponentImpl.mainMenuPreferencesHelperProvider.get());
    }

    /**
     * Same pattern as newFreePricePresenter, but it also takes kirgiziaUseCase(), called as a
     * method on the parent, and the main menu order use case. Arguments are positional, so their
     * order must match the CatalogPresenter constructor.
     */
    private CatalogPresenter catalogPresenter() {
      return new CatalogPresenter(sigmaAppComponentImpl.kirgiziaUseCase(), sigmaAppComponentImpl.provideNewMenuUseCaseProvider.get(), sigmaAppComponentImpl.provideScannersManagerProvider.get(), sigmaAppComponentImpl.provideMenuInteractorProvider.get(), sigmaAppComponentImpl.alcoInteractorProvider.get(), dataMatrixInteractor(), sigmaAppComponentImpl.tariffsPreferencesHelperProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get(), sigmaAppComponentImpl.createProductRepositoryProvider.get(), sigmaAppComponentImpl.provideFeatureHelperProvider.get(), sigmaAppComponentImpl.settingsRepositoryProvider.get(), new ProductMenuItemModelMapper(), sigmaAppComponentImpl.mainMenuProductUseCaseProvider.get(), sigmaAppComponentImpl.mainMenuServiceUseCaseProvider.get(), sigmaAppComponentImpl.subscriptionHelperProvider.get(), sigmaAppComponentImpl.scannerUseCaseProvider.get(), sigmaAppComponentImpl.provideMainMenuOrderUseCaseProvider.get(), sigmaAppComponentImpl.mainMenuPreferencesHelperProvider.get());
    }

    private SearchMenuPresenter searchMenuPresenter() {
      return new SearchMenuPresenter(sigmaAppComponentImpl.provideNewMenuUseCaseProvider.get(), sigmaAppComponentImpl.provideScannersManagerProvider.get(), sigmaAppComponentImpl.provideMenuInteractorProvider.get(), sigmaAppComponentImpl.alcoInteractorProvider.get(), dataMatrixInteractor(), sigmaAppComponentImpl.tariffsPreferencesHelperProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get(), sigmaAppComponentImpl.createProductRepositoryProvider.get(), sigmaAppComponentImpl.provideFeatureHelperProvider.get(), sigmaAppComponentImpl.settingsRepositoryProvider.get(), new ProductMenuItemModelMapper(), sigmaAppComponentImpl.mainMenuProductUseCaseProvider.get(), sigmaAppComponentImpl.mainMenuServiceUseCaseProvider.get(), sigmaAppComponentImpl.subscriptionHelperProvider.get(), sigmaAppComponentImpl.scannerUseCaseProvider.get(), sigmaAppComponentImpl.mainMenuPreferencesHelperProvider.get());
    }

    /**
     * New per call, so NewMenuPresenter and MainMenuPresenter each get a separate instance.
     */
    private UserNotificationInteractor userNotificationInteractor() {
      return new UserNotificationInteractor(sigmaAppComponentImpl.transactionSessionFactoryProvider.get(), sigmaAppComponentImpl.userNotificationRepositoryProvider.get());
    }

    /**
     * Reads remote config and the feature helper through parent methods rather than provider
     * fields.
     */
    private GetStoriesUseCase getStoriesUseCase() {
      return new GetStoriesUseCase(sigmaAppComponentImpl.remoteConfigProvider(), sigmaAppComponentImpl.bannersPreferencesHelperProvider.get(), sigmaAppComponentImpl.userNotificationRepositoryProvider.get(), sigmaAppComponentImpl.featureHelper());
    }

    private SetStoryWasShownUseCase setStoryWasShownUseCase() {
      return new SetStoryWasShownUseCase(sigmaAppComponentImpl.bannersPreferencesHelperProvider.get());
    }

    /**
     * Pulls in three more freshly built objects: a UserNotificationInteractor, a GetStoriesUseCase
     * and a SetStoryWasShownUseCase. One NewMenuFragment injection therefore constructs all of
     * them, together with a DataMatrixInteractor.
     */
    private NewMenuPresenter newMenuPresenter() {
      return new NewMenuPresenter(sigmaAppComponentImpl.provideNewMenuUseCaseProvider.get(), sigmaAppComponentImpl.provideScannersManagerProvider.get(), sigmaAppComponentImpl.alcoInteractorProvider.get(), sigmaAppComponentImpl.provideMenuInteractorProvider.get(), dataMatrixInteractor(), sigmaAppComponentImpl.tariffsPreferencesHelperProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get(), sigmaAppComponentImpl.createProductRepositoryProvider.get(), sigmaAppComponentImpl.provideFeatureHelperProvider.get(), sigmaAppComponentImpl.settingsRepositoryProvider.get(), new ProductMenuItemModelMapper(), sigmaAppComponentImpl.mainMenuProductUseCaseProvider.get(), sigmaAppComponentImpl.mainMenuServiceUseCaseProvider.get(), sigmaAppComponentImpl.subscriptionHelperProvider.get(), sigmaAppComponentImpl.scannerUseCaseProvider.get(), sigmaAppComponentImpl.provideCredentialsManagerProvider.get(), userNotificationInteractor(), sigmaAppComponentImpl.sellPointPreferencesHelperProvider.get(), sigmaAppComponentImpl.externalStorageHelperProvider.get(), sigmaAppComponentImpl.synchronizationUseCaseCommonCaseProvider.get(), sigmaAppComponentImpl.mainMenuPreferencesHelperProvider.get(), getStoriesUseCase(), setStoryWasShownUseCase());
    }

    private Updater updater() {
      return new Updater(sigmaAppComponentImpl.providePermissionsProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get());
    }

    private GetBannerUseCase getBannerUseCase() {
      return new GetBannerUseCase(sigmaAppComponentImpl.remoteConfigProvider(), sigmaAppComponentImpl.bannersPreferencesHelperProvider.get(), sigmaAppComponentImpl.featureHelper());
    }

    /**
     * Each BaseMainMenuActivity injection builds this presenter with its own
     * UserNotificationInteractor and GetBannerUseCase. The banners preferences helper passed last
     * comes from the same parent provider that GetBannerUseCase reads.
     */
    private MainMenuPresenter mainMenuPresenter() {
      return new MainMenuPresenter(sigmaAppComponentImpl.terminalManagerProvider.get(), sigmaAppComponentImpl.fiscalPrinterManagerProvider.get(), sigmaAppComponentImpl.providePreferencesManagerProvider.get(), sigmaAppComponentImpl.accountInfoPreferencesHelperProvider.get(), sigmaAppComponentImpl.getTaxesUseCaseProvider.get(), sigmaAppComponentImpl.subscriptionHelperProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get(), sigmaAppComponentImpl.sellPointPreferencesHelperProvider.get(), sigmaAppComponentImpl.shiftUseCaseProvider.get(), sigmaAppComponentImpl.tariffsPreferencesHelperProvider.get(), sigmaAppComponentImpl.provideResourceProvider.get(), sigmaAppComponentImpl.provideFeatureHelperProvider.get(), sigmaAppComponentImpl.provideScannersManagerProvider.get(), sigmaAppComponentImpl.synchronizationUseCaseCommonCaseProvider.get(), sigmaAppComponentImpl.trialTariffNotificationManagerProvider.get(), sigmaAppComponentImpl.provideMainMenuOrderUseCaseProvider.get(), sigmaAppComponentImpl.paymentManagerProvider.get(), sigmaAppComponentImpl.tariffNotificationManagerProvider.get(), sigmaAppComponentImpl.syncTariffsUseCaseProvider.get(), sigmaAppComponentImpl.provideCredentialsManagerProvider.get(), userNotificationInteractor(), getBannerUseCase(), sigmaAppComponentImpl.bannersPreferencesHelperProvider.get());
    }

    private SelectNewItemTypePresenter selectNewItemTypePresenter() {
      return new SelectNewItemTypePresenter(sigmaAppComponentImpl.subscriptionHelperProvider.get());
    }

    /**
     * The public inject methods discard the returned instance; the fields are set on the object
     * passed in.
     */
    @Override
    public void inject(FreePriceFragment freePriceFragment) {
      injectFreePriceFragment(freePriceFragment);
    }

    @Override
    public void inject(CatalogFragment catalogFragment) {
      injectCatalogFragment(catalogFragment);
    }

    @Override
    public void inject(SearchMenuFragment searchMenuFragment) {
      injectSearchMenuFragment(searchMenuFragment);
    }

    @Override
    public void inject(NewMenuFragment newMenuFragment) {
      injectNewMenuFragment(newMenuFragment);
    }

    @Override
    public void inject(BaseMainMenuActivity mainMenuActivity) {
      injectBaseMainMenuActivity(mainMenuActivity);
    }

    @Override
    public void inject(SelectNewItemTypeFragment selectNewItemTypeFragment) {
      injectSelectNewItemTypeFragment(selectNewItemTypeFragment);
    }

    @Override
    public void inject(SplashScreenAfterMigration splashScreenAfterMigration) {
      injectSplashScreenAfterMigration(splashScreenAfterMigration);
    }

    /**
     * Sets the BaseFragment UI provider first, then the subclass presenter. Calling inject again
     * replaces the presenter with a newly built one.
     */
    private FreePriceFragment injectFreePriceFragment(FreePriceFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      FreePriceFragment_MembersInjector.injectPresenter(instance, newFreePricePresenter());
      return instance;
    }

    private CatalogFragment injectCatalogFragment(CatalogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      CatalogFragment_MembersInjector.injectPresenter(instance, catalogPresenter());
      return instance;
    }

    private SearchMenuFragment injectSearchMenuFragment(SearchMenuFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      SearchMenuFragment_MembersInjector.injectPresenter(instance, searchMenuPresenter());
      return instance;
    }

    /**
     * Sets the base fragment field first, then NewMenuFragment's own fields. Building the
     * presenter here also builds a DataMatrixInteractor and the notification and story use cases.
     */
    private NewMenuFragment injectNewMenuFragment(NewMenuFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      NewMenuFragment_MembersInjector.injectPicasso(instance, sigmaAppComponentImpl.providePicassoProvider.get());
      NewMenuFragment_MembersInjector.injectPresenter(instance, newMenuPresenter());
      NewMenuFragment_MembersInjector.injectSettingsRepository(instance, sigmaAppComponentImpl.settingsRepositoryProvider.get());
      NewMenuFragment_MembersInjector.injectBuildInfoProvider(instance, sigmaAppComponentImpl.buildInfoProvider.get());
      return instance;
    }

    /**
     * Sets fields in three layers: CoreActivity, then BaseActivity, then BaseMainMenuActivity. The
     * first nine steps match injectOfferActivity, so a field added to BaseActivity needs a line in
     * both.
     */
    private BaseMainMenuActivity injectBaseMainMenuActivity(BaseMainMenuActivity instance) {
      CoreActivity_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      BaseActivity_MembersInjector.injectPreferencesManager(instance, sigmaAppComponentImpl.providePreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectAccountInfoPrefs(instance, sigmaAppComponentImpl.accountInfoPreferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectBuildInfoProvider(instance, sigmaAppComponentImpl.buildInfoProvider.get());
      BaseActivity_MembersInjector.injectGlobalAlertSubscriptions(instance, sigmaAppComponentImpl.globalAlertsSubscriptionsProvider.get());
      BaseActivity_MembersInjector.injectGlobalAlertUseCase(instance, sigmaAppComponentImpl.globalAlertUseCaseProvider.get());
      BaseActivity_MembersInjector.injectUnauthorisedEventHandler(instance, sigmaAppComponentImpl.unauthorisedEventHandlerProvider.get());
      BaseActivity_MembersInjector.injectNotificationEvents(instance, sigmaAppComponentImpl.appNotificationEventsProvider.get());
      BaseActivity_MembersInjector.injectAppDialogHandler(instance, sigmaAppComponentImpl.appDialogHandlerProvider.get());
      BaseMainMenuActivity_MembersInjector.injectScannersManager(instance, sigmaAppComponentImpl.provideScannersManagerProvider.get());
      BaseMainMenuActivity_MembersInjector.injectUsualTariffSubjectProvider(instance, sigmaAppComponentImpl.usualTariffDialogClickSubjectProvider.get());
      BaseMainMenuActivity_MembersInjector.injectSettingsRepository(instance, sigmaAppComponentImpl.settingsRepositoryProvider.get());
      BaseMainMenuActivity_MembersInjector.injectSingleAppMigrator(instance, sigmaAppComponentImpl.singleAppMigratorProvider.get());
      // The Updater is built new for each injection, not taken from a parent provider.
      BaseMainMenuActivity_MembersInjector.injectUpdater(instance, updater());
      BaseMainMenuActivity_MembersInjector.injectSubscriptionHelper(instance, sigmaAppComponentImpl.subscriptionHelperProvider.get());
      BaseMainMenuActivity_MembersInjector.injectSellPointPrefs(instance, sigmaAppComponentImpl.sellPointPreferencesHelperProvider.get());
      BaseMainMenuActivity_MembersInjector.injectMainMenuPresenter(instance, mainMenuPresenter());
      return instance;
    }
  }
}

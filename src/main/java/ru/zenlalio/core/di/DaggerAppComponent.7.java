package ru.zenlalio.core.di;

import ru.altevel.account.presentation.ui.activity.BaseActivity_MembersInjector;
import ru.altevel.base.domain.usecase.Updater;
import ru.altevel.base.presentation.ui.activities.CoreActivity_MembersInjector;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.loyalty.di.LoyaltyComponent;
import ru.altevel.loyalty.di.LoyaltyModule;
import ru.altevel.loyalty.presentation.presenter.AddDiscountPresenter;
import ru.altevel.loyalty.presentation.presenter.LoyaltyItemManualDiscountPresenter;
import ru.altevel.loyalty.presentation.presenter.LoyaltyManualDiscountPresenter;
import ru.altevel.loyalty.presentation.ui.fragment.AddDiscountFragment;
import ru.altevel.loyalty.presentation.ui.fragment.LoyaltyItemManualDiscountFragment;
import ru.altevel.loyalty.presentation.ui.fragment.LoyaltyManualDiscountDialogFragment;
import ru.altevel.loyalty.presentation.ui.fragment.LoyaltyManualDiscountDialogFragment_MembersInjector;
import ru.altevel.mainmenu.di.MainMenuComponent;
import ru.altevel.mainmenu.di.MainMenuModule;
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
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectNewItemTypeFragment_MembersInjector;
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
import ru.altevel.mainmenu.presentation.menu.ui.activity.SplashScreenAfterMigration_MembersInjector;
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
 * Holds the subcomponent implementations that reach into the parent AppComponentImpl for shared
 * providers. Each one builds its own presenters and use cases on demand.
 */
public final class DaggerAppComponent {

  /**
   * Loyalty screens' injector. Each inject call builds a fresh presenter, so two fragment
   * instances never share one.
   */
  private static final class LoyaltyComponentImpl implements LoyaltyComponent {
    private final LoyaltyComponentImpl loyaltyComponentImpl = this;

    /**
     * Every shared dependency is read through this parent reference, so this component lives no
     * longer than the AppComponentImpl that created it.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * The constructor is private, so instances can only be created from code inside
     * DaggerAppComponent.
     */
    private LoyaltyComponentImpl(AppComponentImpl appComponentImpl, LoyaltyModule loyaltyModuleParam) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * A new presenter is built on each call. Only the use case comes from the parent's provider,
     * so its lifetime depends on that provider's scope.
     */
    private LoyaltyManualDiscountPresenter loyaltyManualDiscountPresenter() {
      return new LoyaltyManualDiscountPresenter(appComponentImpl.loyaltyOrderUseCaseProvider.get());
    }

    private LoyaltyItemManualDiscountPresenter loyaltyItemManualDiscountPresenter() {
      return new LoyaltyItemManualDiscountPresenter(appComponentImpl.loyaltyOrderUseCaseProvider.get());
    }

    /**
     * Arguments are positional and must follow the AddDiscountPresenter constructor's parameter
     * order. The loyalty manager comes from a parent method, not a provider field.
     */
    private AddDiscountPresenter addDiscountPresenter() {
      return new AddDiscountPresenter(
          appComponentImpl.subscriptionHelperProvider.get(), appComponentImpl.loyaltyOrderUseCaseProvider.get(), appComponentImpl.newLoyaltyManager(), appComponentImpl.resourceProvider.get());
    }

    @Override
    public void inject(LoyaltyManualDiscountDialogFragment fragment) {
      injectLoyaltyManualDiscountDialogFragment(fragment);
    }

    @Override
    public void inject(LoyaltyItemManualDiscountFragment fragment) {
      injectLoyaltyItemManualDiscountFragment(fragment);
    }

    @Override
    public void inject(AddDiscountFragment fragment) {
      injectAddDiscountFragment(fragment);
    }

    /**
     * The supertype member (UI provider from BaseFragment) is set before the subclass presenter,
     * following the class hierarchy from base to leaf.
     */
    private LoyaltyManualDiscountDialogFragment injectLoyaltyManualDiscountDialogFragment(LoyaltyManualDiscountDialogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      LoyaltyManualDiscountDialogFragment_MembersInjector.injectPresenter(instance, loyaltyManualDiscountPresenter());
      return instance;
    }

  }

  /**
   * Main menu screens' injector. Like the loyalty one, it creates presenters per injection and
   * takes shared objects from the parent's providers.
   */
  private static final class MainMenuComponentImpl implements MainMenuComponent {
    private final MainMenuComponentImpl mainMenuComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The constructor is private and reachable only from the enclosing DaggerAppComponent.
     */
    private MainMenuComponentImpl(AppComponentImpl appComponentImpl,
        MainMenuModule mainMenuModuleParam) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Every call builds a separate interactor with its own set of sixteen parser instances, so
     * each presenter below that calls this gets its own copy. The arguments are positional. Moving
     * a parser or a provider out of step with the DataMatrixInteractor constructor would change
     * which object fills which parameter.
     */
    private DataMatrixInteractor dataMatrixInteractor() {
      return new DataMatrixInteractor(appComponentImpl.provideNewMenuUseCaseProvider.get(), new CigarettesDataMatrixParser(), new CigarettesBlockDataMatrixParser(), new ShoesDataMatrixParser(), new MilkDataMatrixParser(), new AltTobaccoDataMatrixParser(), new LightIndustryDataMatrixParser(), new PerfumeryDataMatrixParser(), new PhotoEquipmentDataMatrixParser(), new TiresDataMatrixParser(), new WaterDataMatrixParser(), new BeerDataMatrixParser(), new FurDataMatrixParser(), new NcpDataMatrixParser(), new SoftDrinksDataMatrixParser(), new BioDataMatrixParser(), new AntisepticDataMatrixParser(), appComponentImpl.provideMarkingDataRepoProvider.get(), appComponentImpl.provideMarkingRulesRepoProvider.get(), appComponentImpl.provideFeatureHelperProvider.get(), appComponentImpl.menuRepositoryProvider.get(), appComponentImpl.subscriptionHelperProvider.get());
    }

    /**
     * The product mapper is created inline with no shared state, so each presenter owns its own
     * mapper.
     */
    private NewFreePricePresenter newFreePricePresenter() {
      return new NewFreePricePresenter(appComponentImpl.menuAndProductsQueriesProvider.get(), appComponentImpl.provideScannersManagerProvider.get(), appComponentImpl.provideNewMenuUseCaseProvider.get(), appComponentImpl.alcoInteractorProvider.get(), dataMatrixInteractor(), appComponentImpl.tariffsPreferencesHelperProvider.get(), appComponentImpl.buildInfoProvider.get(), appComponentImpl.createProductRepositoryProvider.get(), appComponentImpl.settingsRepositoryProvider.get(), appComponentImpl.provideFeatureHelperProvider.get(), appComponentImpl.provideResourceProvider.get(), new ProductMenuItemModelMapper(), appComponentImpl.mainMenuProductUseCaseProvider.get(), appComponentImpl.mainMenuServiceUseCaseProvider.get(), appComponentImpl.subscriptionHelperProvider.get(), appComponentImpl.scannerUseCaseProvider.get(), appComponentImpl.mainMenuPreferencesHelperProvider.get());
    }

    /**
     * Unlike the search presenter, this one also takes the Kirgizia use case (built by a parent
     * method) and the main menu order use case. Keep both in the positions the CatalogPresenter
     * constructor expects.
     */
    private CatalogPresenter catalogPresenter() {
      return new CatalogPresenter(
          appComponentImpl.kirgiziaUseCase(), appComponentImpl.provideNewMenuUseCaseProvider.get(), appComponentImpl.provideScannersManagerProvider.get(), appComponentImpl.provideMenuInteractorProvider.get(), appComponentImpl.alcoInteractorProvider.get(), dataMatrixInteractor(), appComponentImpl.tariffsPreferencesHelperProvider.get(), appComponentImpl.buildInfoProvider.get(), appComponentImpl.createProductRepositoryProvider.get(), appComponentImpl.provideFeatureHelperProvider.get(), appComponentImpl.settingsRepositoryProvider.get(), new ProductMenuItemModelMapper(), appComponentImpl.mainMenuProductUseCaseProvider.get(), appComponentImpl.mainMenuServiceUseCaseProvider.get(), appComponentImpl.subscriptionHelperProvider.get(), appComponentImpl.scannerUseCaseProvider.get(), appComponentImpl.provideMainMenuOrderUseCaseProvider.get(), appComponentImpl.mainMenuPreferencesHelperProvider.get());
    }

    private SearchMenuPresenter searchMenuPresenter() {
      return new SearchMenuPresenter(
          appComponentImpl.provideNewMenuUseCaseProvider.get(), appComponentImpl.provideScannersManagerProvider.get(), appComponentImpl.provideMenuInteractorProvider.get(), appComponentImpl.alcoInteractorProvider.get(), dataMatrixInteractor(), appComponentImpl.tariffsPreferencesHelperProvider.get(), appComponentImpl.buildInfoProvider.get(), appComponentImpl.createProductRepositoryProvider.get(), appComponentImpl.provideFeatureHelperProvider.get(), appComponentImpl.settingsRepositoryProvider.get(), new ProductMenuItemModelMapper(), appComponentImpl.mainMenuProductUseCaseProvider.get(), appComponentImpl.mainMenuServiceUseCaseProvider.get(), appComponentImpl.subscriptionHelperProvider.get(), appComponentImpl.scannerUseCaseProvider.get(), appComponentImpl.mainMenuPreferencesHelperProvider.get());
    }

    /**
     * Built anew for each caller, so the new-menu and main-menu presenters each hold their own
     * interactor.
     */
    private UserNotificationInteractor userNotificationInteractor() {
      return new UserNotificationInteractor(appComponentImpl.transactionSessionFactoryProvider.get(), appComponentImpl.userNotificationRepositoryProvider.get());
    }

    /**
     * The remote config and feature helper come from parent methods rather than provider fields,
     * so their caching is whatever those methods do.
     */
    private GetStoriesUseCase getStoriesUseCase() {
      return new GetStoriesUseCase(appComponentImpl.remoteConfigProvider(), appComponentImpl.bannersPreferencesHelperProvider.get(), appComponentImpl.userNotificationRepositoryProvider.get(), appComponentImpl.featureHelper());
    }

    private SetStoryWasShownUseCase setStoryWasShownUseCase() {
      return new SetStoryWasShownUseCase(appComponentImpl.bannersPreferencesHelperProvider.get());
    }

    /**
     * Takes twenty-three positional arguments, including freshly built notification, stories and
     * story-shown collaborators. Adding a constructor parameter means inserting an argument at the
     * same position here.
     */
    private NewMenuPresenter newMenuPresenter() {
      return new NewMenuPresenter(
          appComponentImpl.provideNewMenuUseCaseProvider.get(), appComponentImpl.provideScannersManagerProvider.get(), appComponentImpl.alcoInteractorProvider.get(), appComponentImpl.provideMenuInteractorProvider.get(), dataMatrixInteractor(), appComponentImpl.tariffsPreferencesHelperProvider.get(), appComponentImpl.buildInfoProvider.get(), appComponentImpl.createProductRepositoryProvider.get(), appComponentImpl.provideFeatureHelperProvider.get(), appComponentImpl.settingsRepositoryProvider.get(), new ProductMenuItemModelMapper(), appComponentImpl.mainMenuProductUseCaseProvider.get(), appComponentImpl.mainMenuServiceUseCaseProvider.get(), appComponentImpl.subscriptionHelperProvider.get(), appComponentImpl.scannerUseCaseProvider.get(), appComponentImpl.provideCredentialsManagerProvider.get(), userNotificationInteractor(), appComponentImpl.sellPointPreferencesHelperProvider.get(), appComponentImpl.externalStorageHelperProvider.get(), appComponentImpl.synchronizationUseCaseCommonCaseProvider.get(), appComponentImpl.mainMenuPreferencesHelperProvider.get(), getStoriesUseCase(), setStoryWasShownUseCase());
    }

    /**
     * A new Updater is built per activity injection.
     */
    private Updater updater() {
      return new Updater(appComponentImpl.providePermissionsProvider.get(), appComponentImpl.buildInfoProvider.get());
    }

    private GetBannerUseCase getBannerUseCase() {
      return new GetBannerUseCase(appComponentImpl.remoteConfigProvider(), appComponentImpl.bannersPreferencesHelperProvider.get(), appComponentImpl.featureHelper());
    }

    /**
     * Gets its own banner use case and notification interactor on each call. The banners
     * preferences helper is passed separately from the one inside the banner use case.
     */
    private MainMenuPresenter mainMenuPresenter() {
      return new MainMenuPresenter(appComponentImpl.terminalManagerProvider.get(), appComponentImpl.fiscalPrinterManagerProvider.get(), appComponentImpl.providePreferencesManagerProvider.get(), appComponentImpl.accountInfoPreferencesHelperProvider.get(), appComponentImpl.getTaxesUseCaseProvider.get(), appComponentImpl.subscriptionHelperProvider.get(), appComponentImpl.buildInfoProvider.get(), appComponentImpl.sellPointPreferencesHelperProvider.get(), appComponentImpl.shiftUseCaseProvider.get(), appComponentImpl.tariffsPreferencesHelperProvider.get(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.provideFeatureHelperProvider.get(), appComponentImpl.provideScannersManagerProvider.get(), appComponentImpl.synchronizationUseCaseCommonCaseProvider.get(), appComponentImpl.trialTariffNotificationManagerProvider.get(), appComponentImpl.provideMainMenuOrderUseCaseProvider.get(), appComponentImpl.paymentManagerProvider.get(), appComponentImpl.tariffNotificationManagerProvider.get(), appComponentImpl.syncTariffsUseCaseProvider.get(), appComponentImpl.provideCredentialsManagerProvider.get(), userNotificationInteractor(), getBannerUseCase(), appComponentImpl.bannersPreferencesHelperProvider.get());
    }

    private SelectNewItemTypePresenter selectNewItemTypePresenter() {
      return new SelectNewItemTypePresenter(appComponentImpl.subscriptionHelperProvider.get());
    }

    @Override
    public void inject(FreePriceFragment fragment) {
      injectFreePriceFragment(fragment);
    }

    @Override
    public void inject(CatalogFragment fragment) {
      injectCatalogFragment(fragment);
    }

    @Override
    public void inject(SearchMenuFragment fragment) {
      injectSearchMenuFragment(fragment);
    }

    @Override
    public void inject(NewMenuFragment fragment) {
      injectNewMenuFragment(fragment);
    }

    @Override
    public void inject(BaseMainMenuActivity activity) {
      injectBaseMainMenuActivity(activity);
    }

    @Override
    public void inject(SelectNewItemTypeFragment fragment) {
      injectSelectNewItemTypeFragment(fragment);
    }

    @Override
    public void inject(SplashScreenAfterMigration activity) {
      injectSplashScreenAfterMigration(activity);
    }

    /**
     * The base-class UI provider is set first, then the fragment's own presenter.
     */
    private FreePriceFragment injectFreePriceFragment(FreePriceFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      FreePriceFragment_MembersInjector.injectPresenter(instance, newFreePricePresenter());
      return instance;
    }

    private CatalogFragment injectCatalogFragment(CatalogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      CatalogFragment_MembersInjector.injectPresenter(instance, catalogPresenter());
      return instance;
    }

    private SearchMenuFragment injectSearchMenuFragment(SearchMenuFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      SearchMenuFragment_MembersInjector.injectPresenter(instance, searchMenuPresenter());
      return instance;
    }

    /**
     * Four subclass fields follow the base UI provider. The presenter built here is separate from
     * any presenter held by other menu fragments.
     */
    private NewMenuFragment injectNewMenuFragment(NewMenuFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      NewMenuFragment_MembersInjector.injectPicasso(instance, appComponentImpl.providePicassoProvider.get());
      NewMenuFragment_MembersInjector.injectPresenter(instance, newMenuPresenter());
      NewMenuFragment_MembersInjector.injectSettingsRepository(instance, appComponentImpl.settingsRepositoryProvider.get());
      NewMenuFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
      return instance;
    }

    /**
     * Fields are filled from the base class outward: first CoreActivity's UI provider, then
     * BaseActivity's eight members, then this activity's own. The updater and main menu presenter
     * are built for this injection only.
     */
    private BaseMainMenuActivity injectBaseMainMenuActivity(BaseMainMenuActivity instance) {
      CoreActivity_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      BaseActivity_MembersInjector.injectPreferencesManager(instance, appComponentImpl.providePreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectAccountInfoPrefs(instance, appComponentImpl.accountInfoPreferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
      BaseActivity_MembersInjector.injectGlobalAlertSubscriptions(instance, appComponentImpl.globalAlertsSubscriptionsProvider.get());
      BaseActivity_MembersInjector.injectGlobalAlertUseCase(instance, appComponentImpl.globalAlertUseCaseProvider.get());
      BaseActivity_MembersInjector.injectUnauthorisedEventHandler(instance, appComponentImpl.unauthorisedEventHandlerProvider.get());
      BaseActivity_MembersInjector.injectNotificationEvents(instance, appComponentImpl.appNotificationEventsProvider.get());
      BaseActivity_MembersInjector.injectAppDialogHandler(instance, appComponentImpl.appDialogHandlerProvider.get());
      BaseMainMenuActivity_MembersInjector.injectScannersManager(instance, appComponentImpl.provideScannersManagerProvider.get());
      BaseMainMenuActivity_MembersInjector.injectUsualTariffSubjectProvider(instance, appComponentImpl.usualTariffDialogClickSubjectProvider.get());
      BaseMainMenuActivity_MembersInjector.injectSettingsRepository(instance, appComponentImpl.settingsRepositoryProvider.get());
      BaseMainMenuActivity_MembersInjector.injectSingleAppMigrator(instance, appComponentImpl.singleAppMigratorProvider.get());
      BaseMainMenuActivity_MembersInjector.injectUpdater(instance, updater());
      BaseMainMenuActivity_MembersInjector.injectSubscriptionHelper(instance, appComponentImpl.subscriptionHelperProvider.get());
      BaseMainMenuActivity_MembersInjector.injectSellPointPrefs(instance, appComponentImpl.sellPointPreferencesHelperProvider.get());
      BaseMainMenuActivity_MembersInjector.injectMainMenuPresenter(instance, mainMenuPresenter());
      return instance;
    }

    private SelectNewItemTypeFragment injectSelectNewItemTypeFragment(SelectNewItemTypeFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      SelectNewItemTypeFragment_MembersInjector.injectPresenter(instance, selectNewItemTypePresenter());
      return instance;
    }

    /**
     * Only the preferences manager is set on this activity.
     */
    private SplashScreenAfterMigration injectSplashScreenAfterMigration(
        SplashScreenAfterMigration instance) {
      SplashScreenAfterMigration_MembersInjector.injectPreferencesManager(instance, appComponentImpl.providePreferencesManagerProvider.get());
      return instance;
    }
  }

}

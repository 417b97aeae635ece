package ru.zenlalio.core.di;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.zenlalio.core.installer.di.InstallerComponent;
import ru.zenlalio.core.installer.di.InstallerModule;
import ru.zenlalio.core.manager.impl.SynchronizationProblemResolverManager;
import ru.zenlalio.core.manager.impl.SynchronizationProblemResolverManager_MembersInjector;
import ru.zenlalio.core.offer.di.OfferComponent;
import ru.zenlalio.core.repository.network.INetworkDataSource;
import ru.zenlalio.core.service.MainService;
import ru.zenlalio.core.service.MainService_MembersInjector;
import ru.zenlalio.core.service.sntp.SntpSensitiveChangesReceiver;
import ru.zenlalio.core.service.sntp.SntpSensitiveChangesReceiver_MembersInjector;
import ru.zenlalio.core.service.sntp.SntpSynchronizationService;
import ru.zenlalio.core.service.sntp.SntpSynchronizationService_MembersInjector;
import ru.zenlalio.core.service.sntp.SntpSynchronizer;
import ru.zenlalio.core.splash.di.LauncherComponent;
import ru.zenlalio.hardware.domain.usecase.IDeviceManager;
import ru.altevel.account.data.db.dao.SellPointDao;
import ru.altevel.account.di.AccountComponent;
import ru.altevel.account.di.AccountModule;
import ru.altevel.account.domain.usecase.RefreshTokenUseCase;
import ru.altevel.account.domain.usecase.SyncTariffsUseCase;
import ru.altevel.account.presentation.presenter.DrawerMenuPresenter;
import ru.altevel.account.presentation.ui.activity.BaseActivity;
import ru.altevel.account.presentation.ui.activity.BaseActivity_MembersInjector;
import ru.altevel.account.presentation.ui.fragment.DrawerMenuFragment;
import ru.altevel.account.presentation.ui.fragment.DrawerMenuFragment_MembersInjector;
import ru.altevel.analytics.domain.deviceinfo.KassaInfoManager;
import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.base.data.mqtt.MqttDispatcher;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.PreferencesManager;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.base.data.repository.INetConfigRepository;
import ru.altevel.base.domain.helpers.IFeatureHelper;
import ru.altevel.base.domain.permissions.PermissionsProvider;
import ru.altevel.base.domain.usecase.ISyncManager;
import ru.altevel.base.domain.usecase.ISynchronizationUseCase;
import ru.altevel.base.domain.usecase.Updater;
import ru.altevel.base.presentation.ui.activities.CoreActivity_MembersInjector;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.loyalty.data.db.dao.LoyaltyCardDao;
import ru.altevel.loyalty.data.db.dao.LoyaltyCardDiscountValueDao;
import ru.altevel.mainmenu.data.db.queries.MenuAndProductsQueries;
import ru.altevel.mainmenu.data.db.queries.ServiceQueries;
import ru.altevel.marketing.domain.usecase.GetBannerUseCase;
import ru.altevel.order.di.advance.AdvanceComponent;
import ru.altevel.order.di.advance.AdvanceModule;
import ru.altevel.order.presentation.payment.advance.presenter.AdvanceSumInputPresenter;
import ru.altevel.order.presentation.payment.advance.ui.fragment.AdvanceSumInputFragment;
import ru.altevel.order.presentation.payment.advance.ui.fragment.AdvanceSumInputFragment_MembersInjector;
import ru.altevel.payment.data.db.dao.PaymentScriptDao;

public final class DaggerAppComponent {

  /**
   * Root graph implementation. It holds one Provider per shared dependency, and the nested
   * component classes below read those fields through the reference they are given.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Child components receive this reference instead of copies of the providers, so they resolve
     * dependencies from this graph's fields.
     */
    private final AppComponentImpl appComponentImpl = this;

    private Provider<PermissionsProvider> providePermissionsProvider;

    private Provider<MenuAndProductsQueries> menuAndProductsQueriesProvider;

    private Provider<INetworkDataSource> networkDataSourceProvider;

    private Provider<QaslDatabase> provideQaslDatabaseHelperProvider;

    private Provider<ISyncManager> provideSyncManagerProvider;

    private Provider<IFeatureHelper> provideFeatureHelperProvider;

    private Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

    private Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider;

    private Provider<INetConfigRepository> provideNetConfigRepositoryProvider;

    private Provider<MqttDispatcher> mqttDispatcherProvider;

    private Provider<SntpSynchronizer> sntpSynchronizerProvider;

    private Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

    private Provider<IDeviceManager> provideDeviceManagerProvider;

    private Provider<PreferencesManager> providePreferencesManagerProvider;

    private Provider<ISynchronizationUseCase> synchronizationUseCaseCommonCaseProvider;

    private Provider<SyncTariffsUseCase> syncTariffsUseCaseProvider;

    private Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

    private Provider<KassaInfoManager> kassaInfoManagerProvider;

    private Provider<SyncPreferences> syncPreferencesProvider;

    @Override
    public InstallerComponent addInstallerComponent(InstallerModule installerModule) {
      // A null module fails here with NullPointerException, before any child component exists. The
      // launcher and offer children take no module and need no such check.
      Preconditions.checkNotNull(installerModule);
      return new InstallerComponentImpl(appComponentImpl, installerModule);
    }

    @Override
    public LauncherComponent addLauncherComponent() {
      return new LauncherComponentImpl(appComponentImpl);
    }

    @Override
    public OfferComponent addOfferComponent() {
      return new OfferComponentImpl(appComponentImpl);
    }

    /**
     * Only the synchronizer is set on the service. It is pulled from its provider each time a
     * service instance is injected.
     */
    private SntpSynchronizationService injectSntpSynchronizationService(
        SntpSynchronizationService instance) {
      SntpSynchronizationService_MembersInjector.injectMSntpSynchronizer(instance, sntpSynchronizerProvider.get());
      return instance;
    }

    /**
     * Fills every injected member of the service in one pass, taking each value from its provider
     * at the moment of injection. A provider that has not yet been assigned would fail here, so
     * this must run only after the graph's fields are set.
     */
    private MainService injectMainService(MainService instance) {
      MainService_MembersInjector.injectSynchronizationUseCase(instance, synchronizationUseCaseCommonCaseProvider.get());
      MainService_MembersInjector.injectDeviceManager(instance, provideDeviceManagerProvider.get());
      MainService_MembersInjector.injectPreferencesManager(instance, providePreferencesManagerProvider.get());
      MainService_MembersInjector.injectDeviceInfoPrefs(instance, deviceInfoPreferencesHelperProvider.get());
      MainService_MembersInjector.injectAccountInfoPrefs(instance, accountInfoPreferencesHelperProvider.get());
      MainService_MembersInjector.injectNetConfigRepository(instance, provideNetConfigRepositoryProvider.get());
      MainService_MembersInjector.injectNetworkRepository(instance, networkDataSourceProvider.get());
      MainService_MembersInjector.injectMqttDispatcher(instance, mqttDispatcherProvider.get());
      MainService_MembersInjector.injectPermissionsProvider(instance, providePermissionsProvider.get());
      MainService_MembersInjector.injectSyncManager(instance, provideSyncManagerProvider.get());
      MainService_MembersInjector.injectFeatureHelper(instance, provideFeatureHelperProvider.get());
      MainService_MembersInjector.injectSyncTariffsUseCase(instance, syncTariffsUseCaseProvider.get());
      MainService_MembersInjector.injectKassaInfoManager(instance, kassaInfoManagerProvider.get());
      MainService_MembersInjector.injectSyncPreferences(instance, syncPreferencesProvider.get());
      // This value comes from a method call on the component rather than from a provider field.
      MainService_MembersInjector.injectRootNetworkDataSource(instance, rootNetworkDataSource());
      MainService_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
      return instance;
    }

    /**
     * Sets only the three members listed. The resolver receives the same database and sell point
     * preference providers that the main service and the other components use.
     */
    private SynchronizationProblemResolverManager injectSynchronizationProblemResolverManager(
        SynchronizationProblemResolverManager instance) {
      SynchronizationProblemResolverManager_MembersInjector.injectMenuAndProductsQueries(instance, menuAndProductsQueriesProvider.get());
      SynchronizationProblemResolverManager_MembersInjector.injectQaslDatabase(instance, provideQaslDatabaseHelperProvider.get());
      SynchronizationProblemResolverManager_MembersInjector.injectSellPointPrefs(instance, sellPointPreferencesHelperProvider.get());
      return instance;
    }

    private SntpSensitiveChangesReceiver injectSntpSensitiveChangesReceiver(
        SntpSensitiveChangesReceiver instance) {
      SntpSensitiveChangesReceiver_MembersInjector.injectSntpSynchronizer(instance, sntpSynchronizerProvider.get());
      return instance;
    }

    /**
     * These instances have no members to set, so each of these calls does nothing and leaves the
     * argument unchanged.
     */
    @Override
    public void inject(SellPointDao sellPointDao) {
    }

    @Override
    public void inject(Updater updater) {
    }

    @Override
    public void inject(LoyaltyCardDao loyaltyCardDao) {
    }

    @Override
    public void inject(LoyaltyCardDiscountValueDao loyaltyCardDiscountValueDao) {
    }

    @Override
    public void inject(ServiceQueries serviceQueries) {
    }

    @Override
    public void inject(PaymentScriptDao paymentScriptDao) {
    }
  }

  private static final class AdvanceComponentImpl implements AdvanceComponent {
    private final AppComponentImpl appComponentImpl;

    private final AdvanceComponentImpl advanceComponentImpl = this;

    /**
     * Only the parent reference is kept; the module argument is not stored. Every dependency this
     * component hands out is taken from the parent's providers.
     */
    private AdvanceComponentImpl(AppComponentImpl appComponentImplParam,
        AdvanceModule advanceModuleParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    /**
     * A new presenter is built on every call, so each injected fragment gets its own instance. Its
     * order manager and database come from the parent's providers.
     */
    private AdvanceSumInputPresenter advanceSumInputPresenter() {
      return new AdvanceSumInputPresenter(appComponentImpl.provideOrderManagerProvider.get(), appComponentImpl.provideQaslDatabaseHelperProvider.get());
    }

    @Override
    public void inject(AdvanceSumInputFragment advanceSumInputFragment) {
      injectAdvanceSumInputFragment(advanceSumInputFragment);
    }

    /**
     * The base fragment's UI provider is set first, then the fragment's own presenter. This keeps
     * the superclass members ahead of the subclass members.
     */
    private AdvanceSumInputFragment injectAdvanceSumInputFragment(
        AdvanceSumInputFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      AdvanceSumInputFragment_MembersInjector.injectPresenter(instance, advanceSumInputPresenter());
      return instance;
    }
  }

  private static final class AccountComponentImpl implements AccountComponent {
    private final AppComponentImpl appComponentImpl;

    private final AccountComponentImpl accountComponentImpl = this;

    private AccountComponentImpl(AppComponentImpl appComponentImplParam,
        AccountModule accountModuleParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    /**
     * A new use case is built on every call. It is used only while building the drawer presenter
     * below.
     */
    private GetBannerUseCase getBannerUseCase() {
      return new GetBannerUseCase(appComponentImpl.remoteConfigProvider(), appComponentImpl.bannersPreferencesHelperProvider.get(), appComponentImpl.featureHelper());
    }

    /**
     * Each call creates a fresh presenter and a fresh banner use case. Two drawer fragments
     * therefore never share a presenter, although they do share whatever the parent providers
     * return.
     */
    private DrawerMenuPresenter drawerMenuPresenter() {
      return new DrawerMenuPresenter(appComponentImpl.provideCredentialsManagerProvider.get(), appComponentImpl.deviceInfoPreferencesHelperProvider.get(), appComponentImpl.subscriptionHelperProvider.get(), appComponentImpl.featureHelper(), appComponentImpl.buildInfoProvider.get(), appComponentImpl.tariffsPreferencesHelperProvider.get(), appComponentImpl.accountInfoPreferencesHelperProvider.get(), getBannerUseCase());
    }

    @Override
    public void inject(BaseActivity baseActivity) {
      injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(DrawerMenuFragment drawerMenuFragment) {
      injectDrawerMenuFragment(drawerMenuFragment);
    }

    /**
     * The core activity's UI provider is set before the members declared on the base activity. The
     * remaining values are read from the parent graph in the order listed, and the same instance
     * is returned.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      CoreActivity_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      BaseActivity_MembersInjector.injectPreferencesManager(instance, appComponentImpl.providePreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectAccountInfoPrefs(instance, appComponentImpl.accountInfoPreferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
      BaseActivity_MembersInjector.injectGlobalAlertSubscriptions(instance, appComponentImpl.globalAlertsSubscriptionsProvider.get());
      BaseActivity_MembersInjector.injectGlobalAlertUseCase(instance, appComponentImpl.globalAlertUseCaseProvider.get());
      BaseActivity_MembersInjector.injectUnauthorisedEventHandler(instance, appComponentImpl.unauthorisedEventHandlerProvider.get());
      BaseActivity_MembersInjector.injectNotificationEvents(instance, appComponentImpl.appNotificationEventsProvider.get());
      BaseActivity_MembersInjector.injectAppDialogHandler(instance, appComponentImpl.appDialogHandlerProvider.get());
      return instance;
    }

    private DrawerMenuFragment injectDrawerMenuFragment(DrawerMenuFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      DrawerMenuFragment_MembersInjector.injectPresenter(instance, drawerMenuPresenter());
      return instance;
    }
  }
}

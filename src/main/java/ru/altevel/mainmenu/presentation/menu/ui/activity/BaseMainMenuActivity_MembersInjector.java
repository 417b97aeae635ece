/*
 * Fills the injectable fields of an existing BaseMainMenuActivity from seventeen providers.
 * injectMembers() asks each provider once and writes the result into the activity in a fixed
 * order. The first value goes through CoreActivity_MembersInjector and the next eight through
 * BaseActivity_MembersInjector, covering fields that belong to those activity levels. The last
 * eight go through this class's own static setters, which assign the activity's fields directly.
 * Apart from the provider references, nothing is kept between calls.
 */
package ru.altevel.mainmenu.presentation.menu.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenlalio.qasl_reader_lib.IScannersManager;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.account.domain.UnauthorisedEventHandler;
import ru.altevel.account.presentation.ui.activity.BaseActivity_MembersInjector;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.PreferencesManager;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.domain.events.AppDialogHandler;
import ru.altevel.base.domain.events.AppNotificationEvents;
import ru.altevel.base.domain.usecase.IGlobalAlertSubscriptions;
import ru.altevel.base.domain.usecase.IGlobalAlertUseCase;
import ru.altevel.base.domain.usecase.IUsualTariffSubjectProvider;
import ru.altevel.base.domain.usecase.SingleAppMigrator;
import ru.altevel.base.domain.usecase.Updater;
import ru.altevel.base.presentation.ui.activities.CoreActivity_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.mainmenu.presentation.menu.presenter.MainMenuPresenter;
import ru.altevel.settings.data.SettingsRepository;

/**
 * A MembersInjector works on an activity the framework has already created, so it fills fields
 * rather than constructor arguments.
 */
public final class BaseMainMenuActivity_MembersInjector implements MembersInjector<BaseMainMenuActivity> {
  /**
   * Used only for the CoreActivity-level field, which is the first one injected.
   */
  private final Provider<IBaseUIProvider> uiProvider;

  /**
   * This provider and the seven fields below it feed the BaseActivity_MembersInjector setters.
   */
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<IGlobalAlertSubscriptions> globalAlertSubscriptionsProvider;

  private final Provider<IGlobalAlertUseCase> globalAlertUseCaseProvider;

  private final Provider<UnauthorisedEventHandler> unauthorisedEventHandlerProvider;

  private final Provider<AppNotificationEvents> notificationEventsProvider;

  private final Provider<AppDialogHandler> appDialogHandlerProvider;

  /**
   * First of the eight providers whose values are written by setters defined in this class.
   */
  private final Provider<IScannersManager> scannersManagerProvider;

  private final Provider<IUsualTariffSubjectProvider> usualTariffSubjectProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SingleAppMigrator> singleAppMigratorProvider;

  private final Provider<Updater> updaterProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPrefsProvider;

  /**
   * Read last in injectMembers(), so the presenter is requested only after every other provider
   * has already been asked.
   */
  private final Provider<MainMenuPresenter> mainMenuPresenterProvider;

  /**
   * Stores the references only; no provider is called until injectMembers() runs.
   */
  public BaseMainMenuActivity_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IGlobalAlertSubscriptions> globalAlertSubscriptionsProvider,
      Provider<IGlobalAlertUseCase> globalAlertUseCaseProvider,
      Provider<UnauthorisedEventHandler> unauthorisedEventHandlerProvider,
      Provider<AppNotificationEvents> notificationEventsProvider,
      Provider<AppDialogHandler> appDialogHandlerProvider,
      Provider<IScannersManager> scannersManagerProvider,
      Provider<IUsualTariffSubjectProvider> usualTariffSubjectProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SingleAppMigrator> singleAppMigratorProvider, Provider<Updater> updaterProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<MainMenuPresenter> mainMenuPresenterProvider) {
    this.uiProvider = uiProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.accountInfoPrefsProvider = accountInfoPrefsProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.globalAlertSubscriptionsProvider = globalAlertSubscriptionsProvider;
    this.globalAlertUseCaseProvider = globalAlertUseCaseProvider;
    this.unauthorisedEventHandlerProvider = unauthorisedEventHandlerProvider;
    this.notificationEventsProvider = notificationEventsProvider;
    this.appDialogHandlerProvider = appDialogHandlerProvider;
    this.scannersManagerProvider = scannersManagerProvider;
    this.usualTariffSubjectProvider = usualTariffSubjectProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.singleAppMigratorProvider = singleAppMigratorProvider;
    this.updaterProvider = updaterProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.sellPointPrefsProvider = sellPointPrefsProvider;
    this.mainMenuPresenterProvider = mainMenuPresenterProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers().
   */
  public static MembersInjector<BaseMainMenuActivity> create(
      Provider<IBaseUIProvider> uiProvider, Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IGlobalAlertSubscriptions> globalAlertSubscriptionsProvider,
      Provider<IGlobalAlertUseCase> globalAlertUseCaseProvider,
      Provider<UnauthorisedEventHandler> unauthorisedEventHandlerProvider,
      Provider<AppNotificationEvents> notificationEventsProvider,
      Provider<AppDialogHandler> appDialogHandlerProvider,
      Provider<IScannersManager> scannersManagerProvider,
      Provider<IUsualTariffSubjectProvider> usualTariffSubjectProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SingleAppMigrator> singleAppMigratorProvider, Provider<Updater> updaterProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<MainMenuPresenter> mainMenuPresenterProvider) {
    return new BaseMainMenuActivity_MembersInjector(uiProvider, preferencesManagerProvider, accountInfoPrefsProvider, buildInfoProvider, globalAlertSubscriptionsProvider, globalAlertUseCaseProvider, unauthorisedEventHandlerProvider, notificationEventsProvider, appDialogHandlerProvider, scannersManagerProvider, usualTariffSubjectProvider, settingsRepositoryProvider, singleAppMigratorProvider, updaterProvider, subscriptionHelperProvider, sellPointPrefsProvider, mainMenuPresenterProvider);
  }

  /**
   * Every call asks all seventeen providers again and overwrites the fields, so injecting the same
   * activity twice replaces its earlier values. A provider that throws stops the sequence and
   * leaves later fields unset.
   */
  @Override
  public void injectMembers(BaseMainMenuActivity instance) {
    // Fields from the outer activity levels are filled first (CoreActivity, then BaseActivity),
    // then this activity's own fields.
    CoreActivity_MembersInjector.injectUiProvider(instance, uiProvider.get());
    BaseActivity_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectAccountInfoPrefs(instance, accountInfoPrefsProvider.get());
    BaseActivity_MembersInjector.injectBuildInfoProvider(instance, buildInfoProvider.get());
    BaseActivity_MembersInjector.injectGlobalAlertSubscriptions(instance, globalAlertSubscriptionsProvider.get());
    BaseActivity_MembersInjector.injectGlobalAlertUseCase(instance, globalAlertUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUnauthorisedEventHandler(instance, unauthorisedEventHandlerProvider.get());
    BaseActivity_MembersInjector.injectNotificationEvents(instance, notificationEventsProvider.get());
    BaseActivity_MembersInjector.injectAppDialogHandler(instance, appDialogHandlerProvider.get());
    // From here on, the static setters of this class write the fields declared for
    // BaseMainMenuActivity.
    injectScannersManager(instance, scannersManagerProvider.get());
    injectUsualTariffSubjectProvider(instance, usualTariffSubjectProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectSingleAppMigrator(instance, singleAppMigratorProvider.get());
    injectUpdater(instance, updaterProvider.get());
    injectSubscriptionHelper(instance, subscriptionHelperProvider.get());
    injectSellPointPrefs(instance, sellPointPrefsProvider.get());
    injectMainMenuPresenter(instance, mainMenuPresenterProvider.get());
  }

  /**
   * The setters are public and static so a single field can be set on its own, the same way this
   * class uses the base-class injectors' setters above. Each one is a plain assignment, so the
   * target field must be visible from this package.
   */
  public static void injectScannersManager(BaseMainMenuActivity instance,
      IScannersManager scannersManager) {
    instance.scannersManager = scannersManager;
  }

  public static void injectUsualTariffSubjectProvider(BaseMainMenuActivity instance,
      IUsualTariffSubjectProvider usualTariffSubjectProvider) {
    instance.usualTariffSubjectProvider = usualTariffSubjectProvider;
  }

  public static void injectSettingsRepository(BaseMainMenuActivity instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectSingleAppMigrator(BaseMainMenuActivity instance,
      SingleAppMigrator singleAppMigrator) {
    instance.singleAppMigrator = singleAppMigrator;
  }

  /**
   * Overwrites any value the activity already held in updater, with no null check.
   */
  public static void injectUpdater(BaseMainMenuActivity instance, Updater updater) {
    instance.updater = updater;
  }

  public static void injectSubscriptionHelper(BaseMainMenuActivity instance,
      SubscriptionHelper subscriptionHelper) {
    instance.subscriptionHelper = subscriptionHelper;
  }

  public static void injectSellPointPrefs(BaseMainMenuActivity instance,
      SellPointPreferencesHelper sellPointPrefs) {
    instance.sellPointPrefs = sellPointPrefs;
  }

  /**
   * Assigns the presenter instance the provider returned; whether that instance is shared or new
   * depends on the provider, not on this setter.
   */
  public static void injectMainMenuPresenter(BaseMainMenuActivity instance,
      MainMenuPresenter mainMenuPresenter) {
    instance.mainMenuPresenter = mainMenuPresenter;
  }
}

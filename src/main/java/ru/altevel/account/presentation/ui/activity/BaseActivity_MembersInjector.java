/*
 * Fills the injectable fields of an existing BaseActivity instead of constructing one.
 * injectMembers() pulls one value from each of nine providers and writes it into the matching
 * field. The first field, the UI provider, belongs to the parent class and is set through
 * CoreActivity_MembersInjector. The other eight are set by this class's static inject methods,
 * each a plain field assignment, so those fields must be visible from this package. Code in the
 * activity that reads these fields relies on injectMembers() having run first.
 */
package ru.altevel.account.presentation.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.account.domain.UnauthorisedEventHandler;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.PreferencesManager;
import ru.altevel.base.domain.events.AppDialogHandler;
import ru.altevel.base.domain.events.AppNotificationEvents;
import ru.altevel.base.domain.usecase.IGlobalAlertSubscriptions;
import ru.altevel.base.domain.usecase.IGlobalAlertUseCase;
import ru.altevel.base.presentation.ui.activities.CoreActivity_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.base.providers.IBuildInfoProvider;

/**
 * Holds one provider per field. Values are fetched only inside injectMembers(), so each injection
 * can receive new objects from unscoped bindings.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<IGlobalAlertSubscriptions> globalAlertSubscriptionsProvider;

  private final Provider<IGlobalAlertUseCase> globalAlertUseCaseProvider;

  private final Provider<UnauthorisedEventHandler> unauthorisedEventHandlerProvider;

  private final Provider<AppNotificationEvents> notificationEventsProvider;

  private final Provider<AppDialogHandler> appDialogHandlerProvider;

  /**
   * Stores the nine providers unchanged; the parameter order matches create() and the field order
   * used in injectMembers().
   */
  public BaseActivity_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IGlobalAlertSubscriptions> globalAlertSubscriptionsProvider,
      Provider<IGlobalAlertUseCase> globalAlertUseCaseProvider,
      Provider<UnauthorisedEventHandler> unauthorisedEventHandlerProvider,
      Provider<AppNotificationEvents> notificationEventsProvider,
      Provider<AppDialogHandler> appDialogHandlerProvider) {
    this.uiProvider = uiProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.accountInfoPrefsProvider = accountInfoPrefsProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.globalAlertSubscriptionsProvider = globalAlertSubscriptionsProvider;
    this.globalAlertUseCaseProvider = globalAlertUseCaseProvider;
    this.unauthorisedEventHandlerProvider = unauthorisedEventHandlerProvider;
    this.notificationEventsProvider = notificationEventsProvider;
    this.appDialogHandlerProvider = appDialogHandlerProvider;
  }

  /**
   * Returns a fresh injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers().
   */
  public static MembersInjector<BaseActivity> create(Provider<IBaseUIProvider> uiProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IGlobalAlertSubscriptions> globalAlertSubscriptionsProvider,
      Provider<IGlobalAlertUseCase> globalAlertUseCaseProvider,
      Provider<UnauthorisedEventHandler> unauthorisedEventHandlerProvider,
      Provider<AppNotificationEvents> notificationEventsProvider,
      Provider<AppDialogHandler> appDialogHandlerProvider) {
    return new BaseActivity_MembersInjector(uiProvider, preferencesManagerProvider, accountInfoPrefsProvider, buildInfoProvider, globalAlertSubscriptionsProvider, globalAlertUseCaseProvider, unauthorisedEventHandlerProvider, notificationEventsProvider, appDialogHandlerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The superclass field is set through CoreActivity_MembersInjector's static helper rather than
    // here, so changes to that field's name or type are handled on that side.
    CoreActivity_MembersInjector.injectUiProvider(instance, uiProvider.get());
    // The remaining eight assignments do not depend on each other. Their order only decides which
    // provider is called first, and which fields stay unset if a provider throws partway through.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectAccountInfoPrefs(instance, accountInfoPrefsProvider.get());
    injectBuildInfoProvider(instance, buildInfoProvider.get());
    injectGlobalAlertSubscriptions(instance, globalAlertSubscriptionsProvider.get());
    injectGlobalAlertUseCase(instance, globalAlertUseCaseProvider.get());
    injectUnauthorisedEventHandler(instance, unauthorisedEventHandlerProvider.get());
    injectNotificationEvents(instance, notificationEventsProvider.get());
    injectAppDialogHandler(instance, appDialogHandlerProvider.get());
  }

  /**
   * Each static inject method is one direct field write with no null check. It can be called alone
   * to set or replace a single dependency on an existing activity.
   */
  public static void injectPreferencesManager(BaseActivity instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectAccountInfoPrefs(BaseActivity instance,
      AccountInfoPreferencesHelper accountInfoPrefs) {
    instance.accountInfoPrefs = accountInfoPrefs;
  }

  public static void injectBuildInfoProvider(BaseActivity instance,
      IBuildInfoProvider buildInfoProvider) {
    instance.buildInfoProvider = buildInfoProvider;
  }

  public static void injectGlobalAlertSubscriptions(BaseActivity instance,
      IGlobalAlertSubscriptions globalAlertSubscriptions) {
    instance.globalAlertSubscriptions = globalAlertSubscriptions;
  }

  public static void injectGlobalAlertUseCase(BaseActivity instance,
      IGlobalAlertUseCase globalAlertUseCase) {
    instance.globalAlertUseCase = globalAlertUseCase;
  }

  public static void injectUnauthorisedEventHandler(BaseActivity instance,
      UnauthorisedEventHandler unauthorisedEventHandler) {
    instance.unauthorisedEventHandler = unauthorisedEventHandler;
  }

  public static void injectNotificationEvents(BaseActivity instance,
      AppNotificationEvents notificationEvents) {
    instance.notificationEvents = notificationEvents;
  }

  public static void injectAppDialogHandler(BaseActivity instance,
      AppDialogHandler appDialogHandler) {
    // Last field written. Because it is a plain assignment, calling this again later overwrites
    // the handler the activity already holds.
    instance.appDialogHandler = appDialogHandler;
  }
}

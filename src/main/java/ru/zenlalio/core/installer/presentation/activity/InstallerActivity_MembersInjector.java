/*
 * Fills the injectable fields of an InstallerActivity that already exists, using ten providers.
 * injectMembers resolves each provider once per call and writes the values in a fixed order. The
 * UI provider goes first, through CoreActivity's injector. Eight values follow through
 * BaseActivity's injector. The activity's own presenter comes last. This class assigns only the
 * presenter itself, so the rules for the other fields live in those two injectors.
 */
package ru.zenlalio.core.installer.presentation.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenlalio.core.installer.presentation.presenter.InstallerPresenter;
import ru.altevel.account.domain.UnauthorisedEventHandler;
import ru.altevel.account.presentation.ui.activity.BaseActivity_MembersInjector;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.PreferencesManager;
import ru.altevel.base.domain.events.AppDialogHandler;
import ru.altevel.base.domain.events.AppNotificationEvents;
import ru.altevel.base.domain.usecase.IGlobalAlertSubscriptions;
import ru.altevel.base.domain.usecase.IGlobalAlertUseCase;
import ru.altevel.base.presentation.ui.activities.CoreActivity_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.base.providers.IBuildInfoProvider;

public final class InstallerActivity_MembersInjector implements MembersInjector<InstallerActivity> {
  /**
   * This is the only provider routed through CoreActivity's injector; the next eight go through
   * BaseActivity's.
   */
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
   * This is the only provider whose value this class assigns directly, through injectPresenter.
   */
  private final Provider<InstallerPresenter> presenterProvider;

  /**
   * Providers are only stored here; nothing is resolved until injectMembers runs.
   */
  public InstallerActivity_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IGlobalAlertSubscriptions> globalAlertSubscriptionsProvider,
      Provider<IGlobalAlertUseCase> globalAlertUseCaseProvider,
      Provider<UnauthorisedEventHandler> unauthorisedEventHandlerProvider,
      Provider<AppNotificationEvents> notificationEventsProvider,
      Provider<AppDialogHandler> appDialogHandlerProvider,
      Provider<InstallerPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.accountInfoPrefsProvider = accountInfoPrefsProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.globalAlertSubscriptionsProvider = globalAlertSubscriptionsProvider;
    this.globalAlertUseCaseProvider = globalAlertUseCaseProvider;
    this.unauthorisedEventHandlerProvider = unauthorisedEventHandlerProvider;
    this.notificationEventsProvider = notificationEventsProvider;
    this.appDialogHandlerProvider = appDialogHandlerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns the object typed as MembersInjector so callers depend only on the interface. Arguments
   * keep the constructor's order, and since every provider has a distinct type parameter, a
   * misordered call fails to compile.
   */
  public static MembersInjector<InstallerActivity> create(
      Provider<IBaseUIProvider> uiProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IGlobalAlertSubscriptions> globalAlertSubscriptionsProvider,
      Provider<IGlobalAlertUseCase> globalAlertUseCaseProvider,
      Provider<UnauthorisedEventHandler> unauthorisedEventHandlerProvider,
      Provider<AppNotificationEvents> notificationEventsProvider,
      Provider<AppDialogHandler> appDialogHandlerProvider,
      Provider<InstallerPresenter> presenterProvider) {
    return new InstallerActivity_MembersInjector(uiProvider, preferencesManagerProvider, accountInfoPrefsProvider, buildInfoProvider, globalAlertSubscriptionsProvider, globalAlertUseCaseProvider, unauthorisedEventHandlerProvider, notificationEventsProvider, appDialogHandlerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(InstallerActivity instance) {
    CoreActivity_MembersInjector.injectUiProvider(instance, uiProvider.get());
    BaseActivity_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectAccountInfoPrefs(instance, accountInfoPrefsProvider.get());
    BaseActivity_MembersInjector.injectBuildInfoProvider(instance, buildInfoProvider.get());
    BaseActivity_MembersInjector.injectGlobalAlertSubscriptions(instance, globalAlertSubscriptionsProvider.get());
    BaseActivity_MembersInjector.injectGlobalAlertUseCase(instance, globalAlertUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUnauthorisedEventHandler(instance, unauthorisedEventHandlerProvider.get());
    BaseActivity_MembersInjector.injectNotificationEvents(instance, notificationEventsProvider.get());
    BaseActivity_MembersInjector.injectAppDialogHandler(instance, appDialogHandlerProvider.get());
    InstallerActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A direct field write, so presenter must be visible from this package rather than private. It
   * is static so a single field can be set without building the whole injector.
   */
  public static void injectPresenter(InstallerActivity instance, InstallerPresenter presenter) {
    instance.presenter = presenter;
  }
}

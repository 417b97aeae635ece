/*
 * Fills the injected fields of an already created BoardsActivity for Dagger instead of
 * constructing it. It keeps ten providers: nine feed fields set through the static helpers of
 * CoreActivity_MembersInjector and BaseActivity_MembersInjector, and one feeds the activity's
 * presenter. injectMembers resolves each provider once and writes the inherited fields before the
 * presenter. create and the constructor only store providers, so no dependency is resolved until
 * injectMembers runs.
 */
package ru.altevel.tables.presentation.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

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
import ru.altevel.tables.presentation.presenter.BoardsActivityPresenter;

public final class BoardsActivity_MembersInjector implements MembersInjector<BoardsActivity> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<IGlobalAlertSubscriptions> globalAlertSubscriptionsProvider;

  private final Provider<IGlobalAlertUseCase> globalAlertUseCaseProvider;

  private final Provider<UnauthorisedEventHandler> unauthorisedEventHandlerProvider;

  private final Provider<AppNotificationEvents> notificationEventsProvider;

  private final Provider<AppDialogHandler> appDialogHandlerProvider;

  private final Provider<BoardsActivityPresenter> presenterProvider;

  public BoardsActivity_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IGlobalAlertSubscriptions> globalAlertSubscriptionsProvider,
      Provider<IGlobalAlertUseCase> globalAlertUseCaseProvider,
      Provider<UnauthorisedEventHandler> unauthorisedEventHandlerProvider,
      Provider<AppNotificationEvents> notificationEventsProvider,
      Provider<AppDialogHandler> appDialogHandlerProvider,
      Provider<BoardsActivityPresenter> presenterProvider) {
    // Storing the providers without calling them keeps construction cheap and defers any failure
    // in resolving a dependency until injectMembers.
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
   * Returns the injector typed as MembersInjector<BoardsActivity>, so callers depend only on
   * injectMembers and not on this class.
   */
  public static MembersInjector<BoardsActivity> create(
      Provider<IBaseUIProvider> uiProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IGlobalAlertSubscriptions> globalAlertSubscriptionsProvider,
      Provider<IGlobalAlertUseCase> globalAlertUseCaseProvider,
      Provider<UnauthorisedEventHandler> unauthorisedEventHandlerProvider,
      Provider<AppNotificationEvents> notificationEventsProvider,
      Provider<AppDialogHandler> appDialogHandlerProvider,
      Provider<BoardsActivityPresenter> presenterProvider) {
    return new BoardsActivity_MembersInjector(uiProvider, preferencesManagerProvider, accountInfoPrefsProvider, buildInfoProvider, globalAlertSubscriptionsProvider, globalAlertUseCaseProvider, unauthorisedEventHandlerProvider, notificationEventsProvider, appDialogHandlerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BoardsActivity instance) {
    // The UI provider field is set through CoreActivity_MembersInjector, and the next eight go
    // through BaseActivity_MembersInjector. Each provider's get is called exactly once per
    // injectMembers call, so injecting the same activity twice asks every provider again.
    CoreActivity_MembersInjector.injectUiProvider(instance, uiProvider.get());
    BaseActivity_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectAccountInfoPrefs(instance, accountInfoPrefsProvider.get());
    BaseActivity_MembersInjector.injectBuildInfoProvider(instance, buildInfoProvider.get());
    BaseActivity_MembersInjector.injectGlobalAlertSubscriptions(instance, globalAlertSubscriptionsProvider.get());
    BaseActivity_MembersInjector.injectGlobalAlertUseCase(instance, globalAlertUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUnauthorisedEventHandler(instance, unauthorisedEventHandlerProvider.get());
    BaseActivity_MembersInjector.injectNotificationEvents(instance, notificationEventsProvider.get());
    BaseActivity_MembersInjector.injectAppDialogHandler(instance, appDialogHandlerProvider.get());
    // The presenter is requested only after all nine inherited fields are written. If
    // presenterProvider throws, those fields stay set and the presenter field keeps its previous
    // value.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so presenter in BoardsActivity cannot
   * be private. The static form also lets other code put a presenter into an activity without
   * building the whole injector.
   */
  public static void injectPresenter(BoardsActivity instance, BoardsActivityPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Fills the injected fields of an OfferActivity that already exists. The constructor, or the
 * static create method, stores ten providers, and nothing is resolved until injectMembers runs.
 * Each injectMembers call asks every provider for a value once. The first value goes through
 * CoreActivity_MembersInjector, the next eight through BaseActivity_MembersInjector, and the
 * presenter is written last by injectPresenter. Because providers are queried at injection time,
 * injecting two activities gives each one whatever its providers return then, which is fresh
 * objects unless a provider is scoped.
 */
package ru.zenlalio.core.offer.presentation.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenlalio.core.offer.presentation.presenter.OfferPresenter;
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

/**
 * Holds no state beyond the providers, so one injector can be reused for any number of
 * OfferActivity instances.
 */
public final class OfferActivity_MembersInjector implements MembersInjector<OfferActivity> {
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
   * This is the only provider whose value lands in a field declared on OfferActivity itself; the
   * other nine feed setters owned by the activity's base classes.
   */
  private final Provider<OfferPresenter> presenterProvider;

  public OfferActivity_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IGlobalAlertSubscriptions> globalAlertSubscriptionsProvider,
      Provider<IGlobalAlertUseCase> globalAlertUseCaseProvider,
      Provider<UnauthorisedEventHandler> unauthorisedEventHandlerProvider,
      Provider<AppNotificationEvents> notificationEventsProvider,
      Provider<AppDialogHandler> appDialogHandlerProvider,
      Provider<OfferPresenter> presenterProvider) {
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
   * Does the same as calling the constructor, with the ten providers passed through in the same
   * order.
   */
  public static MembersInjector<OfferActivity> create(Provider<IBaseUIProvider> uiProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IGlobalAlertSubscriptions> globalAlertSubscriptionsProvider,
      Provider<IGlobalAlertUseCase> globalAlertUseCaseProvider,
      Provider<UnauthorisedEventHandler> unauthorisedEventHandlerProvider,
      Provider<AppNotificationEvents> notificationEventsProvider,
      Provider<AppDialogHandler> appDialogHandlerProvider,
      Provider<OfferPresenter> presenterProvider) {
    return new OfferActivity_MembersInjector(uiProvider, preferencesManagerProvider, accountInfoPrefsProvider, buildInfoProvider, globalAlertSubscriptionsProvider, globalAlertUseCaseProvider, unauthorisedEventHandlerProvider, notificationEventsProvider, appDialogHandlerProvider, presenterProvider);
  }

  /**
   * Calls each provider's get here rather than at construction, so a failing provider surfaces
   * when the activity is injected, and an earlier setter may already have run by then.
   */
  @Override
  public void injectMembers(OfferActivity instance) {
    // The core-level UI provider is set first, then the eight BaseActivity members, so base class
    // state is filled before the subclass's own presenter.
    CoreActivity_MembersInjector.injectUiProvider(instance, uiProvider.get());
    BaseActivity_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectAccountInfoPrefs(instance, accountInfoPrefsProvider.get());
    BaseActivity_MembersInjector.injectBuildInfoProvider(instance, buildInfoProvider.get());
    BaseActivity_MembersInjector.injectGlobalAlertSubscriptions(instance, globalAlertSubscriptionsProvider.get());
    BaseActivity_MembersInjector.injectGlobalAlertUseCase(instance, globalAlertUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUnauthorisedEventHandler(instance, unauthorisedEventHandlerProvider.get());
    BaseActivity_MembersInjector.injectNotificationEvents(instance, notificationEventsProvider.get());
    BaseActivity_MembersInjector.injectAppDialogHandler(instance, appDialogHandlerProvider.get());
    // The presenter is assigned only after every inherited member has been set.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Public and static so a presenter obtained elsewhere can be put in without a provider; it
   * writes the field directly, so OfferActivity.presenter must stay visible to this package.
   */
  public static void injectPresenter(OfferActivity instance, OfferPresenter presenter) {
    instance.presenter = presenter;
  }
}

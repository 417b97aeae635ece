/*
 * Builds DrawerMenuPresenter objects for Dagger from eight dependency providers. create() wraps
 * the providers in a new factory, and each get() call pulls one value from every provider and
 * passes them to newInstance(), which calls the presenter constructor. The factory keeps no state
 * beyond the providers. Whether repeated get() calls share dependencies therefore depends only on
 * how each provider is scoped. newInstance() can also be called directly with ready-made objects,
 * bypassing the providers.
 */
package ru.altevel.account.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.data.prefs.TariffsPreferencesHelper;
import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.domain.helpers.FeatureHelper;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.marketing.domain.usecase.GetBannerUseCase;

public final class DrawerMenuPresenter_Factory implements Factory<DrawerMenuPresenter> {
  /**
   * The providers are held rather than their values, so each dependency is resolved only when
   * get() runs, not when the factory is built.
   */
  private final Provider<ICredentialsManager> credentialsManagerProvider;

  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<FeatureHelper> featureHelperProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<TariffsPreferencesHelper> tariffsPreferencesProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

  private final Provider<GetBannerUseCase> getBannerUseCaseProvider;

  /**
   * Stores the eight providers as given, with no null checks, so a missing provider only shows up
   * later when get() calls it.
   */
  public DrawerMenuPresenter_Factory(Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<FeatureHelper> featureHelperProvider, Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<TariffsPreferencesHelper> tariffsPreferencesProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<GetBannerUseCase> getBannerUseCaseProvider) {
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.deviceInfoPrefsProvider = deviceInfoPrefsProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.featureHelperProvider = featureHelperProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.tariffsPreferencesProvider = tariffsPreferencesProvider;
    this.accountInfoPreferencesHelperProvider = accountInfoPreferencesHelperProvider;
    this.getBannerUseCaseProvider = getBannerUseCaseProvider;
  }

  @Override
  public DrawerMenuPresenter get() {
    // Each provider is asked once per call, in the same order as the presenter constructor's
    // parameters. A new presenter is returned every time, and a provider with an unscoped binding
    // hands it fresh helpers as well.
    return newInstance(credentialsManagerProvider.get(), deviceInfoPrefsProvider.get(), subscriptionHelperProvider.get(), featureHelperProvider.get(), buildInfoProvider.get(), tariffsPreferencesProvider.get(), accountInfoPreferencesHelperProvider.get(), getBannerUseCaseProvider.get());
  }

  /**
   * Returns a new factory on every call; nothing is cached here, so callers that need one shared
   * factory must keep the returned object.
   */
  public static DrawerMenuPresenter_Factory create(
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<FeatureHelper> featureHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<TariffsPreferencesHelper> tariffsPreferencesProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<GetBannerUseCase> getBannerUseCaseProvider) {
    return new DrawerMenuPresenter_Factory(credentialsManagerProvider, deviceInfoPrefsProvider, subscriptionHelperProvider, featureHelperProvider, buildInfoProvider, tariffsPreferencesProvider, accountInfoPreferencesHelperProvider, getBannerUseCaseProvider);
  }

  /**
   * Passes the eight objects straight to the DrawerMenuPresenter constructor in the same order, so
   * any change to that constructor's parameters must be matched here and in get().
   */
  public static DrawerMenuPresenter newInstance(ICredentialsManager credentialsManager,
      DeviceInfoPreferencesHelper deviceInfoPrefsHelper, SubscriptionHelper subscriptionHelper,
      FeatureHelper featureHelper, IBuildInfoProvider buildInfoProvider,
      TariffsPreferencesHelper tariffsPreferencesHelper,
      AccountInfoPreferencesHelper accountInfoPreferencesHelper, GetBannerUseCase getBannerUseCase) {
    return new DrawerMenuPresenter(credentialsManager, deviceInfoPrefsHelper, subscriptionHelper, featureHelper, buildInfoProvider, tariffsPreferencesHelper, accountInfoPreferencesHelper, getBannerUseCase);
  }
}

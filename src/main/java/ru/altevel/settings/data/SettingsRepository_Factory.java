/*
 * Supplies SettingsRepository objects by resolving seven collaborators through providers held in
 * final fields: the network client, the preference helpers, the configuration and subscription
 * helpers, build info and feature checks. create only stores the providers. get resolves each of
 * them in constructor argument order and hands them to newInstance, which calls the
 * SettingsRepository constructor directly. The factory caches no repository, so every get call
 * builds a new one.
 */
package ru.altevel.settings.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.domain.helpers.IFeatureHelper;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.settings.data.prefs.SettingsPreferencesHelper;
import ru.altevel.settings.data.utils.ConfigurationManager;

public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider;

  private final Provider<SettingsPreferencesHelper> settingsPreferencesHelperProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<IFeatureHelper> featureHelperProvider;

  public SettingsRepository_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<SettingsPreferencesHelper> settingsPreferencesHelperProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IFeatureHelper> featureHelperProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.accountInfoPrefsProvider = accountInfoPrefsProvider;
    this.settingsPreferencesHelperProvider = settingsPreferencesHelperProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.featureHelperProvider = featureHelperProvider;
  }

  @Override
  public SettingsRepository get() {
    // Providers are resolved left to right in the same order as the constructor parameters; if one
    // throws, the call ends before the repository is built and the providers after it are not
    // asked.
    return newInstance(sigmaRetrofitProvider.get(), accountInfoPrefsProvider.get(), settingsPreferencesHelperProvider.get(), configurationManagerProvider.get(), subscriptionHelperProvider.get(), buildInfoProvider.get(), featureHelperProvider.get());
  }

  /**
   * Static entry point that only captures the seven providers and performs no lookup, so a
   * provider that fails only surfaces when get is called.
   */
  public static SettingsRepository_Factory create(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<SettingsPreferencesHelper> settingsPreferencesHelperProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IFeatureHelper> featureHelperProvider) {
    return new SettingsRepository_Factory(sigmaRetrofitProvider, accountInfoPrefsProvider, settingsPreferencesHelperProvider, configurationManagerProvider, subscriptionHelperProvider, buildInfoProvider, featureHelperProvider);
  }

  /**
   * Skips the providers entirely, so callers that already hold all seven collaborators, such as
   * tests, can build a repository with the same wiring get uses.
   */
  public static SettingsRepository newInstance(SigmaRetrofit sigmaRetrofit,
      AccountInfoPreferencesHelper accountInfoPrefs,
      SettingsPreferencesHelper settingsPreferencesHelper,
      ConfigurationManager configurationManager, SubscriptionHelper subscriptionHelper,
      IBuildInfoProvider buildInfoProvider, IFeatureHelper featureHelper) {
    return new SettingsRepository(sigmaRetrofit, accountInfoPrefs, settingsPreferencesHelper, configurationManager, subscriptionHelper, buildInfoProvider, featureHelper);
  }
}

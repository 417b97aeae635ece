/*
 * Dagger factory that builds SettingsModule from three dependencies. get() takes a SigmaRetrofit,
 * a MigrationPreferencesHelper and a SettingsPreferencesHelper from their providers and passes
 * them to newInstance, which calls the constructor directly. create is a static wrapper around the
 * constructor.
 */
package ru.altevel.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.MigrationPreferencesHelper;
import ru.altevel.settings.data.prefs.SettingsPreferencesHelper;

public final class SettingsModule_Factory implements Factory<SettingsModule> {
  /**
   * Providers are stored rather than resolved values, so nothing is resolved until get() runs.
   */
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider;

  private final Provider<SettingsPreferencesHelper> settingsPreferencesHelperProvider;

  public SettingsModule_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider,
      Provider<SettingsPreferencesHelper> settingsPreferencesHelperProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.migrationPreferencesHelperProvider = migrationPreferencesHelperProvider;
    this.settingsPreferencesHelperProvider = settingsPreferencesHelperProvider;
  }

  @Override
  public SettingsModule get() {
    // The providers are asked in argument order on every call, so each get() yields a new
    // SettingsModule; if any provider throws, no module is built.
    return newInstance(sigmaRetrofitProvider.get(), migrationPreferencesHelperProvider.get(), settingsPreferencesHelperProvider.get());
  }

  public static SettingsModule_Factory create(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider,
      Provider<SettingsPreferencesHelper> settingsPreferencesHelperProvider) {
    return new SettingsModule_Factory(sigmaRetrofitProvider, migrationPreferencesHelperProvider, settingsPreferencesHelperProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the three objects.
   */
  public static SettingsModule newInstance(SigmaRetrofit sigmaRetrofit,
      MigrationPreferencesHelper migrationPreferencesHelper,
      SettingsPreferencesHelper settingsPreferencesHelper) {
    return new SettingsModule(sigmaRetrofit, migrationPreferencesHelper, settingsPreferencesHelper);
  }
}

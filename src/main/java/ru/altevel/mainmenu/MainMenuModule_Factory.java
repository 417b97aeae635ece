/*
 * Supplies MainMenuModule objects through Dagger's Factory interface: get() reads a SigmaRetrofit
 * and a MigrationPreferencesHelper from the stored providers and passes them to newInstance, which
 * always constructs a new module. The factory itself holds no other state, so every get() returns
 * a fresh module built from whatever the providers currently return.
 */
package ru.altevel.mainmenu;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.MigrationPreferencesHelper;

public final class MainMenuModule_Factory implements Factory<MainMenuModule> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider;

  public MainMenuModule_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.migrationPreferencesHelperProvider = migrationPreferencesHelperProvider;
  }

  @Override
  public MainMenuModule get() {
    // The Retrofit provider is asked first; if it throws, the preferences provider is not asked
    // and no module is created.
    return newInstance(sigmaRetrofitProvider.get(), migrationPreferencesHelperProvider.get());
  }

  public static MainMenuModule_Factory create(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    // Nothing is requested from either provider here; work is deferred to get().
    return new MainMenuModule_Factory(sigmaRetrofitProvider, migrationPreferencesHelperProvider);
  }

  public static MainMenuModule newInstance(SigmaRetrofit sigmaRetrofit,
      MigrationPreferencesHelper migrationPreferencesHelper) {
    return new MainMenuModule(sigmaRetrofit, migrationPreferencesHelper);
  }
}

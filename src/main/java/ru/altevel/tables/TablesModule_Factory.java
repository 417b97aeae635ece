/*
 * Dagger factory that constructs a TablesModule from a SigmaRetrofit and a
 * MigrationPreferencesHelper. The two providers are stored by create and read only when get()
 * runs. Each get() produces a new TablesModule, because newInstance calls the constructor
 * directly.
 */
package ru.altevel.tables;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.MigrationPreferencesHelper;

public final class TablesModule_Factory implements Factory<TablesModule> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider;

  public TablesModule_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.migrationPreferencesHelperProvider = migrationPreferencesHelperProvider;
  }

  @Override
  public TablesModule get() {
    // Both dependencies are fetched at call time, network client first and migration preferences
    // second.
    return newInstance(sigmaRetrofitProvider.get(), migrationPreferencesHelperProvider.get());
  }

  public static TablesModule_Factory create(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    return new TablesModule_Factory(sigmaRetrofitProvider, migrationPreferencesHelperProvider);
  }

  /**
   * Constructs the module from ready instances without using providers.
   */
  public static TablesModule newInstance(SigmaRetrofit sigmaRetrofit,
      MigrationPreferencesHelper migrationPreferencesHelper) {
    return new TablesModule(sigmaRetrofit, migrationPreferencesHelper);
  }
}

/*
 * Supplies OperationsModule instances for dependency injection. The factory keeps two providers,
 * and each get() call takes a SigmaRetrofit and a MigrationPreferencesHelper from them and hands
 * both to the static newInstance, which calls the module constructor. create is the static way to
 * build the factory, and newInstance lets callers build a module from ready values without any
 * providers.
 */
package ru.zenlalio.operations;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.MigrationPreferencesHelper;

public final class OperationsModule_Factory implements Factory<OperationsModule> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider;

  public OperationsModule_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.migrationPreferencesHelperProvider = migrationPreferencesHelperProvider;
  }

  @Override
  public OperationsModule get() {
    // Providers are read here and not at construction, so each call builds a new module from
    // whatever the providers return at that moment.
    return newInstance(sigmaRetrofitProvider.get(), migrationPreferencesHelperProvider.get());
  }

  public static OperationsModule_Factory create(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    return new OperationsModule_Factory(sigmaRetrofitProvider, migrationPreferencesHelperProvider);
  }

  public static OperationsModule newInstance(SigmaRetrofit sigmaRetrofit,
      MigrationPreferencesHelper migrationPreferencesHelper) {
    return new OperationsModule(sigmaRetrofit, migrationPreferencesHelper);
  }
}

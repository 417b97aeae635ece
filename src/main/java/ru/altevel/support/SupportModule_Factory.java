/*
 * Builds SupportModule instances from a SigmaRetrofit provider and a MigrationPreferencesHelper
 * provider. get resolves both providers and passes their values to newInstance, which calls the
 * SupportModule constructor with them in that order. create is a static shorthand for the
 * constructor.
 */
package ru.altevel.support;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.MigrationPreferencesHelper;

public final class SupportModule_Factory implements Factory<SupportModule> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider;

  public SupportModule_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.migrationPreferencesHelperProvider = migrationPreferencesHelperProvider;
  }

  @Override
  public SupportModule get() {
    // Nothing is cached: each get call resolves both providers again and constructs a separate
    // SupportModule.
    return newInstance(sigmaRetrofitProvider.get(), migrationPreferencesHelperProvider.get());
  }

  public static SupportModule_Factory create(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    return new SupportModule_Factory(sigmaRetrofitProvider, migrationPreferencesHelperProvider);
  }

  /**
   * Usable on its own when both dependencies are already in hand, with no factory needed.
   */
  public static SupportModule newInstance(SigmaRetrofit sigmaRetrofit,
      MigrationPreferencesHelper migrationPreferencesHelper) {
    return new SupportModule(sigmaRetrofit, migrationPreferencesHelper);
  }
}

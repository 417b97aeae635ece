/*
 * Builds AuthModule instances from a SigmaRetrofit and a MigrationPreferencesHelper supplied by
 * providers. create wraps the providers, get resolves them, and newInstance does the actual
 * construction. This means callers holding ready objects can skip the providers entirely.
 */
package ru.altevel.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.MigrationPreferencesHelper;

public final class AuthModule_Factory implements Factory<AuthModule> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider;

  public AuthModule_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.migrationPreferencesHelperProvider = migrationPreferencesHelperProvider;
  }

  @Override
  public AuthModule get() {
    // Every get call constructs a new AuthModule from whatever the two providers return right
    // then. The factory itself keeps no instance.
    return newInstance(sigmaRetrofitProvider.get(), migrationPreferencesHelperProvider.get());
  }

  public static AuthModule_Factory create(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    return new AuthModule_Factory(sigmaRetrofitProvider, migrationPreferencesHelperProvider);
  }

  /**
   * Requires the AuthModule constructor to be accessible from this package. The arguments are
   * passed through unchecked, so any null reaches the constructor as is.
   */
  public static AuthModule newInstance(SigmaRetrofit sigmaRetrofit,
      MigrationPreferencesHelper migrationPreferencesHelper) {
    return new AuthModule(sigmaRetrofit, migrationPreferencesHelper);
  }
}

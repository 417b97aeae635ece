/*
 * Assembles a RegistrationRepository for Dagger from three dependencies: a
 * SharedPreferencesProvider, a RegistrationNetworkDataSource and an AuthDbDataSource. The factory
 * stores one Dagger provider for each. get() resolves all three and forwards them to newInstance,
 * which is the single place the constructor is called, so create(), the public constructor and
 * direct newInstance calls all build the repository in the same way.
 */
package ru.altevel.auth.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.auth.data.db.datasource.AuthDbDataSource;
import ru.altevel.auth.data.network.datasource.RegistrationNetworkDataSource;
import ru.altevel.base.data.prefs.SharedPreferencesProvider;

public final class RegistrationRepository_Factory implements Factory<RegistrationRepository> {
  /**
   * This is a Dagger Provider of a SharedPreferencesProvider. get() unwraps it once, so the
   * repository receives the SharedPreferencesProvider itself and not this field.
   */
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<RegistrationNetworkDataSource> registrationNetworkDataSourceProvider;

  private final Provider<AuthDbDataSource> authDbDataSourceProvider;

  public RegistrationRepository_Factory(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<RegistrationNetworkDataSource> registrationNetworkDataSourceProvider,
      Provider<AuthDbDataSource> authDbDataSourceProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.registrationNetworkDataSourceProvider = registrationNetworkDataSourceProvider;
    this.authDbDataSourceProvider = authDbDataSourceProvider;
  }

  @Override
  public RegistrationRepository get() {
    // The providers are resolved in constructor order. If one throws, the later ones are never
    // asked and no repository is built. Each successful call returns a new repository.
    return newInstance(sharedPreferencesProvider.get(), registrationNetworkDataSourceProvider.get(), authDbDataSourceProvider.get());
  }

  public static RegistrationRepository_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<RegistrationNetworkDataSource> registrationNetworkDataSourceProvider,
      Provider<AuthDbDataSource> authDbDataSourceProvider) {
    return new RegistrationRepository_Factory(sharedPreferencesProvider, registrationNetworkDataSourceProvider, authDbDataSourceProvider);
  }

  public static RegistrationRepository newInstance(
      SharedPreferencesProvider sharedPreferencesProvider,
      RegistrationNetworkDataSource registrationNetworkDataSource,
      AuthDbDataSource authDbDataSource) {
    return new RegistrationRepository(sharedPreferencesProvider, registrationNetworkDataSource, authDbDataSource);
  }
}

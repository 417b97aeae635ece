/*
 * Builds ShiftRepository objects for dependency injection from ten javax.inject Providers,
 * including one for an IShiftCounterRepository. The constructor stores the providers. get() takes
 * one value from each and passes them, in constructor order, to newInstance, which calls the
 * ShiftRepository constructor. create is the static way to obtain a factory from providers.
 * newInstance serves callers that already hold all ten dependencies. The factory keeps only the
 * providers and holds no repository between calls.
 */
package ru.zenlalio.shift.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.shift.data.db.datasource.ShiftDbDataSource;
import ru.zenlalio.shift.data.mapper.ShiftMapper;
import ru.zenlalio.shift.data.network.datasource.IShiftCCSDataSource;
import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.data.prefs.SyncPreferences;

public final class ShiftRepository_Factory implements Factory<ShiftRepository> {
  private final Provider<ICredentialsManager> credentialsManagerProvider;

  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<IShiftCCSDataSource> networkDataSourceProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<ShiftDbDataSource> defaultDataSourceProvider;

  private final Provider<ShiftMapper> mapperProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

  /**
   * The counter repository is resolved through its own provider on every get(), like the other
   * dependencies, so this factory does not decide whether that object is shared.
   */
  private final Provider<IShiftCounterRepository> shiftCounterRepositoryProvider;

  /**
   * Only stores the providers and resolves none of them, so building the factory creates no
   * dependency; the order here matches the fields, create and newInstance.
   */
  public ShiftRepository_Factory(Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<SyncPreferences> prefsProvider,
      Provider<IShiftCCSDataSource> networkDataSourceProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ShiftDbDataSource> defaultDataSourceProvider, Provider<ShiftMapper> mapperProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<IShiftCounterRepository> shiftCounterRepositoryProvider) {
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.prefsProvider = prefsProvider;
    this.networkDataSourceProvider = networkDataSourceProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.defaultDataSourceProvider = defaultDataSourceProvider;
    this.mapperProvider = mapperProvider;
    this.accountInfoPreferencesHelperProvider = accountInfoPreferencesHelperProvider;
    this.deviceInfoPreferencesHelperProvider = deviceInfoPreferencesHelperProvider;
    this.sellPointPreferencesHelperProvider = sellPointPreferencesHelperProvider;
    this.shiftCounterRepositoryProvider = shiftCounterRepositoryProvider;
  }

  @Override
  public ShiftRepository get() {
    // Calls get() on all ten providers once, left to right, and always constructs a new
    // ShiftRepository. For example, three get() calls make three repositories and ask the
    // credentials provider three times. If any provider throws, the later providers are not
    // queried and no repository is made.
    return newInstance(credentialsManagerProvider.get(), prefsProvider.get(), networkDataSourceProvider.get(), sigmaRetrofitProvider.get(), defaultDataSourceProvider.get(), mapperProvider.get(), accountInfoPreferencesHelperProvider.get(), deviceInfoPreferencesHelperProvider.get(), sellPointPreferencesHelperProvider.get(), shiftCounterRepositoryProvider.get());
  }

  /**
   * All ten parameter types are distinct, so a call with the providers in the wrong order does not
   * compile.
   */
  public static ShiftRepository_Factory create(
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<SyncPreferences> prefsProvider,
      Provider<IShiftCCSDataSource> networkDataSourceProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ShiftDbDataSource> defaultDataSourceProvider, Provider<ShiftMapper> mapperProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<IShiftCounterRepository> shiftCounterRepositoryProvider) {
    return new ShiftRepository_Factory(credentialsManagerProvider, prefsProvider, networkDataSourceProvider, sigmaRetrofitProvider, defaultDataSourceProvider, mapperProvider, accountInfoPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, sellPointPreferencesHelperProvider, shiftCounterRepositoryProvider);
  }

  /**
   * Lets callers that already hold the ten dependencies skip the providers; get() routes through
   * here, so both paths pass the arguments to the constructor in one fixed order.
   */
  public static ShiftRepository newInstance(ICredentialsManager credentialsManager,
      SyncPreferences prefs, IShiftCCSDataSource networkDataSource, SigmaRetrofit sigmaRetrofit,
      ShiftDbDataSource defaultDataSource, ShiftMapper mapper,
      AccountInfoPreferencesHelper accountInfoPreferencesHelper,
      DeviceInfoPreferencesHelper deviceInfoPreferencesHelper,
      SellPointPreferencesHelper sellPointPreferencesHelper,
      IShiftCounterRepository shiftCounterRepository) {
    return new ShiftRepository(credentialsManager, prefs, networkDataSource, sigmaRetrofit, defaultDataSource, mapper, accountInfoPreferencesHelper, deviceInfoPreferencesHelper, sellPointPreferencesHelper, shiftCounterRepository);
  }
}

/*
 * Builds ShiftCounterRepository objects for dependency injection. The constructor stores eight
 * javax.inject Providers. Each call to get() takes one value from every provider and passes them,
 * in constructor order, to newInstance, which calls the repository constructor. create is the
 * static entry point that wraps a set of providers in a factory. newInstance lets a caller that
 * already holds the dependencies build a repository without providers. The factory keeps only the
 * providers and never holds a repository between calls.
 */
package ru.zenlalio.shift.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.shift.data.db.datasource.ShiftCounterDbDataSource;
import ru.zenlalio.shift.data.mapper.ShiftCounterMapper;
import ru.zenlalio.shift.data.network.datasource.IShiftCounterCCSDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.data.prefs.SyncPreferences;

public final class ShiftCounterRepository_Factory implements Factory<ShiftCounterRepository> {
  /**
   * Providers are stored instead of their values so that each get() asks them again; whether that
   * returns a shared object or a fresh one is decided by whoever supplies the provider.
   */
  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<IShiftCounterCCSDataSource> networkDataSourceProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<ShiftCounterDbDataSource> defaultDataSourceProvider;

  private final Provider<ShiftCounterMapper> mapperProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get()
   * runs; the parameter order matches the fields and newInstance.
   */
  public ShiftCounterRepository_Factory(Provider<SyncPreferences> prefsProvider,
      Provider<IShiftCounterCCSDataSource> networkDataSourceProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ShiftCounterDbDataSource> defaultDataSourceProvider,
      Provider<ShiftCounterMapper> mapperProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider) {
    this.prefsProvider = prefsProvider;
    this.networkDataSourceProvider = networkDataSourceProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.defaultDataSourceProvider = defaultDataSourceProvider;
    this.mapperProvider = mapperProvider;
    this.accountInfoPreferencesHelperProvider = accountInfoPreferencesHelperProvider;
    this.deviceInfoPreferencesHelperProvider = deviceInfoPreferencesHelperProvider;
    this.sellPointPreferencesHelperProvider = sellPointPreferencesHelperProvider;
  }

  @Override
  public ShiftCounterRepository get() {
    // Every provider is queried once per call, left to right in argument order, and a new
    // repository is always built through newInstance. Two get() calls therefore yield two
    // repositories, even if the providers return the same objects. If any provider throws, no
    // repository is made.
    return newInstance(prefsProvider.get(), networkDataSourceProvider.get(), sigmaRetrofitProvider.get(), defaultDataSourceProvider.get(), mapperProvider.get(), accountInfoPreferencesHelperProvider.get(), deviceInfoPreferencesHelperProvider.get(), sellPointPreferencesHelperProvider.get());
  }

  /**
   * Every parameter has a distinct type, so passing the providers in the wrong order fails to
   * compile instead of wiring the wrong dependency.
   */
  public static ShiftCounterRepository_Factory create(Provider<SyncPreferences> prefsProvider,
      Provider<IShiftCounterCCSDataSource> networkDataSourceProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ShiftCounterDbDataSource> defaultDataSourceProvider,
      Provider<ShiftCounterMapper> mapperProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider) {
    return new ShiftCounterRepository_Factory(prefsProvider, networkDataSourceProvider, sigmaRetrofitProvider, defaultDataSourceProvider, mapperProvider, accountInfoPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, sellPointPreferencesHelperProvider);
  }

  /**
   * Construction path that bypasses the providers; get() delegates here, so both paths hand the
   * arguments to the repository constructor in the same order.
   */
  public static ShiftCounterRepository newInstance(SyncPreferences prefs,
      IShiftCounterCCSDataSource networkDataSource, SigmaRetrofit sigmaRetrofit,
      ShiftCounterDbDataSource defaultDataSource, ShiftCounterMapper mapper,
      AccountInfoPreferencesHelper accountInfoPreferencesHelper,
      DeviceInfoPreferencesHelper deviceInfoPreferencesHelper,
      SellPointPreferencesHelper sellPointPreferencesHelper) {
    return new ShiftCounterRepository(prefs, networkDataSource, sigmaRetrofit, defaultDataSource, mapper, accountInfoPreferencesHelper, deviceInfoPreferencesHelper, sellPointPreferencesHelper);
  }
}

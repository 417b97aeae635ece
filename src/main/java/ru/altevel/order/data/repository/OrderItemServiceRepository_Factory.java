/*
 * Builds OrderItemServiceRepository instances from eight providers. They supply sync, device info
 * and sell point preferences, SigmaRetrofit, a service mapper, a server-side source typed
 * IOrderItemServiceCCSDataSource, a database-side cloud cache source and an
 * OrderItemServicePostAction. Unlike the order item factory, it takes no QaslDatabase directly.
 * The post action it receives is the type OrderItemServicePostAction_Factory builds from one. The
 * constructor stores providers, get() resolves them all, and newInstance passes the values to the
 * repository constructor.
 */
package ru.altevel.order.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.datasource.IDatabaseCloudCacheServerDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.order.data.mapper.OrderItemServiceMapper;
import ru.altevel.order.data.network.datasource.IOrderItemServiceCCSDataSource;

public final class OrderItemServiceRepository_Factory implements Factory<OrderItemServiceRepository> {
  /**
   * Prefs comes first here, while the order item factory puts the QaslDatabase first, so the two
   * parameter lists are not interchangeable.
   */
  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPrefsProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<OrderItemServiceMapper> mapperProvider;

  /**
   * The server-side source uses the service-specific IOrderItemServiceCCSDataSource interface. The
   * database-side source shares IDatabaseCloudCacheServerDataSource with the order item factory.
   */
  private final Provider<IOrderItemServiceCCSDataSource> serverCloudCacheServerDataSourceProvider;

  private final Provider<IDatabaseCloudCacheServerDataSource> databaseCloudCacheServerDataSourceProvider;

  private final Provider<OrderItemServicePostAction> postActionProvider;

  /**
   * All eight parameter types differ, so a reordering that gets out of step with get(), create or
   * newInstance is caught at compile time. A new dependency has to be added at the same position
   * in each of them.
   */
  public OrderItemServiceRepository_Factory(Provider<SyncPreferences> prefsProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<OrderItemServiceMapper> mapperProvider,
      Provider<IOrderItemServiceCCSDataSource> serverCloudCacheServerDataSourceProvider,
      Provider<IDatabaseCloudCacheServerDataSource> databaseCloudCacheServerDataSourceProvider,
      Provider<OrderItemServicePostAction> postActionProvider) {
    this.prefsProvider = prefsProvider;
    this.deviceInfoPrefsProvider = deviceInfoPrefsProvider;
    this.sellPointPrefsProvider = sellPointPrefsProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.mapperProvider = mapperProvider;
    this.serverCloudCacheServerDataSourceProvider = serverCloudCacheServerDataSourceProvider;
    this.databaseCloudCacheServerDataSourceProvider = databaseCloudCacheServerDataSourceProvider;
    this.postActionProvider = postActionProvider;
  }

  @Override
  public OrderItemServiceRepository get() {
    // Resolves the eight providers in the order the constructor expects and returns a new
    // repository each call. A provider that throws stops construction, and the exception leaves
    // get().
    return newInstance(prefsProvider.get(), deviceInfoPrefsProvider.get(), sellPointPrefsProvider.get(), sigmaRetrofitProvider.get(), mapperProvider.get(), serverCloudCacheServerDataSourceProvider.get(), databaseCloudCacheServerDataSourceProvider.get(), postActionProvider.get());
  }

  /**
   * Static wrapper around the constructor. It stores the providers without resolving them, so no
   * dependency is created when the factory is made.
   */
  public static OrderItemServiceRepository_Factory create(Provider<SyncPreferences> prefsProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<OrderItemServiceMapper> mapperProvider,
      Provider<IOrderItemServiceCCSDataSource> serverCloudCacheServerDataSourceProvider,
      Provider<IDatabaseCloudCacheServerDataSource> databaseCloudCacheServerDataSourceProvider,
      Provider<OrderItemServicePostAction> postActionProvider) {
    return new OrderItemServiceRepository_Factory(prefsProvider, deviceInfoPrefsProvider, sellPointPrefsProvider, sigmaRetrofitProvider, mapperProvider, serverCloudCacheServerDataSourceProvider, databaseCloudCacheServerDataSourceProvider, postActionProvider);
  }

  /**
   * Direct construction from eight resolved values, for use without Providers. The argument order
   * must match the repository constructor.
   */
  public static OrderItemServiceRepository newInstance(SyncPreferences prefs,
      DeviceInfoPreferencesHelper deviceInfoPrefs, SellPointPreferencesHelper sellPointPrefs,
      SigmaRetrofit sigmaRetrofit, OrderItemServiceMapper mapper,
      IOrderItemServiceCCSDataSource serverCloudCacheServerDataSource,
      IDatabaseCloudCacheServerDataSource databaseCloudCacheServerDataSource,
      OrderItemServicePostAction postAction) {
    return new OrderItemServiceRepository(prefs, deviceInfoPrefs, sellPointPrefs, sigmaRetrofit, mapper, serverCloudCacheServerDataSource, databaseCloudCacheServerDataSource, postAction);
  }
}

/*
 * Builds an OrderItemRepository from nine providers. They supply the QaslDatabase, three
 * preference helpers (sync, device info, sell point), SigmaRetrofit, an item mapper, a server-side
 * data source typed IOrderItemCCSDataSource, a database-side cloud cache data source and an
 * OrderItemPostAction. OrderItemPostAction_Factory builds objects of that post-action type from a
 * QaslDatabase provider. The constructor keeps the providers unresolved. get() resolves them in
 * one pass and passes the values, in constructor order, to newInstance, which creates the
 * repository.
 */
package ru.altevel.order.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.base.data.db.datasource.IDatabaseCloudCacheServerDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.order.data.mapper.OrderItemMapper;
import ru.altevel.order.data.network.datasource.IOrderItemCCSDataSource;

public final class OrderItemRepository_Factory implements Factory<OrderItemRepository> {
  /**
   * This factory takes the QaslDatabase itself as its first dependency, in addition to the post
   * action, which is also built from a QaslDatabase.
   */
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPrefsProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<OrderItemMapper> mapperProvider;

  /**
   * The server-side source is typed by the item-specific IOrderItemCCSDataSource interface, while
   * the database-side source below uses the shared IDatabaseCloudCacheServerDataSource interface.
   */
  private final Provider<IOrderItemCCSDataSource> serverCloudCacheServerDataSourceProvider;

  private final Provider<IDatabaseCloudCacheServerDataSource> databaseCloudCacheServerDataSourceProvider;

  private final Provider<OrderItemPostAction> postActionProvider;

  /**
   * The parameter order mirrors the field list and the repository constructor. Every parameter has
   * a distinct type, so swapping two of them here, in create, in get or in newInstance fails to
   * compile instead of silently miswiring. Adding a dependency means changing all four in matching
   * positions.
   */
  public OrderItemRepository_Factory(Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<SyncPreferences> prefsProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<OrderItemMapper> mapperProvider,
      Provider<IOrderItemCCSDataSource> serverCloudCacheServerDataSourceProvider,
      Provider<IDatabaseCloudCacheServerDataSource> databaseCloudCacheServerDataSourceProvider,
      Provider<OrderItemPostAction> postActionProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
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
  public OrderItemRepository get() {
    // Resolves all nine providers left to right and returns a new repository on each call. If one
    // provider throws, the values already resolved in this call go unused and no repository is
    // made.
    return newInstance(qaslDatabaseProvider.get(), prefsProvider.get(), deviceInfoPrefsProvider.get(), sellPointPrefsProvider.get(), sigmaRetrofitProvider.get(), mapperProvider.get(), serverCloudCacheServerDataSourceProvider.get(), databaseCloudCacheServerDataSourceProvider.get(), postActionProvider.get());
  }

  /**
   * Static counterpart of the constructor. It wraps the same nine providers without resolving any,
   * so it is cheap to call while the graph is being assembled.
   */
  public static OrderItemRepository_Factory create(Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<SyncPreferences> prefsProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<OrderItemMapper> mapperProvider,
      Provider<IOrderItemCCSDataSource> serverCloudCacheServerDataSourceProvider,
      Provider<IDatabaseCloudCacheServerDataSource> databaseCloudCacheServerDataSourceProvider,
      Provider<OrderItemPostAction> postActionProvider) {
    return new OrderItemRepository_Factory(qaslDatabaseProvider, prefsProvider, deviceInfoPrefsProvider, sellPointPrefsProvider, sigmaRetrofitProvider, mapperProvider, serverCloudCacheServerDataSourceProvider, databaseCloudCacheServerDataSourceProvider, postActionProvider);
  }

  /**
   * Builds the repository straight from nine ready values, skipping the Provider layer. Callers
   * must pass them in the order the repository constructor declares.
   */
  public static OrderItemRepository newInstance(QaslDatabase qaslDatabase, SyncPreferences prefs,
      DeviceInfoPreferencesHelper deviceInfoPrefs, SellPointPreferencesHelper sellPointPrefs,
      SigmaRetrofit sigmaRetrofit, OrderItemMapper mapper,
      IOrderItemCCSDataSource serverCloudCacheServerDataSource,
      IDatabaseCloudCacheServerDataSource databaseCloudCacheServerDataSource,
      OrderItemPostAction postAction) {
    return new OrderItemRepository(qaslDatabase, prefs, deviceInfoPrefs, sellPointPrefs, sigmaRetrofit, mapper, serverCloudCacheServerDataSource, databaseCloudCacheServerDataSource, postAction);
  }
}

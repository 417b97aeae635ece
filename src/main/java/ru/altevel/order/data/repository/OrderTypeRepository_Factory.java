/*
 * Builds OrderTypeRepository instances for Dagger from four providers: sync preferences, a
 * SigmaRetrofit client, a base data source and an OrderTypeMapper. The graph calls create once to
 * wrap the providers. It then calls get whenever a repository is needed. get pulls one value from
 * each provider and passes them to newInstance, which calls the repository constructor.
 */
package ru.altevel.order.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.datasource.IBaseDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.order.data.mapper.OrderTypeMapper;

public final class OrderTypeRepository_Factory implements Factory<OrderTypeRepository> {
  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<IBaseDataSource> defaultDataSourceProvider;

  private final Provider<OrderTypeMapper> mapperProvider;

  /**
   * Providers are stored, not resolved, so no dependency is created until get runs.
   */
  public OrderTypeRepository_Factory(Provider<SyncPreferences> prefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider,
      Provider<OrderTypeMapper> mapperProvider) {
    this.prefsProvider = prefsProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.defaultDataSourceProvider = defaultDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public OrderTypeRepository get() {
    // Every call builds a new repository. Whether the four dependencies are shared or fresh
    // depends on how each provider is scoped in the graph.
    return newInstance(prefsProvider.get(), sigmaRetrofitProvider.get(), defaultDataSourceProvider.get(), mapperProvider.get());
  }

  public static OrderTypeRepository_Factory create(Provider<SyncPreferences> prefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider,
      Provider<OrderTypeMapper> mapperProvider) {
    return new OrderTypeRepository_Factory(prefsProvider, sigmaRetrofitProvider, defaultDataSourceProvider, mapperProvider);
  }

  public static OrderTypeRepository newInstance(SyncPreferences prefs, SigmaRetrofit sigmaRetrofit,
      IBaseDataSource defaultDataSource, OrderTypeMapper mapper) {
    // Argument order must match the repository constructor: preferences, retrofit client, data
    // source, mapper.
    return new OrderTypeRepository(prefs, sigmaRetrofit, defaultDataSource, mapper);
  }
}

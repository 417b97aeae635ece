/*
 * Builds OrderCancelReasonRepository objects for a Dagger graph from four providers: sync
 * preferences, a SigmaRetrofit handle, a cancel-reason mapper and a base data source. The
 * constructor only stores the providers. Each call to get() resolves all four and passes the
 * values to newInstance, which calls the repository constructor. create() is the static way to
 * build the factory around providers, and newInstance() is the static way to build a repository
 * from values already in hand.
 */
package ru.altevel.order.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.datasource.IBaseDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.order.data.mapper.OrderCancelReasonMapper;

public final class OrderCancelReasonRepository_Factory implements Factory<OrderCancelReasonRepository> {
  /**
   * Each provider field is set once in the constructor and then only read; the factory holds no
   * other state.
   */
  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<OrderCancelReasonMapper> mapperProvider;

  private final Provider<IBaseDataSource> defaultDataSourceProvider;

  /**
   * Storing providers instead of values defers every lookup until get() runs, so building this
   * factory triggers no dependency creation.
   */
  public OrderCancelReasonRepository_Factory(Provider<SyncPreferences> prefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<OrderCancelReasonMapper> mapperProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider) {
    this.prefsProvider = prefsProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.mapperProvider = mapperProvider;
    this.defaultDataSourceProvider = defaultDataSourceProvider;
  }

  @Override
  public OrderCancelReasonRepository get() {
    // Every call resolves the four providers in constructor order and returns a new repository, so
    // two calls never return the same object. Whether the dependencies inside are shared depends
    // on how each provider was bound.
    return newInstance(prefsProvider.get(), sigmaRetrofitProvider.get(), mapperProvider.get(), defaultDataSourceProvider.get());
  }

  public static OrderCancelReasonRepository_Factory create(
      Provider<SyncPreferences> prefsProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<OrderCancelReasonMapper> mapperProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider) {
    return new OrderCancelReasonRepository_Factory(prefsProvider, sigmaRetrofitProvider, mapperProvider, defaultDataSourceProvider);
  }

  public static OrderCancelReasonRepository newInstance(SyncPreferences prefs,
      SigmaRetrofit sigmaRetrofit, OrderCancelReasonMapper mapper,
      IBaseDataSource defaultDataSource) {
    return new OrderCancelReasonRepository(prefs, sigmaRetrofit, mapper, defaultDataSource);
  }
}

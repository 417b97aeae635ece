/*
 * Supplies OrderItemFiscalsRepository instances to a Dagger graph from four providers and builds a
 * repository from them on each get(). The path matches the cancel-reason factory: the constructor
 * stores the providers, get() resolves them, and newInstance hands the values to the constructor.
 * The argument order differs, though. Here the data source comes second, ahead of SigmaRetrofit
 * and the mapper, so positions in get() and newInstance must follow this repository's own
 * constructor and not the other factory's.
 */
package ru.altevel.order.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.datasource.IBaseDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.order.data.mapper.OrderItemFiscalsMapper;

public final class OrderItemFiscalsRepository_Factory implements Factory<OrderItemFiscalsRepository> {
  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<IBaseDataSource> dataSourceProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<OrderItemFiscalsMapper> mapperProvider;

  public OrderItemFiscalsRepository_Factory(Provider<SyncPreferences> prefsProvider,
      Provider<IBaseDataSource> dataSourceProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<OrderItemFiscalsMapper> mapperProvider) {
    this.prefsProvider = prefsProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public OrderItemFiscalsRepository get() {
    // Providers are resolved on every call, so each call returns a separate repository. If any
    // provider throws, no repository is built and the exception passes out of get().
    return newInstance(prefsProvider.get(), dataSourceProvider.get(), sigmaRetrofitProvider.get(), mapperProvider.get());
  }

  public static OrderItemFiscalsRepository_Factory create(Provider<SyncPreferences> prefsProvider,
      Provider<IBaseDataSource> dataSourceProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<OrderItemFiscalsMapper> mapperProvider) {
    return new OrderItemFiscalsRepository_Factory(prefsProvider, dataSourceProvider, sigmaRetrofitProvider, mapperProvider);
  }

  /**
   * Direct construction path for code that already holds the four dependencies; it uses no
   * Provider and resolves nothing.
   */
  public static OrderItemFiscalsRepository newInstance(SyncPreferences prefs,
      IBaseDataSource dataSource, SigmaRetrofit sigmaRetrofit, OrderItemFiscalsMapper mapper) {
    return new OrderItemFiscalsRepository(prefs, dataSource, sigmaRetrofit, mapper);
  }
}

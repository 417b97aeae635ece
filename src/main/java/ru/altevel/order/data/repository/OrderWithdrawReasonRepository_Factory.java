/*
 * Builds OrderWithdrawReasonRepository instances for Dagger from four providers: sync preferences,
 * a SigmaRetrofit client, a base data source and an OrderWithdrawReasonMapper. create wraps the
 * providers once. Each later get resolves all four and forwards them through newInstance to the
 * repository constructor. newInstance can also be called directly with ready objects, bypassing
 * the providers.
 */
package ru.altevel.order.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.datasource.IBaseDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.order.data.mapper.OrderWithdrawReasonMapper;

public final class OrderWithdrawReasonRepository_Factory implements Factory<OrderWithdrawReasonRepository> {
  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<IBaseDataSource> defaultDataSourceProvider;

  private final Provider<OrderWithdrawReasonMapper> mapperProvider;

  /**
   * Only references are kept here; resolving the providers is deferred to get.
   */
  public OrderWithdrawReasonRepository_Factory(Provider<SyncPreferences> prefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider,
      Provider<OrderWithdrawReasonMapper> mapperProvider) {
    this.prefsProvider = prefsProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.defaultDataSourceProvider = defaultDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public OrderWithdrawReasonRepository get() {
    // A new repository is created on every call. Sharing of the underlying preferences, client,
    // data source or mapper is decided by each provider's scope, not here.
    return newInstance(prefsProvider.get(), sigmaRetrofitProvider.get(), defaultDataSourceProvider.get(), mapperProvider.get());
  }

  public static OrderWithdrawReasonRepository_Factory create(
      Provider<SyncPreferences> prefsProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider,
      Provider<OrderWithdrawReasonMapper> mapperProvider) {
    return new OrderWithdrawReasonRepository_Factory(prefsProvider, sigmaRetrofitProvider, defaultDataSourceProvider, mapperProvider);
  }

  public static OrderWithdrawReasonRepository newInstance(SyncPreferences prefs,
      SigmaRetrofit sigmaRetrofit, IBaseDataSource defaultDataSource,
      OrderWithdrawReasonMapper mapper) {
    // Parameters are passed in the constructor's order: preferences, retrofit client, data source,
    // mapper.
    return new OrderWithdrawReasonRepository(prefs, sigmaRetrofit, defaultDataSource, mapper);
  }
}

/*
 * Builds PvzOrderRepository instances for Dagger: get() pulls an OrderQueriesDbSource from the
 * stored provider and passes it to newInstance. Nothing is cached here, so each get() call yields
 * a new repository.
 */
package com.altevel.pvz.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.order.data.db.datasource.OrderQueriesDbSource;

public final class PvzOrderRepository_Factory implements Factory<PvzOrderRepository> {
  /**
   * Read only inside get(), so the data source is resolved when each repository is built rather
   * than when this factory is created.
   */
  private final Provider<OrderQueriesDbSource> orderDataSourceProvider;

  public PvzOrderRepository_Factory(Provider<OrderQueriesDbSource> orderDataSourceProvider) {
    this.orderDataSourceProvider = orderDataSourceProvider;
  }

  @Override
  public PvzOrderRepository get() {
    return newInstance(orderDataSourceProvider.get());
  }

  public static PvzOrderRepository_Factory create(Provider<OrderQueriesDbSource> orderDataSourceProvider) {
    return new PvzOrderRepository_Factory(orderDataSourceProvider);
  }

  public static PvzOrderRepository newInstance(OrderQueriesDbSource orderDataSource) {
    return new PvzOrderRepository(orderDataSource);
  }
}

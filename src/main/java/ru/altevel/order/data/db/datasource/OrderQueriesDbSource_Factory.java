/*
 * Supplies OrderQueriesDbSource objects to the dependency graph. The constructor or create()
 * stores a Provider of OrderQueries, and each get() pulls an OrderQueries from it and passes it to
 * newInstance, which calls the constructor.
 */
package ru.altevel.order.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.order.data.db.queries.OrderQueries;

public final class OrderQueriesDbSource_Factory implements Factory<OrderQueriesDbSource> {
  /**
   * Not checked for null when stored; a null provider only fails, with a NullPointerException,
   * once get() runs.
   */
  private final Provider<OrderQueries> ordersAndPaymentsQueriesProvider;

  public OrderQueriesDbSource_Factory(Provider<OrderQueries> ordersAndPaymentsQueriesProvider) {
    this.ordersAndPaymentsQueriesProvider = ordersAndPaymentsQueriesProvider;
  }

  @Override
  public OrderQueriesDbSource get() {
    return newInstance(ordersAndPaymentsQueriesProvider.get());
  }

  public static OrderQueriesDbSource_Factory create(
      Provider<OrderQueries> ordersAndPaymentsQueriesProvider) {
    return new OrderQueriesDbSource_Factory(ordersAndPaymentsQueriesProvider);
  }

  public static OrderQueriesDbSource newInstance(OrderQueries ordersAndPaymentsQueries) {
    return new OrderQueriesDbSource(ordersAndPaymentsQueries);
  }
}

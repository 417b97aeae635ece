/*
 * Creates OrderQueries objects over a QaslDatabase. The database is taken from the stored provider
 * at each get() call, not at construction, so the provider is not touched until an OrderQueries is
 * first requested.
 */
package ru.altevel.order.data.db.queries;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;

public final class OrderQueries_Factory implements Factory<OrderQueries> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  public OrderQueries_Factory(Provider<QaslDatabase> qaslDatabaseProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
  }

  @Override
  public OrderQueries get() {
    return newInstance(qaslDatabaseProvider.get());
  }

  public static OrderQueries_Factory create(Provider<QaslDatabase> qaslDatabaseProvider) {
    return new OrderQueries_Factory(qaslDatabaseProvider);
  }

  public static OrderQueries newInstance(QaslDatabase qaslDatabase) {
    return new OrderQueries(qaslDatabase);
  }
}

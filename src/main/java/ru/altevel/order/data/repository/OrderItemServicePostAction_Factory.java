/*
 * Produces OrderItemServicePostAction objects for a Dagger graph from a QaslDatabase provider.
 * Each get() resolves the provider and builds a new post action through newInstance.
 */
package ru.altevel.order.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;

public final class OrderItemServicePostAction_Factory implements Factory<OrderItemServicePostAction> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  public OrderItemServicePostAction_Factory(Provider<QaslDatabase> qaslDatabaseProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
  }

  @Override
  public OrderItemServicePostAction get() {
    return newInstance(qaslDatabaseProvider.get());
  }

  /**
   * Only wraps the provider; the database is not requested until get() runs.
   */
  public static OrderItemServicePostAction_Factory create(
      Provider<QaslDatabase> qaslDatabaseProvider) {
    return new OrderItemServicePostAction_Factory(qaslDatabaseProvider);
  }

  public static OrderItemServicePostAction newInstance(QaslDatabase qaslDatabase) {
    return new OrderItemServicePostAction(qaslDatabase);
  }
}

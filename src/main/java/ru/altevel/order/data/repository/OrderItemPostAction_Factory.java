/*
 * Gives a Dagger graph an OrderItemPostAction built around a QaslDatabase. get() resolves the
 * database provider each time and returns a new post action, and newInstance builds one directly
 * from a database already at hand.
 */
package ru.altevel.order.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;

public final class OrderItemPostAction_Factory implements Factory<OrderItemPostAction> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  public OrderItemPostAction_Factory(Provider<QaslDatabase> qaslDatabaseProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
  }

  @Override
  public OrderItemPostAction get() {
    return newInstance(qaslDatabaseProvider.get());
  }

  /**
   * Only wraps the provider; the database is first requested in get().
   */
  public static OrderItemPostAction_Factory create(Provider<QaslDatabase> qaslDatabaseProvider) {
    return new OrderItemPostAction_Factory(qaslDatabaseProvider);
  }

  public static OrderItemPostAction newInstance(QaslDatabase qaslDatabase) {
    return new OrderItemPostAction(qaslDatabase);
  }
}

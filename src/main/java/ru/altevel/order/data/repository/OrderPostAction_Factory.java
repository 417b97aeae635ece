/*
 * Creates OrderPostAction objects for a Dagger graph from a QaslDatabase provider. get() resolves
 * the provider on each call and returns a new post action built by newInstance.
 */
package ru.altevel.order.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;

public final class OrderPostAction_Factory implements Factory<OrderPostAction> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  public OrderPostAction_Factory(Provider<QaslDatabase> qaslDatabaseProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
  }

  @Override
  public OrderPostAction get() {
    return newInstance(qaslDatabaseProvider.get());
  }

  /**
   * Stores the provider only; the database is requested later, inside get().
   */
  public static OrderPostAction_Factory create(Provider<QaslDatabase> qaslDatabaseProvider) {
    return new OrderPostAction_Factory(qaslDatabaseProvider);
  }

  public static OrderPostAction newInstance(QaslDatabase qaslDatabase) {
    return new OrderPostAction(qaslDatabase);
  }
}

/*
 * Produces WorkshopDataSource objects around a QaslDatabase taken from a single provider; get
 * resolves the database and newInstance wraps it, with no caching in the factory.
 */
package ru.altevel.settings.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;

public final class WorkshopDataSource_Factory implements Factory<WorkshopDataSource> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  public WorkshopDataSource_Factory(Provider<QaslDatabase> qaslDatabaseProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
  }

  @Override
  public WorkshopDataSource get() {
    // The database is looked up on each call, so its lifetime is decided by the provider's scope,
    // not here.
    return newInstance(qaslDatabaseProvider.get());
  }

  public static WorkshopDataSource_Factory create(Provider<QaslDatabase> qaslDatabaseProvider) {
    return new WorkshopDataSource_Factory(qaslDatabaseProvider);
  }

  public static WorkshopDataSource newInstance(QaslDatabase qaslDatabase) {
    return new WorkshopDataSource(qaslDatabase);
  }
}

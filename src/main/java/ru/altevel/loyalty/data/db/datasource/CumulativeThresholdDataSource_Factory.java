/*
 * Creates CumulativeThresholdDataSource objects backed by the QaslDatabase. get asks the database
 * Provider on each call and passes the result to newInstance, which builds a new data source every
 * time. Whether the database instance itself is shared depends on that Provider.
 */
package ru.altevel.loyalty.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;

public final class CumulativeThresholdDataSource_Factory implements Factory<CumulativeThresholdDataSource> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  public CumulativeThresholdDataSource_Factory(Provider<QaslDatabase> qaslDatabaseProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
  }

  @Override
  public CumulativeThresholdDataSource get() {
    return newInstance(qaslDatabaseProvider.get());
  }

  public static CumulativeThresholdDataSource_Factory create(
      Provider<QaslDatabase> qaslDatabaseProvider) {
    return new CumulativeThresholdDataSource_Factory(qaslDatabaseProvider);
  }

  public static CumulativeThresholdDataSource newInstance(QaslDatabase qaslDatabase) {
    return new CumulativeThresholdDataSource(qaslDatabase);
  }
}

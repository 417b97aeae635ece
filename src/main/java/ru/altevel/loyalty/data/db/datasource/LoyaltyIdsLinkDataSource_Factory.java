/*
 * Creates LoyaltyIdsLinkDataSource objects over the QaslDatabase. The database is looked up
 * through its Provider only when get runs, and newInstance then builds a fresh data source on each
 * call. newInstance can also be used directly with an existing database.
 */
package ru.altevel.loyalty.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;

public final class LoyaltyIdsLinkDataSource_Factory implements Factory<LoyaltyIdsLinkDataSource> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  public LoyaltyIdsLinkDataSource_Factory(Provider<QaslDatabase> qaslDatabaseProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
  }

  @Override
  public LoyaltyIdsLinkDataSource get() {
    return newInstance(qaslDatabaseProvider.get());
  }

  public static LoyaltyIdsLinkDataSource_Factory create(
      Provider<QaslDatabase> qaslDatabaseProvider) {
    return new LoyaltyIdsLinkDataSource_Factory(qaslDatabaseProvider);
  }

  public static LoyaltyIdsLinkDataSource newInstance(QaslDatabase qaslDatabase) {
    return new LoyaltyIdsLinkDataSource(qaslDatabase);
  }
}

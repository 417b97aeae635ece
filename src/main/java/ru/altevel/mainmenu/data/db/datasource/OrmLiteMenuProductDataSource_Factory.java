/*
 * Creates OrmLiteMenuProductDataSource objects for Dagger's Factory interface. The database
 * provider is stored unresolved and only queried inside get().
 */
package ru.altevel.mainmenu.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;

public final class OrmLiteMenuProductDataSource_Factory implements Factory<OrmLiteMenuProductDataSource> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  public OrmLiteMenuProductDataSource_Factory(Provider<QaslDatabase> qaslDatabaseProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
  }

  @Override
  public OrmLiteMenuProductDataSource get() {
    // Each call resolves the database again and builds a new data source, because this class keeps
    // no instance between calls.
    return newInstance(qaslDatabaseProvider.get());
  }

  public static OrmLiteMenuProductDataSource_Factory create(
      Provider<QaslDatabase> qaslDatabaseProvider) {
    return new OrmLiteMenuProductDataSource_Factory(qaslDatabaseProvider);
  }

  /**
   * Allows direct construction from an existing database without a provider.
   */
  public static OrmLiteMenuProductDataSource newInstance(QaslDatabase qaslDatabase) {
    return new OrmLiteMenuProductDataSource(qaslDatabase);
  }
}

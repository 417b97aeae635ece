/*
 * Creates OrmLiteSpecialistDataSource objects for Dagger's Factory interface, keeping the database
 * provider unresolved until get() runs.
 */
package ru.altevel.mainmenu.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;

public final class OrmLiteSpecialistDataSource_Factory implements Factory<OrmLiteSpecialistDataSource> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  public OrmLiteSpecialistDataSource_Factory(Provider<QaslDatabase> qaslDatabaseProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
  }

  @Override
  public OrmLiteSpecialistDataSource get() {
    // The provider is asked on every call and a new data source is returned each time. This class
    // caches nothing, so any sharing depends on the provider.
    return newInstance(qaslDatabaseProvider.get());
  }

  public static OrmLiteSpecialistDataSource_Factory create(
      Provider<QaslDatabase> qaslDatabaseProvider) {
    return new OrmLiteSpecialistDataSource_Factory(qaslDatabaseProvider);
  }

  /**
   * Constructs the data source straight from a database the caller already holds.
   */
  public static OrmLiteSpecialistDataSource newInstance(QaslDatabase qaslDatabase) {
    return new OrmLiteSpecialistDataSource(qaslDatabase);
  }
}

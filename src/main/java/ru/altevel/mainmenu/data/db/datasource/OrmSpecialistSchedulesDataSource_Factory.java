/*
 * Creates OrmSpecialistSchedulesDataSource objects for Dagger's Factory interface. The database
 * provider given to the constructor or create() is only resolved when get() is called.
 */
package ru.altevel.mainmenu.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;

public final class OrmSpecialistSchedulesDataSource_Factory implements Factory<OrmSpecialistSchedulesDataSource> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  public OrmSpecialistSchedulesDataSource_Factory(Provider<QaslDatabase> qaslDatabaseProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
  }

  @Override
  public OrmSpecialistSchedulesDataSource get() {
    // Each call fetches the database from the provider and builds a new data source, so two calls
    // give two distinct objects.
    return newInstance(qaslDatabaseProvider.get());
  }

  public static OrmSpecialistSchedulesDataSource_Factory create(
      Provider<QaslDatabase> qaslDatabaseProvider) {
    return new OrmSpecialistSchedulesDataSource_Factory(qaslDatabaseProvider);
  }

  /**
   * Direct construction path for callers that already hold a database instance.
   */
  public static OrmSpecialistSchedulesDataSource newInstance(QaslDatabase qaslDatabase) {
    return new OrmSpecialistSchedulesDataSource(qaslDatabase);
  }
}

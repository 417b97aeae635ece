/*
 * Builds MarkingDataDataSource objects for Dagger's Factory interface: the database provider kept
 * by the constructor is only asked for a value when get() runs, and that value goes through
 * newInstance to the constructor.
 */
package ru.altevel.mainmenu.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;

public final class MarkingDataDataSource_Factory implements Factory<MarkingDataDataSource> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  public MarkingDataDataSource_Factory(Provider<QaslDatabase> qaslDatabaseProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
  }

  @Override
  public MarkingDataDataSource get() {
    // Every call asks the provider again and returns a new data source, because this class caches
    // nothing.
    return newInstance(qaslDatabaseProvider.get());
  }

  public static MarkingDataDataSource_Factory create(Provider<QaslDatabase> qaslDatabaseProvider) {
    return new MarkingDataDataSource_Factory(qaslDatabaseProvider);
  }

  /**
   * Callers that already hold a database can use this to skip the provider.
   */
  public static MarkingDataDataSource newInstance(QaslDatabase qaslDatabase) {
    return new MarkingDataDataSource(qaslDatabase);
  }
}

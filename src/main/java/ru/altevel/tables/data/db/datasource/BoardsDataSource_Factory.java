/*
 * Supplies BoardsDataSource instances to Dagger. get() asks the stored provider for a QaslDatabase
 * on every call and hands it to newInstance, so each call builds a new data source. create and
 * newInstance let callers build the factory, or the data source itself, without going through
 * get().
 */
package ru.altevel.tables.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;

public final class BoardsDataSource_Factory implements Factory<BoardsDataSource> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  public BoardsDataSource_Factory(Provider<QaslDatabase> qaslDatabaseProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
  }

  @Override
  public BoardsDataSource get() {
    return newInstance(qaslDatabaseProvider.get());
  }

  public static BoardsDataSource_Factory create(Provider<QaslDatabase> qaslDatabaseProvider) {
    return new BoardsDataSource_Factory(qaslDatabaseProvider);
  }

  public static BoardsDataSource newInstance(QaslDatabase qaslDatabase) {
    return new BoardsDataSource(qaslDatabase);
  }
}

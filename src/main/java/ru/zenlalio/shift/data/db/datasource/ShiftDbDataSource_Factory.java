/*
 * Dagger factory for ShiftDbDataSource, which needs both the database and a
 * ShiftCounterDbDataSource; get pulls one of each from its providers and hands them to
 * newInstance.
 */
package ru.zenlalio.shift.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShiftDbDataSource_Factory implements Factory<ShiftDbDataSource> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  // Queried once per get, after the database provider, since arguments evaluate left to right.
  private final Provider<ShiftCounterDbDataSource> shiftCounterDbDataSourceProvider;

  public ShiftDbDataSource_Factory(Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<ShiftCounterDbDataSource> shiftCounterDbDataSourceProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
    this.shiftCounterDbDataSourceProvider = shiftCounterDbDataSourceProvider;
  }

  @Override
  public ShiftDbDataSource get() {
    return newInstance(qaslDatabaseProvider.get(), shiftCounterDbDataSourceProvider.get());
  }

  public static ShiftDbDataSource_Factory create(Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<ShiftCounterDbDataSource> shiftCounterDbDataSourceProvider) {
    return new ShiftDbDataSource_Factory(qaslDatabaseProvider, shiftCounterDbDataSourceProvider);
  }

  // Takes ready instances instead of providers, so a caller that already holds a database and a
  // counter source can build the data source directly.
  public static ShiftDbDataSource newInstance(QaslDatabase qaslDatabase,
      ShiftCounterDbDataSource shiftCounterDbDataSource) {
    return new ShiftDbDataSource(qaslDatabase, shiftCounterDbDataSource);
  }
}

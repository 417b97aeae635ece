/*
 * Dagger factory that yields a ShiftCounterDbDataSource over the QaslDatabase supplied by its
 * provider; get fetches the database each time and newInstance wraps it, so every call returns a
 * distinct data source.
 */
package ru.zenlalio.shift.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShiftCounterDbDataSource_Factory implements Factory<ShiftCounterDbDataSource> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  public ShiftCounterDbDataSource_Factory(Provider<QaslDatabase> qaslDatabaseProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
  }

  @Override
  public ShiftCounterDbDataSource get() {
    return newInstance(qaslDatabaseProvider.get());
  }

  public static ShiftCounterDbDataSource_Factory create(
      Provider<QaslDatabase> qaslDatabaseProvider) {
    return new ShiftCounterDbDataSource_Factory(qaslDatabaseProvider);
  }

  // Usable without a provider when a database is already at hand.
  public static ShiftCounterDbDataSource newInstance(QaslDatabase qaslDatabase) {
    return new ShiftCounterDbDataSource(qaslDatabase);
  }
}

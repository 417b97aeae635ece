package ru.altevel.account.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;

public final class EmployeeDataSource_Factory implements Factory<EmployeeDataSource> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  public EmployeeDataSource_Factory(Provider<QaslDatabase> qaslDatabaseProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
  }

  @Override
  public EmployeeDataSource get() {
    return newInstance(qaslDatabaseProvider.get());
  }

  public static EmployeeDataSource_Factory create(Provider<QaslDatabase> qaslDatabaseProvider) {
    return new EmployeeDataSource_Factory(qaslDatabaseProvider);
  }

  public static EmployeeDataSource newInstance(QaslDatabase qaslDatabase) {
    return new EmployeeDataSource(qaslDatabase);
  }
}

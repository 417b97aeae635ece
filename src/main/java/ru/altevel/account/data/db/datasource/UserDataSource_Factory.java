package ru.altevel.account.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;

public final class UserDataSource_Factory implements Factory<UserDataSource> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  public UserDataSource_Factory(Provider<QaslDatabase> qaslDatabaseProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
  }

  @Override
  public UserDataSource get() {
    return newInstance(qaslDatabaseProvider.get());
  }

  public static UserDataSource_Factory create(Provider<QaslDatabase> qaslDatabaseProvider) {
    return new UserDataSource_Factory(qaslDatabaseProvider);
  }

  public static UserDataSource newInstance(QaslDatabase qaslDatabase) {
    return new UserDataSource(qaslDatabase);
  }
}

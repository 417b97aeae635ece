/*
 * Dagger factory that builds an OrmLiteBaseDataSource from a QaslDatabase provider. get() asks the
 * provider for the database on every call and passes it to newInstance, so each call yields a new
 * data source, and which database instance it wraps depends on that provider's scope.
 */
package ru.altevel.base.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;

public final class OrmLiteBaseDataSource_Factory implements Factory<OrmLiteBaseDataSource> {
  private final Provider<QaslDatabase> dataBaseProvider;

  public OrmLiteBaseDataSource_Factory(Provider<QaslDatabase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public OrmLiteBaseDataSource get() {
    return newInstance(dataBaseProvider.get());
  }

  public static OrmLiteBaseDataSource_Factory create(Provider<QaslDatabase> dataBaseProvider) {
    return new OrmLiteBaseDataSource_Factory(dataBaseProvider);
  }

  public static OrmLiteBaseDataSource newInstance(QaslDatabase dataBase) {
    return new OrmLiteBaseDataSource(dataBase);
  }
}

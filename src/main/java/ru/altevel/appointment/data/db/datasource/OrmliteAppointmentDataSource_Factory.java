/*
 * Builds OrmliteAppointmentDataSource objects for Dagger: get resolves a QaslDatabase from the
 * stored provider and passes it to newInstance, which calls the constructor. Each get creates a
 * new data source, and the database is shared only if the provider keeps returning the same one.
 */
package ru.altevel.appointment.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OrmliteAppointmentDataSource_Factory implements Factory<OrmliteAppointmentDataSource> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  public OrmliteAppointmentDataSource_Factory(Provider<QaslDatabase> qaslDatabaseProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
  }

  @Override
  public OrmliteAppointmentDataSource get() {
    return newInstance(qaslDatabaseProvider.get());
  }

  public static OrmliteAppointmentDataSource_Factory create(
      Provider<QaslDatabase> qaslDatabaseProvider) {
    return new OrmliteAppointmentDataSource_Factory(qaslDatabaseProvider);
  }

  public static OrmliteAppointmentDataSource newInstance(QaslDatabase qaslDatabase) {
    return new OrmliteAppointmentDataSource(qaslDatabase);
  }
}

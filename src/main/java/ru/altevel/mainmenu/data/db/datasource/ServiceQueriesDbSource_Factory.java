/*
 * Supplies ServiceQueriesDbSource objects through Dagger's Factory interface, holding a provider
 * of ServiceQueries that is only resolved when get() runs.
 */
package ru.altevel.mainmenu.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.mainmenu.data.db.queries.ServiceQueries;

public final class ServiceQueriesDbSource_Factory implements Factory<ServiceQueriesDbSource> {
  private final Provider<ServiceQueries> serviceQueriesProvider;

  public ServiceQueriesDbSource_Factory(Provider<ServiceQueries> serviceQueriesProvider) {
    this.serviceQueriesProvider = serviceQueriesProvider;
  }

  @Override
  public ServiceQueriesDbSource get() {
    // The queries object is obtained at call time and wrapped in a new data source, so repeated
    // calls return different data sources.
    return newInstance(serviceQueriesProvider.get());
  }

  public static ServiceQueriesDbSource_Factory create(
      Provider<ServiceQueries> serviceQueriesProvider) {
    return new ServiceQueriesDbSource_Factory(serviceQueriesProvider);
  }

  /**
   * Builds the data source straight from a queries object the caller already has.
   */
  public static ServiceQueriesDbSource newInstance(ServiceQueries serviceQueries) {
    return new ServiceQueriesDbSource(serviceQueries);
  }
}

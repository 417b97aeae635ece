/*
 * Assembles EmployeeRepository from five dependencies: sync preferences, the employee data source,
 * the SigmaRetrofit client, an EmployeeMapper and a default IBaseDataSource. The factory stores
 * one Provider per dependency. get resolves all five and hands them to newInstance, which passes
 * them to the constructor in the same order. create and the public constructor are equivalent ways
 * to build the factory.
 */
package ru.altevel.account.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.data.db.datasource.EmployeeDataSource;
import ru.altevel.account.data.mapper.EmployeeMapper;
import ru.altevel.base.data.db.datasource.IBaseDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;

public final class EmployeeRepository_Factory implements Factory<EmployeeRepository> {
  /**
   * Each field feeds one constructor argument, and none is read until get is called.
   */
  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<EmployeeDataSource> employeeDataSourceProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<EmployeeMapper> mapperProvider;

  private final Provider<IBaseDataSource> defaultDataSourceProvider;

  public EmployeeRepository_Factory(Provider<SyncPreferences> prefsProvider,
      Provider<EmployeeDataSource> employeeDataSourceProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<EmployeeMapper> mapperProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider) {
    this.prefsProvider = prefsProvider;
    this.employeeDataSourceProvider = employeeDataSourceProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.mapperProvider = mapperProvider;
    this.defaultDataSourceProvider = defaultDataSourceProvider;
  }

  @Override
  public EmployeeRepository get() {
    // All five providers are resolved on every call in constructor order, so each get yields a new
    // repository. An exception from any provider stops construction before EmployeeRepository is
    // created.
    return newInstance(prefsProvider.get(), employeeDataSourceProvider.get(),
        sigmaRetrofitProvider.get(), mapperProvider.get(), defaultDataSourceProvider.get());
  }

  public static EmployeeRepository_Factory create(Provider<SyncPreferences> prefsProvider,
      Provider<EmployeeDataSource> employeeDataSourceProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<EmployeeMapper> mapperProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider) {
    return new EmployeeRepository_Factory(prefsProvider, employeeDataSourceProvider, sigmaRetrofitProvider, mapperProvider, defaultDataSourceProvider);
  }

  /**
   * Lets callers that already hold the five dependencies build a repository without going through
   * providers. The argument order must stay in step with the EmployeeRepository constructor.
   */
  public static EmployeeRepository newInstance(SyncPreferences prefs,
      EmployeeDataSource employeeDataSource, SigmaRetrofit sigmaRetrofit, EmployeeMapper mapper,
      IBaseDataSource defaultDataSource) {
    return new EmployeeRepository(prefs, employeeDataSource, sigmaRetrofit, mapper, defaultDataSource);
  }
}

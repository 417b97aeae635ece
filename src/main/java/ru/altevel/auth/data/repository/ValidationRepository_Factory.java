/*
 * Builds ValidationRepository objects for Dagger from a ValidationNetworkDataSource provider.
 * create() wraps the provider, get() resolves it, and newInstance performs the only constructor
 * call.
 */
package ru.altevel.auth.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.auth.data.network.datasource.ValidationNetworkDataSource;

public final class ValidationRepository_Factory implements Factory<ValidationRepository> {
  private final Provider<ValidationNetworkDataSource> validationNetworkDataSourceProvider;

  public ValidationRepository_Factory(
      Provider<ValidationNetworkDataSource> validationNetworkDataSourceProvider) {
    this.validationNetworkDataSourceProvider = validationNetworkDataSourceProvider;
  }

  @Override
  public ValidationRepository get() {
    // Resolving the provider here, not in the constructor, defers creating the data source until a
    // repository is actually requested. Each call produces a new repository.
    return newInstance(validationNetworkDataSourceProvider.get());
  }

  public static ValidationRepository_Factory create(
      Provider<ValidationNetworkDataSource> validationNetworkDataSourceProvider) {
    return new ValidationRepository_Factory(validationNetworkDataSourceProvider);
  }

  public static ValidationRepository newInstance(
      ValidationNetworkDataSource validationNetworkDataSource) {
    return new ValidationRepository(validationNetworkDataSource);
  }
}

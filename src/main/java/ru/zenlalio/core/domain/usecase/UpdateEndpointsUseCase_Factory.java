/*
 * Builds UpdateEndpointsUseCase objects for injection, giving each one the network data source its
 * provider returns at the time of the request.
 */
package ru.zenlalio.core.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.core.repository.network.INetworkDataSource;

public final class UpdateEndpointsUseCase_Factory implements Factory<UpdateEndpointsUseCase> {
  private final Provider<INetworkDataSource> networkDataSourceProvider;

  public UpdateEndpointsUseCase_Factory(Provider<INetworkDataSource> networkDataSourceProvider) {
    this.networkDataSourceProvider = networkDataSourceProvider;
  }

  @Override
  public UpdateEndpointsUseCase get() {
    // The data source is resolved per call, so building this factory does not itself create an
    // INetworkDataSource.
    return newInstance(networkDataSourceProvider.get());
  }

  public static UpdateEndpointsUseCase_Factory create(
      Provider<INetworkDataSource> networkDataSourceProvider) {
    return new UpdateEndpointsUseCase_Factory(networkDataSourceProvider);
  }

  /**
   * Makes a fresh use case on every call and needs no factory instance, so callers that already
   * hold a data source can use it directly.
   */
  public static UpdateEndpointsUseCase newInstance(INetworkDataSource networkDataSource) {
    return new UpdateEndpointsUseCase(networkDataSource);
  }
}

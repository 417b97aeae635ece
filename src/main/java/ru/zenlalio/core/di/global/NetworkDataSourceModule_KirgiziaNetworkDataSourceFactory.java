/*
 * Adapts an INetworkDataSource into an IKirgiziaNetworkDataSource via
 * NetworkDataSourceModule.kirgiziaNetworkDataSource. get() fetches the general data source from
 * its provider at call time and passes it, with the stored module, to the static method. That
 * method throws NullPointerException if the module returns null.
 */
package ru.zenlalio.core.di.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenlalio.core.repository.network.INetworkDataSource;
import ru.altevel.kirgizia.data.datasource.IKirgiziaNetworkDataSource;

public final class NetworkDataSourceModule_KirgiziaNetworkDataSourceFactory implements Factory<IKirgiziaNetworkDataSource> {
  private final NetworkDataSourceModule module;

  private final Provider<INetworkDataSource> networkDataSourceProvider;

  public NetworkDataSourceModule_KirgiziaNetworkDataSourceFactory(NetworkDataSourceModule module,
      Provider<INetworkDataSource> networkDataSourceProvider) {
    this.module = module;
    this.networkDataSourceProvider = networkDataSourceProvider;
  }

  @Override
  public IKirgiziaNetworkDataSource get() {
    // Whether the same INetworkDataSource comes back on each call depends on the provider passed
    // in. This class asks that provider again and calls the module again every time.
    return kirgiziaNetworkDataSource(module, networkDataSourceProvider.get());
  }

  public static NetworkDataSourceModule_KirgiziaNetworkDataSourceFactory create(
      NetworkDataSourceModule module, Provider<INetworkDataSource> networkDataSourceProvider) {
    return new NetworkDataSourceModule_KirgiziaNetworkDataSourceFactory(module, networkDataSourceProvider);
  }

  public static IKirgiziaNetworkDataSource kirgiziaNetworkDataSource(NetworkDataSourceModule instance,
      INetworkDataSource networkDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.kirgiziaNetworkDataSource(networkDataSource));
  }
}

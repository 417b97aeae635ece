/*
 * Supplies the ICCSEntityNameProvider from ServerDataSourcesModule.provideCCSEntityNameProvider,
 * which takes no arguments, so get only forwards the module to the static method. The same type
 * reaches the other factories in this package through their ccsEntityNameProvider field.
 */
package ru.zenlalio.core.rest_synchronization.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.altevel.base.data.network.datasource.ICCSEntityNameProvider;

public final class ServerDataSourcesModule_ProvideCCSEntityNameProviderFactory implements Factory<ICCSEntityNameProvider> {
  private final ServerDataSourcesModule module;

  public ServerDataSourcesModule_ProvideCCSEntityNameProviderFactory(ServerDataSourcesModule module) {
    this.module = module;
  }

  @Override
  public ICCSEntityNameProvider get() {
    return provideCCSEntityNameProvider(module);
  }

  public static ServerDataSourcesModule_ProvideCCSEntityNameProviderFactory create(
      ServerDataSourcesModule module) {
    return new ServerDataSourcesModule_ProvideCCSEntityNameProviderFactory(module);
  }

  public static ICCSEntityNameProvider provideCCSEntityNameProvider(
      ServerDataSourcesModule instance) {
    // Throws NullPointerException instead of returning null if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideCCSEntityNameProvider());
  }
}

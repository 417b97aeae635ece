/*
 * Builds ProductTypeHelper objects from a build info provider, resolving it on each get() and
 * passing it to newInstance, which creates a new helper per call.
 */
package ru.altevel.mainmenu.data.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.providers.IBuildInfoProvider;

public final class ProductTypeHelper_Factory implements Factory<ProductTypeHelper> {
  private final Provider<IBuildInfoProvider> buildInfoProvider;

  public ProductTypeHelper_Factory(Provider<IBuildInfoProvider> buildInfoProvider) {
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public ProductTypeHelper get() {
    // The build info dependency is read at call time, not when the factory is created.
    return newInstance(buildInfoProvider.get());
  }

  public static ProductTypeHelper_Factory create(Provider<IBuildInfoProvider> buildInfoProvider) {
    return new ProductTypeHelper_Factory(buildInfoProvider);
  }

  public static ProductTypeHelper newInstance(IBuildInfoProvider buildInfoProvider) {
    return new ProductTypeHelper(buildInfoProvider);
  }
}

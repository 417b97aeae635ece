/*
 * Provides an IAndroidHardwareProvider that UtilModule.provideAndroidHardwareProvider builds from
 * an IBuildInfoProvider. get() resolves the build-info dependency on each call and passes it with
 * the module to the static helper, which rejects a null result. The factory keeps no instance
 * between calls.
 */
package ru.zenlalio.core.di.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.base.providers.IAndroidHardwareProvider;
import ru.altevel.base.providers.IBuildInfoProvider;

public final class UtilModule_ProvideAndroidHardwareProviderFactory implements Factory<IAndroidHardwareProvider> {
  private final UtilModule module;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  public UtilModule_ProvideAndroidHardwareProviderFactory(UtilModule module,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.module = module;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public IAndroidHardwareProvider get() {
    // The build-info dependency is read at call time, so a failure inside its provider comes out
    // of this get().
    return provideAndroidHardwareProvider(module, buildInfoProvider.get());
  }

  public static UtilModule_ProvideAndroidHardwareProviderFactory create(UtilModule module,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new UtilModule_ProvideAndroidHardwareProviderFactory(module, buildInfoProvider);
  }

  public static IAndroidHardwareProvider provideAndroidHardwareProvider(UtilModule instance,
      IBuildInfoProvider buildInfoProvider) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidHardwareProvider(buildInfoProvider));
  }
}

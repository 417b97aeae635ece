/*
 * Supplies the ISntpTimeProvider binding for injection. On each request it takes a
 * SntpSynchronizer from its provider and passes it to the module's providesSntpSynchronizer, which
 * chooses the object exposed under the interface type. The result is null-checked before it is
 * returned.
 */
package ru.zenlalio.core.di.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenlalio.core.service.sntp.SntpSynchronizer;
import ru.altevel.base.providers.ISntpTimeProvider;

public final class ServiceModule_ProvidesSntpSynchronizerFactory implements Factory<ISntpTimeProvider> {
  private final ServiceModule module;

  private final Provider<SntpSynchronizer> sntpSynchronizerProvider;

  public ServiceModule_ProvidesSntpSynchronizerFactory(ServiceModule module,
      Provider<SntpSynchronizer> sntpSynchronizerProvider) {
    this.module = module;
    this.sntpSynchronizerProvider = sntpSynchronizerProvider;
  }

  @Override
  public ISntpTimeProvider get() {
    // The synchronizer is fetched on every get, before the module method runs; whether the same
    // instance comes back each time depends on how that provider is bound.
    return providesSntpSynchronizer(module, sntpSynchronizerProvider.get());
  }

  public static ServiceModule_ProvidesSntpSynchronizerFactory create(ServiceModule module,
      Provider<SntpSynchronizer> sntpSynchronizerProvider) {
    return new ServiceModule_ProvidesSntpSynchronizerFactory(module, sntpSynchronizerProvider);
  }

  public static ISntpTimeProvider providesSntpSynchronizer(ServiceModule instance,
      SntpSynchronizer sntpSynchronizer) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here and the null never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesSntpSynchronizer(sntpSynchronizer));
  }
}

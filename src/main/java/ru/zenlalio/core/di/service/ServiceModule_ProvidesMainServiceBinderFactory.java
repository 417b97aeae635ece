/*
 * Supplies MainServiceBinder values for injection by calling the module's
 * providesMainServiceBinder on each request and null-checking what it returns.
 */
package ru.zenlalio.core.di.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.zenlalio.core.service.MainServiceBinder;

public final class ServiceModule_ProvidesMainServiceBinderFactory implements Factory<MainServiceBinder> {
  private final ServiceModule module;

  public ServiceModule_ProvidesMainServiceBinderFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public MainServiceBinder get() {
    // Nothing is cached here, so each call reaches the module again and any sharing of one binder
    // is up to the module or the scoping around this factory.
    return providesMainServiceBinder(module);
  }

  public static ServiceModule_ProvidesMainServiceBinderFactory create(ServiceModule module) {
    return new ServiceModule_ProvidesMainServiceBinderFactory(module);
  }

  public static MainServiceBinder providesMainServiceBinder(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesMainServiceBinder());
  }
}

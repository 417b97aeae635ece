/*
 * Supplies the application object by calling the module's providesApplication on each get, and
 * throws a NullPointerException if that method returns null; the static providesApplication lets
 * callers do the same without a factory instance.
 */
package ru.zenlalio.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.zenlalio.core.CashRegisterApplication;

public final class AppModule_ProvidesApplicationFactory implements Factory<CashRegisterApplication<?>> {
  private final AppModule module;

  public AppModule_ProvidesApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CashRegisterApplication<?> get() {
    return providesApplication(module);
  }

  public static AppModule_ProvidesApplicationFactory create(AppModule module) {
    return new AppModule_ProvidesApplicationFactory(module);
  }

  public static CashRegisterApplication<?> providesApplication(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesApplication());
  }
}

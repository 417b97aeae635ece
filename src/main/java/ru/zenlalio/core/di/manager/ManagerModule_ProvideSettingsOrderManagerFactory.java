/*
 * Adapts an IOrderManager into the ISettingsOrderManager binding by passing it through
 * ManagerModule.provideSettingsOrderManager, and resolves the order manager each time get() is
 * called.
 */
package ru.zenlalio.core.di.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.order.domain.IOrderManager;
import ru.altevel.settings.contract.ISettingsOrderManager;

public final class ManagerModule_ProvideSettingsOrderManagerFactory implements Factory<ISettingsOrderManager> {
  private final ManagerModule module;

  private final Provider<IOrderManager> orderManagerProvider;

  public ManagerModule_ProvideSettingsOrderManagerFactory(ManagerModule module,
      Provider<IOrderManager> orderManagerProvider) {
    this.module = module;
    this.orderManagerProvider = orderManagerProvider;
  }

  @Override
  public ISettingsOrderManager get() {
    // No caching happens here: each call resolves the order manager and runs the module method
    // again.
    return provideSettingsOrderManager(module, orderManagerProvider.get());
  }

  public static ManagerModule_ProvideSettingsOrderManagerFactory create(ManagerModule module,
      Provider<IOrderManager> orderManagerProvider) {
    return new ManagerModule_ProvideSettingsOrderManagerFactory(module, orderManagerProvider);
  }

  public static ISettingsOrderManager provideSettingsOrderManager(ManagerModule instance,
      IOrderManager orderManager) {
    // Throws a NullPointerException when the module returns null, so this binding never yields
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsOrderManager(orderManager));
  }
}

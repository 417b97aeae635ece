/*
 * Builds an IOrderReceiptManager by resolving a ReceiptManager from its Provider and passing it to
 * ManagerModule.provideOrderReceiptManager, which returns the order-side interface. Each get call
 * resolves the Provider again and runs the module method again, with nothing cached in between.
 */
package ru.zenlalio.core.di.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.order.contract.IOrderReceiptManager;
import ru.altevel.payment.domain.usecase.ReceiptManager;

public final class ManagerModule_ProvideOrderReceiptManagerFactory implements Factory<IOrderReceiptManager> {
  private final ManagerModule module;

  private final Provider<ReceiptManager> managerProvider;

  public ManagerModule_ProvideOrderReceiptManagerFactory(ManagerModule module,
      Provider<ReceiptManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public IOrderReceiptManager get() {
    return provideOrderReceiptManager(module, managerProvider.get());
  }

  public static ManagerModule_ProvideOrderReceiptManagerFactory create(ManagerModule module,
      Provider<ReceiptManager> managerProvider) {
    return new ManagerModule_ProvideOrderReceiptManagerFactory(module, managerProvider);
  }

  public static IOrderReceiptManager provideOrderReceiptManager(ManagerModule instance,
      ReceiptManager manager) {
    IOrderReceiptManager proxyInstance = instance.provideOrderReceiptManager(manager);
    // A null result from the module throws NullPointerException, so get never hands out null.
    return Preconditions.checkNotNullFromProvides(proxyInstance);
  }
}

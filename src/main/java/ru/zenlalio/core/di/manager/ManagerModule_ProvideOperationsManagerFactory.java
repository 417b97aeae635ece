/*
 * Turns an IPaymentOperationManager into the IOperationsManager that
 * ManagerModule.provideOperationsManager returns, resolving the payment manager on every get() and
 * keeping no instance of its own.
 */
package ru.zenlalio.core.di.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenlalio.operations.domain.manager.IOperationsManager;
import ru.altevel.payment.domain.usecase.IPaymentOperationManager;

public final class ManagerModule_ProvideOperationsManagerFactory implements Factory<IOperationsManager> {
  private final ManagerModule module;

  private final Provider<IPaymentOperationManager> managerProvider;

  public ManagerModule_ProvideOperationsManagerFactory(ManagerModule module,
      Provider<IPaymentOperationManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public IOperationsManager get() {
    // The payment manager is fetched only here, so constructing or creating this factory does not
    // call managerProvider.
    return provideOperationsManager(module, managerProvider.get());
  }

  public static ManagerModule_ProvideOperationsManagerFactory create(ManagerModule module,
      Provider<IPaymentOperationManager> managerProvider) {
    return new ManagerModule_ProvideOperationsManagerFactory(module, managerProvider);
  }

  public static IOperationsManager provideOperationsManager(ManagerModule instance,
      IPaymentOperationManager manager) {
    // A null return is turned into NullPointerException rather than injected.
    return Preconditions.checkNotNullFromProvides(instance.provideOperationsManager(manager));
  }
}

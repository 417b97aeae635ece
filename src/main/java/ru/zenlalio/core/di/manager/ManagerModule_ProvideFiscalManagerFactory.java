/*
 * Exposes a FiscalPrinterManager as an IFiscalManager by passing it through
 * ManagerModule.provideFiscalManager on each get() call.
 */
package ru.zenlalio.core.di.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;
import ru.altevel.fiscal.domain.usecase.IFiscalManager;

public final class ManagerModule_ProvideFiscalManagerFactory implements Factory<IFiscalManager> {
  private final ManagerModule module;

  private final Provider<FiscalPrinterManager> managerProvider;

  public ManagerModule_ProvideFiscalManagerFactory(ManagerModule module,
      Provider<FiscalPrinterManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public IFiscalManager get() {
    // FiscalPrinterManager is also a dependency of the ErrorManager factory, so both can end up
    // holding the same printer manager if its provider returns a shared instance.
    return provideFiscalManager(module, managerProvider.get());
  }

  public static ManagerModule_ProvideFiscalManagerFactory create(ManagerModule module,
      Provider<FiscalPrinterManager> managerProvider) {
    return new ManagerModule_ProvideFiscalManagerFactory(module, managerProvider);
  }

  public static IFiscalManager provideFiscalManager(ManagerModule instance,
      FiscalPrinterManager manager) {
    // Null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFiscalManager(manager));
  }
}

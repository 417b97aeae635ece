/*
 * Produces FiscalStorage objects that wrap a FiscalPrinterManager obtained from one Provider. get
 * resolves the manager at call time and hands it to newInstance, which builds a new FiscalStorage
 * on every call.
 */
package ru.altevel.kirgizia.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;

public final class FiscalStorage_Factory implements Factory<FiscalStorage> {
  private final Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;

  public FiscalStorage_Factory(Provider<FiscalPrinterManager> fiscalPrinterManagerProvider) {
    this.fiscalPrinterManagerProvider = fiscalPrinterManagerProvider;
  }

  @Override
  public FiscalStorage get() {
    return newInstance(fiscalPrinterManagerProvider.get());
  }

  public static FiscalStorage_Factory create(
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider) {
    return new FiscalStorage_Factory(fiscalPrinterManagerProvider);
  }

  /**
   * Usable directly when a FiscalPrinterManager is already in hand, bypassing the Provider lookup.
   */
  public static FiscalStorage newInstance(FiscalPrinterManager fiscalPrinterManager) {
    return new FiscalStorage(fiscalPrinterManager);
  }
}

/*
 * Assembles a WorkshopPrinterManager from a PrinterFactory, two preference helpers, build
 * information and a FiscalPrinterProvider. The providers are kept from construction and read only
 * inside get, in parameter order, and each get yields a new manager. Two different preference
 * helpers take part, the workshop one and the general printer one, so the manager receives both.
 */
package ru.altevel.fiscal.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.fiscal.data.prefs.WorkshopPrinterPreferencesHelper;
import ru.altevel.fiscal.data.repository.printer.PrinterFactory;
import ru.altevel.fiscal.domain.provider.FiscalPrinterProvider;

public final class WorkshopPrinterManager_Factory implements Factory<WorkshopPrinterManager> {
  private final Provider<PrinterFactory> printerFactoryProvider;

  /**
   * Despite its name, this field supplies the WorkshopPrinterPreferencesHelper. The general
   * PrinterPreferencesHelper comes from preferencesHelperProvider below.
   */
  private final Provider<WorkshopPrinterPreferencesHelper> printerPreferencesHelperProvider;

  private final Provider<PrinterPreferencesHelper> preferencesHelperProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  /**
   * FiscalPrinterProvider is itself constructed from a PrinterFactory and a
   * PrinterPreferencesHelper, so those two types reach the manager both directly and through this
   * provider.
   */
  private final Provider<FiscalPrinterProvider> fiscalPrinterProvider;

  public WorkshopPrinterManager_Factory(Provider<PrinterFactory> printerFactoryProvider,
      Provider<WorkshopPrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<PrinterPreferencesHelper> preferencesHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<FiscalPrinterProvider> fiscalPrinterProvider) {
    this.printerFactoryProvider = printerFactoryProvider;
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.fiscalPrinterProvider = fiscalPrinterProvider;
  }

  @Override
  public WorkshopPrinterManager get() {
    // The workshop helper is passed second and the general printer helper third, matching the
    // constructor's parameter order. All five providers are read left to right on every call.
    return newInstance(printerFactoryProvider.get(), printerPreferencesHelperProvider.get(), preferencesHelperProvider.get(), buildInfoProvider.get(), fiscalPrinterProvider.get());
  }

  public static WorkshopPrinterManager_Factory create(
      Provider<PrinterFactory> printerFactoryProvider,
      Provider<WorkshopPrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<PrinterPreferencesHelper> preferencesHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<FiscalPrinterProvider> fiscalPrinterProvider) {
    return new WorkshopPrinterManager_Factory(printerFactoryProvider, printerPreferencesHelperProvider, preferencesHelperProvider, buildInfoProvider, fiscalPrinterProvider);
  }

  public static WorkshopPrinterManager newInstance(PrinterFactory printerFactory,
      WorkshopPrinterPreferencesHelper printerPreferencesHelper,
      PrinterPreferencesHelper preferencesHelper, IBuildInfoProvider buildInfoProvider,
      FiscalPrinterProvider fiscalPrinterProvider) {
    return new WorkshopPrinterManager(printerFactory, printerPreferencesHelper, preferencesHelper, buildInfoProvider, fiscalPrinterProvider);
  }
}

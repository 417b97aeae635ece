/*
 * Assembles a FiscalPrinterManager from five dependencies: a PrintHelper, the printer and terminal
 * preference helpers, build information and a FiscalPrinterProvider. Each dependency comes from
 * its own provider, which is stored at construction and read only inside get, so creating the
 * factory builds none of them. Both get and the static newInstance end in the same constructor
 * call, with the arguments in one fixed order that matches the constructor's parameters.
 */
package ru.altevel.fiscal.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.terminal.domain.prefs.TerminalPreferencesHelper;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.fiscal.domain.helper.PrintHelper;
import ru.altevel.fiscal.domain.provider.FiscalPrinterProvider;

public final class FiscalPrinterManager_Factory implements Factory<FiscalPrinterManager> {
  private final Provider<PrintHelper> printHelperProvider;

  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  private final Provider<TerminalPreferencesHelper> terminalPreferencesHelperProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  /**
   * Both this field and buildInfoProvider hold providers rather than the values themselves, and
   * each is read once per get call.
   */
  private final Provider<FiscalPrinterProvider> fiscalPrinterProvider;

  public FiscalPrinterManager_Factory(Provider<PrintHelper> printHelperProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<TerminalPreferencesHelper> terminalPreferencesHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<FiscalPrinterProvider> fiscalPrinterProvider) {
    this.printHelperProvider = printHelperProvider;
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
    this.terminalPreferencesHelperProvider = terminalPreferencesHelperProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.fiscalPrinterProvider = fiscalPrinterProvider;
  }

  @Override
  public FiscalPrinterManager get() {
    // Every call reads all five providers left to right and returns a new manager, and this
    // factory caches nothing between calls.
    return newInstance(printHelperProvider.get(), printerPreferencesHelperProvider.get(), terminalPreferencesHelperProvider.get(), buildInfoProvider.get(), fiscalPrinterProvider.get());
  }

  public static FiscalPrinterManager_Factory create(Provider<PrintHelper> printHelperProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<TerminalPreferencesHelper> terminalPreferencesHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<FiscalPrinterProvider> fiscalPrinterProvider) {
    // This method only wraps the providers. None of them is read until get is called on the
    // returned factory.
    return new FiscalPrinterManager_Factory(printHelperProvider, printerPreferencesHelperProvider, terminalPreferencesHelperProvider, buildInfoProvider, fiscalPrinterProvider);
  }

  public static FiscalPrinterManager newInstance(PrintHelper printHelper,
      PrinterPreferencesHelper printerPreferencesHelper,
      TerminalPreferencesHelper terminalPreferencesHelper, IBuildInfoProvider buildInfoProvider,
      FiscalPrinterProvider fiscalPrinterProvider) {
    return new FiscalPrinterManager(printHelper, printerPreferencesHelper, terminalPreferencesHelper, buildInfoProvider, fiscalPrinterProvider);
  }
}

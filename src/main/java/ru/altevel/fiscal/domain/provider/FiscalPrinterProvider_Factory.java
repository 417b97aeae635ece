/*
 * Assembles a FiscalPrinterProvider from four dependencies: an Android Context, a PrinterFactory,
 * a PrinterPreferencesHelper and build information. The four providers are stored at construction
 * and read only when get runs, in the order of the constructor's parameters. Their values go
 * straight to the FiscalPrinterProvider constructor. The static create and newInstance methods
 * mirror the instance path for callers that want a factory or already hold the values.
 */
package ru.altevel.fiscal.domain.provider;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.fiscal.data.repository.printer.PrinterFactory;

public final class FiscalPrinterProvider_Factory implements Factory<FiscalPrinterProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<PrinterFactory> printerFactoryProvider;

  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  public FiscalPrinterProvider_Factory(Provider<Context> contextProvider,
      Provider<PrinterFactory> printerFactoryProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.contextProvider = contextProvider;
    this.printerFactoryProvider = printerFactoryProvider;
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public FiscalPrinterProvider get() {
    // Each call builds a new FiscalPrinterProvider. The four provider reads happen left to right,
    // so if an earlier provider throws, the later ones are never read.
    return newInstance(contextProvider.get(), printerFactoryProvider.get(), printerPreferencesHelperProvider.get(), buildInfoProvider.get());
  }

  public static FiscalPrinterProvider_Factory create(Provider<Context> contextProvider,
      Provider<PrinterFactory> printerFactoryProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new FiscalPrinterProvider_Factory(contextProvider, printerFactoryProvider, printerPreferencesHelperProvider, buildInfoProvider);
  }

  public static FiscalPrinterProvider newInstance(Context context, PrinterFactory printerFactory,
      PrinterPreferencesHelper printerPreferencesHelper, IBuildInfoProvider buildInfoProvider) {
    return new FiscalPrinterProvider(context, printerFactory, printerPreferencesHelper, buildInfoProvider);
  }
}

/*
 * Builds PrinterFactory objects from an Android Context and a ReceiptPrintUtils, each taken from
 * its own provider when get is called. The static newInstance does the same construction for
 * callers that already hold both values.
 */
package ru.altevel.fiscal.data.repository.printer;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.print.lib.service.utils.ReceiptPrintUtils;

public final class PrinterFactory_Factory implements Factory<PrinterFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<ReceiptPrintUtils> receiptPrintUtilsProvider;

  public PrinterFactory_Factory(Provider<Context> contextProvider,
      Provider<ReceiptPrintUtils> receiptPrintUtilsProvider) {
    this.contextProvider = contextProvider;
    this.receiptPrintUtilsProvider = receiptPrintUtilsProvider;
  }

  @Override
  public PrinterFactory get() {
    // Arguments are evaluated left to right, so the Context provider is read before the
    // ReceiptPrintUtils provider, and every call returns a new PrinterFactory.
    return newInstance(contextProvider.get(), receiptPrintUtilsProvider.get());
  }

  public static PrinterFactory_Factory create(Provider<Context> contextProvider,
      Provider<ReceiptPrintUtils> receiptPrintUtilsProvider) {
    return new PrinterFactory_Factory(contextProvider, receiptPrintUtilsProvider);
  }

  public static PrinterFactory newInstance(Context context, ReceiptPrintUtils receiptPrintUtils) {
    return new PrinterFactory(context, receiptPrintUtils);
  }
}

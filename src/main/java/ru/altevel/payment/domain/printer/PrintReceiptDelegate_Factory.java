/*
 * Builds PrintReceiptDelegate objects for Dagger from seven injected providers. The constructor
 * and the static create method only store the providers and call none of them. Each get() asks
 * every provider for one value, in field order, and passes the seven results to newInstance.
 * newInstance hands them by position to the PrintReceiptDelegate constructor, and callers that
 * already hold the dependencies can call it directly.
 */
package ru.altevel.payment.domain.printer;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;
import ru.altevel.payment.data.prefs.PayFlowPreferencesHelper;
import ru.altevel.payment.domain.usecase.FixPrinterPaymentErrorSyncUseCase;
import ru.altevel.payment.domain.usecase.IPrintReceiptManager;
import ru.altevel.payment.domain.usecase.PaymentManager;

/**
 * The seven final provider references are its only state, so one factory can serve any number of
 * get() calls; each provider, not this class, decides whether those calls share dependency
 * objects.
 */
public final class PrintReceiptDelegate_Factory implements Factory<PrintReceiptDelegate> {
  /**
   * Each provider field is assigned once in the constructor and read only in get(); none is
   * null-checked, so a null provider fails with a NullPointerException on the first get() rather
   * than at construction.
   */
  private final Provider<PaymentManager> paymentManagerProvider;

  private final Provider<IPrintReceiptManager> printReceiptManagerProvider;

  private final Provider<PayFlowPreferencesHelper> payFlowPreferencesHelperProvider;

  private final Provider<FixPrinterPaymentErrorSyncUseCase> fixPrinterPaymentErrorSyncUseCaseProvider;

  private final Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;

  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  /**
   * Stores the providers without resolving them; the parameter order matches create and
   * newInstance.
   */
  public PrintReceiptDelegate_Factory(Provider<PaymentManager> paymentManagerProvider,
      Provider<IPrintReceiptManager> printReceiptManagerProvider,
      Provider<PayFlowPreferencesHelper> payFlowPreferencesHelperProvider,
      Provider<FixPrinterPaymentErrorSyncUseCase> fixPrinterPaymentErrorSyncUseCaseProvider,
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    this.paymentManagerProvider = paymentManagerProvider;
    this.printReceiptManagerProvider = printReceiptManagerProvider;
    this.payFlowPreferencesHelperProvider = payFlowPreferencesHelperProvider;
    this.fixPrinterPaymentErrorSyncUseCaseProvider = fixPrinterPaymentErrorSyncUseCaseProvider;
    this.fiscalPrinterManagerProvider = fiscalPrinterManagerProvider;
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
  }

  @Override
  public PrintReceiptDelegate get() {
    // Java evaluates arguments left to right, so paymentManagerProvider is resolved first and
    // subscriptionHelperProvider last; if, say, the fourth provider throws, the last three are
    // never called and no delegate is built.
    return newInstance(paymentManagerProvider.get(), printReceiptManagerProvider.get(), payFlowPreferencesHelperProvider.get(), fixPrinterPaymentErrorSyncUseCaseProvider.get(), fiscalPrinterManagerProvider.get(), printerPreferencesHelperProvider.get(), subscriptionHelperProvider.get());
  }

  /**
   * Static alternative to the constructor with the same seven providers in the same order; it
   * returns a new factory on each call.
   */
  public static PrintReceiptDelegate_Factory create(Provider<PaymentManager> paymentManagerProvider,
      Provider<IPrintReceiptManager> printReceiptManagerProvider,
      Provider<PayFlowPreferencesHelper> payFlowPreferencesHelperProvider,
      Provider<FixPrinterPaymentErrorSyncUseCase> fixPrinterPaymentErrorSyncUseCaseProvider,
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    return new PrintReceiptDelegate_Factory(paymentManagerProvider, printReceiptManagerProvider, payFlowPreferencesHelperProvider, fixPrinterPaymentErrorSyncUseCaseProvider, fiscalPrinterManagerProvider, printerPreferencesHelperProvider, subscriptionHelperProvider);
  }

  /**
   * Passes ready dependencies by position to the PrintReceiptDelegate constructor with no null
   * checks, so any value given here reaches the delegate unchanged.
   */
  public static PrintReceiptDelegate newInstance(PaymentManager paymentManager,
      IPrintReceiptManager printReceiptManager, PayFlowPreferencesHelper payFlowPreferencesHelper,
      FixPrinterPaymentErrorSyncUseCase fixPrinterPaymentErrorSyncUseCase,
      FiscalPrinterManager fiscalPrinterManager, PrinterPreferencesHelper printerPreferencesHelper,
      SubscriptionHelper subscriptionHelper) {
    return new PrintReceiptDelegate(paymentManager, printReceiptManager, payFlowPreferencesHelper, fixPrinterPaymentErrorSyncUseCase, fiscalPrinterManager, printerPreferencesHelper, subscriptionHelper);
  }
}

/*
 * Builds PaymentHistoryAtolPayPresenter instances for Dagger from five dependency providers held
 * in final fields. The container or a caller gets the factory through create. Each get call then
 * pulls one value from every provider and hands them to newInstance, which calls the presenter
 * constructor directly. Nothing is cached here, so each get yields a new presenter. Whether its
 * dependencies are shared depends on how the providers themselves are bound.
 */
package ru.altevel.paymenthistory.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.terminal.domain.manager.TerminalManager;
import ru.altevel.base.domain.usecase.IPrintOutSubjectProvider;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.payment.domain.printer.IPrintReceiptDelegateClearQueue;
import ru.altevel.paymenthistory.domain.usecase.PaymentHistoryInteractor;

public final class PaymentHistoryAtolPayPresenter_Factory
    implements Factory<PaymentHistoryAtolPayPresenter> {
  private final Provider<PaymentHistoryInteractor> interactorProvider;

  private final Provider<TerminalManager> terminalManagerProvider;

  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  private final Provider<IPrintOutSubjectProvider> printOutSubjectProvider;

  private final Provider<IPrintReceiptDelegateClearQueue> printReceiptDelegateClearQueueProvider;

  /**
   * Stores the providers without checking them, so a null provider only shows up as a
   * NullPointerException on the first get call, not here.
   */
  public PaymentHistoryAtolPayPresenter_Factory(
      Provider<PaymentHistoryInteractor> interactorProvider,
      Provider<TerminalManager> terminalManagerProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<IPrintOutSubjectProvider> printOutSubjectProvider,
      Provider<IPrintReceiptDelegateClearQueue> printReceiptDelegateClearQueueProvider) {
    this.interactorProvider = interactorProvider;
    this.terminalManagerProvider = terminalManagerProvider;
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
    this.printOutSubjectProvider = printOutSubjectProvider;
    this.printReceiptDelegateClearQueueProvider = printReceiptDelegateClearQueueProvider;
  }

  @Override
  public PaymentHistoryAtolPayPresenter get() {
    // Providers are queried left to right in constructor order, interactor first. A failure in any
    // of them aborts construction before the presenter exists.
    return newInstance(interactorProvider.get(), terminalManagerProvider.get(), printerPreferencesHelperProvider.get(), printOutSubjectProvider.get(), printReceiptDelegateClearQueueProvider.get());
  }

  public static PaymentHistoryAtolPayPresenter_Factory create(
      Provider<PaymentHistoryInteractor> interactorProvider,
      Provider<TerminalManager> terminalManagerProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<IPrintOutSubjectProvider> printOutSubjectProvider,
      Provider<IPrintReceiptDelegateClearQueue> printReceiptDelegateClearQueueProvider) {
    return new PaymentHistoryAtolPayPresenter_Factory(interactorProvider, terminalManagerProvider, printerPreferencesHelperProvider, printOutSubjectProvider, printReceiptDelegateClearQueueProvider);
  }

  /**
   * Static entry for callers that already hold the five dependencies. Argument order must follow
   * the presenter constructor, with the print receipt delegate last.
   */
  public static PaymentHistoryAtolPayPresenter newInstance(PaymentHistoryInteractor interactor,
      TerminalManager terminalManager, PrinterPreferencesHelper printerPreferencesHelper,
      IPrintOutSubjectProvider printOutSubjectProvider,
      IPrintReceiptDelegateClearQueue printReceiptDelegate) {
    return new PaymentHistoryAtolPayPresenter(interactor, terminalManager, printerPreferencesHelper, printOutSubjectProvider, printReceiptDelegate);
  }
}

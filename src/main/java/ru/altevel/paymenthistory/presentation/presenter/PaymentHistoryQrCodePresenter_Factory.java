/*
 * Builds PaymentHistoryQrCodePresenter objects from five providers covering payment history, QR
 * code payments, printer preferences, the print out subject and a print receipt delegate. The
 * constructor and create just store providers. get resolves them all in declaration order and
 * delegates to newInstance, which calls the presenter constructor. The set of dependencies matches
 * the Atol Pay presenter factory, except that the QR code payments use case replaces the terminal
 * manager in the second slot.
 */
package ru.altevel.paymenthistory.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.domain.usecase.IPrintOutSubjectProvider;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.payment.domain.printer.IPrintReceiptDelegateClearQueue;
import ru.altevel.payment.domain.usecase.QrCodePaymentsUseCase;
import ru.altevel.paymenthistory.domain.usecase.PaymentHistoryInteractor;

public final class PaymentHistoryQrCodePresenter_Factory
    implements Factory<PaymentHistoryQrCodePresenter> {
  private final Provider<PaymentHistoryInteractor> interactorProvider;

  private final Provider<QrCodePaymentsUseCase> qrCodePaymentsUseCaseProvider;

  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  /**
   * Despite its name, this field is a Provider of IPrintOutSubjectProvider. get calls it once, so
   * the presenter receives a single IPrintOutSubjectProvider value.
   */
  private final Provider<IPrintOutSubjectProvider> printOutSubjectProvider;

  private final Provider<IPrintReceiptDelegateClearQueue> printReceiptDelegateClearQueueProvider;

  public PaymentHistoryQrCodePresenter_Factory(
      Provider<PaymentHistoryInteractor> interactorProvider,
      Provider<QrCodePaymentsUseCase> qrCodePaymentsUseCaseProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<IPrintOutSubjectProvider> printOutSubjectProvider,
      Provider<IPrintReceiptDelegateClearQueue> printReceiptDelegateClearQueueProvider) {
    this.interactorProvider = interactorProvider;
    this.qrCodePaymentsUseCaseProvider = qrCodePaymentsUseCaseProvider;
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
    this.printOutSubjectProvider = printOutSubjectProvider;
    this.printReceiptDelegateClearQueueProvider = printReceiptDelegateClearQueueProvider;
  }

  @Override
  public PaymentHistoryQrCodePresenter get() {
    // Every provider is consulted on every call, so repeated get calls produce separate presenters
    // even if the providers return shared dependencies.
    return newInstance(interactorProvider.get(), qrCodePaymentsUseCaseProvider.get(), printerPreferencesHelperProvider.get(), printOutSubjectProvider.get(), printReceiptDelegateClearQueueProvider.get());
  }

  public static PaymentHistoryQrCodePresenter_Factory create(
      Provider<PaymentHistoryInteractor> interactorProvider,
      Provider<QrCodePaymentsUseCase> qrCodePaymentsUseCaseProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<IPrintOutSubjectProvider> printOutSubjectProvider,
      Provider<IPrintReceiptDelegateClearQueue> printReceiptDelegateClearQueueProvider) {
    return new PaymentHistoryQrCodePresenter_Factory(interactorProvider, qrCodePaymentsUseCaseProvider, printerPreferencesHelperProvider, printOutSubjectProvider, printReceiptDelegateClearQueueProvider);
  }

  /**
   * The receipt delegate must stay fifth and last to line up with the presenter constructor, since
   * newInstance forwards its parameters by position.
   */
  public static PaymentHistoryQrCodePresenter newInstance(PaymentHistoryInteractor interactor,
      QrCodePaymentsUseCase qrCodePaymentsUseCase, PrinterPreferencesHelper printerPreferencesHelper,
      IPrintOutSubjectProvider printOutSubjectProvider,
      IPrintReceiptDelegateClearQueue printReceiptDelegateClearQueue) {
    return new PaymentHistoryQrCodePresenter(interactor, qrCodePaymentsUseCase, printerPreferencesHelper, printOutSubjectProvider, printReceiptDelegateClearQueue);
  }
}

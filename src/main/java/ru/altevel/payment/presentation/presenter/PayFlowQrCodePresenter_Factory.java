/*
 * Builds PayFlowQrCodePresenter objects from eleven stored providers. The constructor or create()
 * saves the providers without resolving them. Each get() then calls every provider once, from the
 * payment manager down to the sum, and passes the eleven values to newInstance, which invokes the
 * presenter constructor. Nothing is cached, so every get() returns a fresh presenter holding
 * whatever the providers returned at that moment, including the current BigDecimal sum.
 */
package ru.altevel.payment.presentation.presenter;

import dagger.internal.Factory;

import java.math.BigDecimal;

import javax.inject.Provider;

import ru.zenlalio.terminal.domain.manager.TerminalManager;
import ru.altevel.base.domain.usecase.IPrintOutSubjectProvider;
import ru.altevel.base.providers.ResourceProvider;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.order.domain.usecase.OrderPrecheckUseCase;
import ru.altevel.order.domain.usecase.QrOrderUseCase;
import ru.altevel.payment.domain.printer.IPrintReceiptDelegateClearQueue;
import ru.altevel.payment.domain.usecase.PayFlowManager;
import ru.altevel.payment.domain.usecase.QrCodePaymentsUseCase;
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel;

public final class PayFlowQrCodePresenter_Factory implements Factory<PayFlowQrCodePresenter> {
  private final Provider<PayFlowManager> managerProvider;

  /**
   * Holds a Provider<ResourceProvider>, so resourceProvider.get() returns the ResourceProvider,
   * not another provider. printOutSubjectProvider follows the same pattern.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * useCaseProvider supplies the QrCodePaymentsUseCase, which newInstance receives third, before
   * the print-related dependencies.
   */
  private final Provider<QrCodePaymentsUseCase> useCaseProvider;

  private final Provider<IPrintOutSubjectProvider> printOutSubjectProvider;

  private final Provider<IPrintReceiptDelegateClearQueue> printReceiptDelegateClearQueueProvider;

  private final Provider<QrOrderUseCase> qrOrderUseCaseProvider;

  private final Provider<OrderPrecheckUseCase> orderPrecheckUseCaseProvider;

  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  private final Provider<TerminalManager> terminalManagerProvider;

  private final Provider<PaymentScriptPresentationModel> scriptProvider;

  /**
   * The only BigDecimal dependency here, read on each get(), so a factory built once can still
   * yield presenters with different sums.
   */
  private final Provider<BigDecimal> sumProvider;

  /**
   * Assigns all eleven fields in declaration order. A null provider is stored unchanged and only
   * fails with a NullPointerException when get() reaches it.
   */
  public PayFlowQrCodePresenter_Factory(Provider<PayFlowManager> managerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<QrCodePaymentsUseCase> useCaseProvider,
      Provider<IPrintOutSubjectProvider> printOutSubjectProvider,
      Provider<IPrintReceiptDelegateClearQueue> printReceiptDelegateClearQueueProvider,
      Provider<QrOrderUseCase> qrOrderUseCaseProvider,
      Provider<OrderPrecheckUseCase> orderPrecheckUseCaseProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<TerminalManager> terminalManagerProvider,
      Provider<PaymentScriptPresentationModel> scriptProvider, Provider<BigDecimal> sumProvider) {
    this.managerProvider = managerProvider;
    this.resourceProvider = resourceProvider;
    this.useCaseProvider = useCaseProvider;
    this.printOutSubjectProvider = printOutSubjectProvider;
    this.printReceiptDelegateClearQueueProvider = printReceiptDelegateClearQueueProvider;
    this.qrOrderUseCaseProvider = qrOrderUseCaseProvider;
    this.orderPrecheckUseCaseProvider = orderPrecheckUseCaseProvider;
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
    this.terminalManagerProvider = terminalManagerProvider;
    this.scriptProvider = scriptProvider;
    this.sumProvider = sumProvider;
  }

  @Override
  public PayFlowQrCodePresenter get() {
    // Java evaluates these arguments left to right, so any side effect of a provider happens in
    // this order. Because the list is positional, swapping two calls of different types would not
    // compile, but the order must still follow newInstance exactly.
    return newInstance(managerProvider.get(), resourceProvider.get(), useCaseProvider.get(), printOutSubjectProvider.get(), printReceiptDelegateClearQueueProvider.get(), qrOrderUseCaseProvider.get(), orderPrecheckUseCaseProvider.get(), printerPreferencesHelperProvider.get(), terminalManagerProvider.get(), scriptProvider.get(), sumProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the eleven providers in the same positional
   * order.
   */
  public static PayFlowQrCodePresenter_Factory create(Provider<PayFlowManager> managerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<QrCodePaymentsUseCase> useCaseProvider,
      Provider<IPrintOutSubjectProvider> printOutSubjectProvider,
      Provider<IPrintReceiptDelegateClearQueue> printReceiptDelegateClearQueueProvider,
      Provider<QrOrderUseCase> qrOrderUseCaseProvider,
      Provider<OrderPrecheckUseCase> orderPrecheckUseCaseProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<TerminalManager> terminalManagerProvider,
      Provider<PaymentScriptPresentationModel> scriptProvider, Provider<BigDecimal> sumProvider) {
    return new PayFlowQrCodePresenter_Factory(managerProvider, resourceProvider, useCaseProvider, printOutSubjectProvider, printReceiptDelegateClearQueueProvider, qrOrderUseCaseProvider, orderPrecheckUseCaseProvider, printerPreferencesHelperProvider, terminalManagerProvider, scriptProvider, sumProvider);
  }

  /**
   * Builds the presenter directly from values that are already resolved, so tests or other callers
   * can supply each dependency without wrapping it in a Provider. The arguments pass straight to
   * the presenter constructor unchanged.
   */
  public static PayFlowQrCodePresenter newInstance(PayFlowManager payFlowManager,
      ResourceProvider resourceProvider, QrCodePaymentsUseCase qrCodePaymentsUseCase,
      IPrintOutSubjectProvider printOutSubjectProvider,
      IPrintReceiptDelegateClearQueue printReceiptDelegateClearQueue,
      QrOrderUseCase qrOrderUseCase, OrderPrecheckUseCase orderPrecheckUseCase,
      PrinterPreferencesHelper printerPreferencesHelper, TerminalManager terminalManager,
      PaymentScriptPresentationModel paymentScriptModel, BigDecimal sum) {
    return new PayFlowQrCodePresenter(payFlowManager, resourceProvider, qrCodePaymentsUseCase, printOutSubjectProvider, printReceiptDelegateClearQueue, qrOrderUseCase, orderPrecheckUseCase, printerPreferencesHelper, terminalManager, paymentScriptModel, sum);
  }
}

/*
 * Builds PayFlowCardPresenter objects on request. The constructor or create() only stores eight
 * javax.inject providers. Each get() call then pulls one value from every provider and passes them
 * to newInstance, which calls the presenter constructor. Nothing is cached here, so each get()
 * yields a separate presenter built from whatever the providers return at that moment.
 */
package ru.altevel.payment.presentation.presenter;

import dagger.internal.Factory;

import java.math.BigDecimal;

import javax.inject.Provider;

import ru.zenlalio.terminal.domain.manager.TerminalManager;
import ru.altevel.base.domain.usecase.IPrintOutSubjectProvider;
import ru.altevel.base.providers.ResourceProvider;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;
import ru.altevel.payment.domain.printer.IPrintReceiptDelegateClearQueue;
import ru.altevel.payment.domain.usecase.PayFlowManager;
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel;

public final class PayFlowCardPresenter_Factory implements Factory<PayFlowCardPresenter> {
  /**
   * Each field holds a provider rather than the dependency itself. For example, resourceProvider
   * is a Provider<ResourceProvider>, so resourceProvider.get() returns the ResourceProvider that
   * the presenter receives.
   */
  private final Provider<PayFlowManager> payFlowManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<TerminalManager> terminalManagerProvider;

  private final Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;

  private final Provider<IPrintOutSubjectProvider> printOutSubjectProvider;

  private final Provider<IPrintReceiptDelegateClearQueue> printReceiptDelegateClearQueueProvider;

  private final Provider<PaymentScriptPresentationModel> paymentScriptProvider;

  /**
   * The amount comes through a plain Provider<BigDecimal> and is read on every get(), not fixed
   * when the factory is built.
   */
  private final Provider<BigDecimal> sumProvider;

  /**
   * Only stores the references. A null provider is kept as is and fails with a
   * NullPointerException only when get() dereferences it.
   */
  public PayFlowCardPresenter_Factory(Provider<PayFlowManager> payFlowManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<TerminalManager> terminalManagerProvider,
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<IPrintOutSubjectProvider> printOutSubjectProvider,
      Provider<IPrintReceiptDelegateClearQueue> printReceiptDelegateClearQueueProvider,
      Provider<PaymentScriptPresentationModel> paymentScriptProvider,
      Provider<BigDecimal> sumProvider) {
    this.payFlowManagerProvider = payFlowManagerProvider;
    this.resourceProvider = resourceProvider;
    this.terminalManagerProvider = terminalManagerProvider;
    this.fiscalPrinterManagerProvider = fiscalPrinterManagerProvider;
    this.printOutSubjectProvider = printOutSubjectProvider;
    this.printReceiptDelegateClearQueueProvider = printReceiptDelegateClearQueueProvider;
    this.paymentScriptProvider = paymentScriptProvider;
    this.sumProvider = sumProvider;
  }

  @Override
  public PayFlowCardPresenter get() {
    // Java evaluates arguments left to right, so the eight providers are queried once each, in
    // this order. The order of these calls must line up with newInstance's parameters, and the
    // compiler checks that only by type.
    return newInstance(payFlowManagerProvider.get(), resourceProvider.get(), terminalManagerProvider.get(), fiscalPrinterManagerProvider.get(), printOutSubjectProvider.get(), printReceiptDelegateClearQueueProvider.get(), paymentScriptProvider.get(), sumProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static PayFlowCardPresenter_Factory create(
      Provider<PayFlowManager> payFlowManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<TerminalManager> terminalManagerProvider,
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<IPrintOutSubjectProvider> printOutSubjectProvider,
      Provider<IPrintReceiptDelegateClearQueue> printReceiptDelegateClearQueueProvider,
      Provider<PaymentScriptPresentationModel> paymentScriptProvider,
      Provider<BigDecimal> sumProvider) {
    return new PayFlowCardPresenter_Factory(payFlowManagerProvider, resourceProvider, terminalManagerProvider, fiscalPrinterManagerProvider, printOutSubjectProvider, printReceiptDelegateClearQueueProvider, paymentScriptProvider, sumProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, bypassing the providers. The
   * arguments go to the presenter constructor in the order it declares them.
   */
  public static PayFlowCardPresenter newInstance(PayFlowManager payFlowManager,
      ResourceProvider resourceProvider, TerminalManager terminalManager,
      FiscalPrinterManager fiscalPrinterManager, IPrintOutSubjectProvider printOutSubjectProvider,
      IPrintReceiptDelegateClearQueue printReceiptDelegateClearQueue,
      PaymentScriptPresentationModel paymentScriptModel, BigDecimal sum) {
    return new PayFlowCardPresenter(payFlowManager, resourceProvider, terminalManager, fiscalPrinterManager, printOutSubjectProvider, printReceiptDelegateClearQueue, paymentScriptModel, sum);
  }
}

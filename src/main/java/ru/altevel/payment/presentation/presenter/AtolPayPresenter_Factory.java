/*
 * Builds AtolPayPresenter objects for Dagger from eight providers. They cover the payment flow
 * manager, resources, the terminal and fiscal printer managers, the print-out subject, the receipt
 * print queue delegate, the payment script model and the amount as a BigDecimal. create() only
 * stores the providers. get() resolves all eight on every call and newInstance() passes them
 * unchanged to the presenter constructor, so each call yields a new presenter. The order of the
 * eight parameters is the same in the constructor, create(), get() and newInstance(), and it
 * matches the presenter's constructor.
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

public final class AtolPayPresenter_Factory implements Factory<AtolPayPresenter> {
  private final Provider<PayFlowManager> payFlowManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<TerminalManager> terminalManagerProvider;

  private final Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;

  private final Provider<IPrintOutSubjectProvider> printOutSubjectProvider;

  private final Provider<IPrintReceiptDelegateClearQueue> printReceiptDelegateClearQueueProvider;

  private final Provider<PaymentScriptPresentationModel> paymentScriptProvider;

  /**
   * The amount is read from its provider on each get() and is not captured when the factory is
   * built, so presenters built at different times can receive different sums if the binding
   * returns a different value.
   */
  private final Provider<BigDecimal> sumProvider;

  public AtolPayPresenter_Factory(
      Provider<PayFlowManager> payFlowManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<TerminalManager> terminalManagerProvider,
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<IPrintOutSubjectProvider> printOutSubjectProvider,
      Provider<IPrintReceiptDelegateClearQueue> printReceiptDelegateClearQueueProvider,
      Provider<PaymentScriptPresentationModel> paymentScriptProvider,
      Provider<BigDecimal> sumProvider) {
    // Assignment only: no provider is called here, so building the factory does not yet touch the
    // terminal or the fiscal printer.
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
  public AtolPayPresenter get() {
    // Java evaluates the arguments left to right, so the payment flow manager is resolved first
    // and the sum last. If any provider throws, for example while building a manager, the call
    // ends without a presenter.
    return newInstance(
        payFlowManagerProvider.get(),
        resourceProvider.get(),
        terminalManagerProvider.get(),
        fiscalPrinterManagerProvider.get(),
        printOutSubjectProvider.get(),
        printReceiptDelegateClearQueueProvider.get(),
        paymentScriptProvider.get(),
        sumProvider.get());
  }

  /**
   * Equivalent to the constructor and holds no cache, so each call returns a distinct factory over
   * the same eight providers.
   */
  public static AtolPayPresenter_Factory create(
      Provider<PayFlowManager> payFlowManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<TerminalManager> terminalManagerProvider,
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<IPrintOutSubjectProvider> printOutSubjectProvider,
      Provider<IPrintReceiptDelegateClearQueue> printReceiptDelegateClearQueueProvider,
      Provider<PaymentScriptPresentationModel> paymentScriptProvider,
      Provider<BigDecimal> sumProvider) {
    return new AtolPayPresenter_Factory(
        payFlowManagerProvider,
        resourceProvider,
        terminalManagerProvider,
        fiscalPrinterManagerProvider,
        printOutSubjectProvider,
        printReceiptDelegateClearQueueProvider,
        paymentScriptProvider,
        sumProvider);
  }

  /**
   * Lets wiring code build a presenter from ready objects without providers. The sum is forwarded
   * as is, with no rounding, scaling or null check.
   */
  public static AtolPayPresenter newInstance(
      PayFlowManager payFlowManager,
      ResourceProvider resourceProvider,
      TerminalManager terminalManager,
      FiscalPrinterManager fiscalPrinterManager,
      IPrintOutSubjectProvider printOutSubjectProvider,
      IPrintReceiptDelegateClearQueue printReceiptDelegateClearQueue,
      PaymentScriptPresentationModel paymentScript,
      BigDecimal sum) {
    return new AtolPayPresenter(
        payFlowManager,
        resourceProvider,
        terminalManager,
        fiscalPrinterManager,
        printOutSubjectProvider,
        printReceiptDelegateClearQueue,
        paymentScript,
        sum);
  }
}

/*
 * Builds PayFlowCashDonePresenter objects on request from seven stored providers. The constructor
 * or create() keeps the providers, and each get() resolves all of them and passes the values to
 * newInstance, which calls the presenter constructor. Every get() therefore produces a new
 * presenter.
 */
package ru.altevel.payment.presentation.presenter;

import dagger.internal.Factory;

import java.math.BigDecimal;

import javax.inject.Provider;

import ru.altevel.base.domain.usecase.IPrintOutSubjectProvider;
import ru.altevel.base.providers.ResourceProvider;
import ru.altevel.payment.domain.printer.IPrintReceiptDelegateClearQueue;
import ru.altevel.payment.domain.usecase.PayFlowManager;
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel;

public final class PayFlowCashDonePresenter_Factory implements Factory<PayFlowCashDonePresenter> {
  private final Provider<PayFlowManager> managerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<IPrintOutSubjectProvider> printOutSubjectProvider;

  private final Provider<IPrintReceiptDelegateClearQueue> printReceiptDelegateClearQueueProvider;

  private final Provider<PaymentScriptPresentationModel> scriptProvider;

  /**
   * Two providers share the type BigDecimal, so only their position tells them apart. If
   * originalSumProvider yields 1000 and changeSumProvider yields 150, get() passes 1000 as
   * originalSum and 150 as changeSum.
   */
  private final Provider<BigDecimal> originalSumProvider;

  private final Provider<BigDecimal> changeSumProvider;

  /**
   * Stores the providers without calling them. Nulls are not checked here and only fail later,
   * when get() runs.
   */
  public PayFlowCashDonePresenter_Factory(Provider<PayFlowManager> managerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<IPrintOutSubjectProvider> printOutSubjectProvider,
      Provider<IPrintReceiptDelegateClearQueue> printReceiptDelegateClearQueueProvider,
      Provider<PaymentScriptPresentationModel> scriptProvider,
      Provider<BigDecimal> originalSumProvider, Provider<BigDecimal> changeSumProvider) {
    this.managerProvider = managerProvider;
    this.resourceProvider = resourceProvider;
    this.printOutSubjectProvider = printOutSubjectProvider;
    this.printReceiptDelegateClearQueueProvider = printReceiptDelegateClearQueueProvider;
    this.scriptProvider = scriptProvider;
    this.originalSumProvider = originalSumProvider;
    this.changeSumProvider = changeSumProvider;
  }

  @Override
  public PayFlowCashDonePresenter get() {
    // Calls each provider's get() once, left to right. Swapping the last two calls would still
    // compile but would hand the change amount to the presenter as the original sum.
    return newInstance(managerProvider.get(), resourceProvider.get(), printOutSubjectProvider.get(), printReceiptDelegateClearQueueProvider.get(), scriptProvider.get(), originalSumProvider.get(), changeSumProvider.get());
  }

  /**
   * Same as the constructor. Passing the two BigDecimal providers in the wrong order, for example
   * change first, would give 150 as originalSum in the example above without any error.
   */
  public static PayFlowCashDonePresenter_Factory create(Provider<PayFlowManager> managerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<IPrintOutSubjectProvider> printOutSubjectProvider,
      Provider<IPrintReceiptDelegateClearQueue> printReceiptDelegateClearQueueProvider,
      Provider<PaymentScriptPresentationModel> scriptProvider,
      Provider<BigDecimal> originalSumProvider, Provider<BigDecimal> changeSumProvider) {
    return new PayFlowCashDonePresenter_Factory(managerProvider, resourceProvider, printOutSubjectProvider, printReceiptDelegateClearQueueProvider, scriptProvider, originalSumProvider, changeSumProvider);
  }

  /**
   * Creates a presenter directly from resolved values, bypassing the providers. Each argument
   * keeps its position in the presenter constructor's parameter list.
   */
  public static PayFlowCashDonePresenter newInstance(PayFlowManager payFlowManager,
      ResourceProvider resourceProvider, IPrintOutSubjectProvider printOutSubjectProvider,
      IPrintReceiptDelegateClearQueue printReceiptDelegateClearQueue,
      PaymentScriptPresentationModel paymentScriptModel, BigDecimal originalSum,
      BigDecimal changeSum) {
    return new PayFlowCashDonePresenter(payFlowManager, resourceProvider, printOutSubjectProvider, printReceiptDelegateClearQueue, paymentScriptModel, originalSum, changeSum);
  }
}

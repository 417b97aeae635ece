/*
 * Builds OperationDonePresenter objects for Dagger from six providers: the payment flow manager,
 * resources, the print-out subject, the receipt print queue delegate, the payment script model and
 * the amount as a BigDecimal. These are the same dependencies as in AtolPayPresenter_Factory
 * except the terminal and fiscal printer managers. create() stores the providers, and get()
 * resolves all six on every call and passes them to newInstance(). newInstance() calls the
 * presenter constructor in the same order, so each get() returns a new presenter.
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

public final class OperationDonePresenter_Factory implements Factory<OperationDonePresenter> {
  private final Provider<PayFlowManager> managerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<IPrintOutSubjectProvider> printOutSubjectProvider;

  private final Provider<IPrintReceiptDelegateClearQueue> printReceiptDelegateClearQueueProvider;

  private final Provider<PaymentScriptPresentationModel> scriptProvider;

  /**
   * The sum comes from its provider at each get() rather than being fixed when the factory is
   * built, so a changed binding shows up in presenters built later.
   */
  private final Provider<BigDecimal> sumProvider;

  public OperationDonePresenter_Factory(
      Provider<PayFlowManager> managerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<IPrintOutSubjectProvider> printOutSubjectProvider,
      Provider<IPrintReceiptDelegateClearQueue> printReceiptDelegateClearQueueProvider,
      Provider<PaymentScriptPresentationModel> scriptProvider,
      Provider<BigDecimal> sumProvider) {
    // Only stores the providers and resolves nothing, so no manager or print queue delegate is
    // built with the factory.
    this.managerProvider = managerProvider;
    this.resourceProvider = resourceProvider;
    this.printOutSubjectProvider = printOutSubjectProvider;
    this.printReceiptDelegateClearQueueProvider = printReceiptDelegateClearQueueProvider;
    this.scriptProvider = scriptProvider;
    this.sumProvider = sumProvider;
  }

  @Override
  public OperationDonePresenter get() {
    // Java evaluates the arguments left to right, so the manager is resolved first and the sum
    // last. A provider that throws ends the call before a presenter exists.
    return newInstance(
        managerProvider.get(),
        resourceProvider.get(),
        printOutSubjectProvider.get(),
        printReceiptDelegateClearQueueProvider.get(),
        scriptProvider.get(),
        sumProvider.get());
  }

  public static OperationDonePresenter_Factory create(
      Provider<PayFlowManager> managerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<IPrintOutSubjectProvider> printOutSubjectProvider,
      Provider<IPrintReceiptDelegateClearQueue> printReceiptDelegateClearQueueProvider,
      Provider<PaymentScriptPresentationModel> scriptProvider,
      Provider<BigDecimal> sumProvider) {
    // Equivalent to the constructor and adds no caching, so two calls return two distinct
    // factories.
    return new OperationDonePresenter_Factory(
        managerProvider,
        resourceProvider,
        printOutSubjectProvider,
        printReceiptDelegateClearQueueProvider,
        scriptProvider,
        sumProvider);
  }

  public static OperationDonePresenter newInstance(
      PayFlowManager manager,
      ResourceProvider resourceProvider,
      IPrintOutSubjectProvider printOutSubjectProvider,
      IPrintReceiptDelegateClearQueue printReceiptDelegateClearQueue,
      PaymentScriptPresentationModel script,
      BigDecimal sum) {
    // Forwards ready dependencies unchanged. The sum is passed without rounding or null checks,
    // and the script is passed as given.
    return new OperationDonePresenter(
        manager,
        resourceProvider,
        printOutSubjectProvider,
        printReceiptDelegateClearQueue,
        script,
        sum);
  }
}

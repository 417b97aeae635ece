package ru.altevel.app.di;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.math.BigDecimal;

import javax.inject.Provider;
import ru.zenlalio.operations.di.OperationsComponent;
import ru.zenlalio.operations.presentation.presenters.OperationsCorrectionPresenter;
import ru.zenlalio.operations.presentation.presenters.OperationsIncomeOutcomePresenter;
import ru.zenlalio.operations.presentation.presenters.OperationsMenuPresenter;
import ru.zenlalio.operations.presentation.ui.fragment.OperationsCorrectionFragment;
import ru.zenlalio.operations.presentation.ui.fragment.OperationsCorrectionFragment_MembersInjector;
import ru.zenlalio.operations.presentation.ui.fragment.OperationsIncomeOutcomeFragment;
import ru.zenlalio.operations.presentation.ui.fragment.OperationsIncomeOutcomeFragment_MembersInjector;
import ru.zenlalio.operations.presentation.ui.fragment.OperationsMenuFragment;
import ru.zenlalio.operations.presentation.ui.fragment.OperationsMenuFragment_MembersInjector;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.mainmenu.domain.mapper.ProductMenuItemModelMapper;
import ru.altevel.mainmenu.domain.usecase.CreateProductUseCase;
import ru.altevel.order.di.order.OrderComponent;
import ru.altevel.order.domain.usecase.OrderDefersUseCase;
import ru.altevel.order.domain.usecase.OrderItemClickUseCase;
import ru.altevel.order.domain.usecase.OrderPaymentUseCase;
import ru.altevel.order.domain.usecase.OrderUpdatesUseCase;
import ru.altevel.order.presentation.deffered.presenter.DeferredOrdersPresenter;
import ru.altevel.order.presentation.deffered.ui.fragment.DeferredOrdersDialogFragment;
import ru.altevel.order.presentation.deffered.ui.fragment.DeferredOrdersDialogFragment_MembersInjector;
import ru.altevel.order.presentation.divide.presenter.DivideDialogPresenter;
import ru.altevel.order.presentation.divide.presenter.DivideOrderWeightPresenter;
import ru.altevel.order.presentation.divide.ui.dialog.DivideOrderWeightDialog;
import ru.altevel.order.presentation.divide.ui.dialog.DivideOrderWeightDialog_MembersInjector;
import ru.altevel.order.presentation.divide.ui.fragment.DivideDialogFragment;
import ru.altevel.order.presentation.divide.ui.fragment.DivideDialogFragment_MembersInjector;
import ru.altevel.order.presentation.order.presenter.NewOrderPresenter;
import ru.altevel.order.presentation.order.presenter.OrderCancelWithdrawPresenter;
import ru.altevel.order.presentation.order.presenter.OrderCommentPresenter;
import ru.altevel.order.presentation.order.ui.fragment.OrderCancelWithdrawFragment;
import ru.altevel.order.presentation.order.ui.fragment.OrderCancelWithdrawFragment_MembersInjector;
import ru.altevel.order.presentation.order.ui.fragment.OrderCommentFragment;
import ru.altevel.order.presentation.order.ui.fragment.OrderCommentFragment_MembersInjector;
import ru.altevel.order.presentation.order.ui.fragment.OrderFragment;
import ru.altevel.order.presentation.order.ui.fragment.OrderFragment_MembersInjector;
import ru.altevel.order.presentation.replacement.presenter.ReplacementPresenter;
import ru.altevel.order.presentation.replacement.ui.fragment.ReplacementDialogFragment;
import ru.altevel.order.presentation.replacement.ui.fragment.ReplacementDialogFragment_MembersInjector;
import ru.altevel.order.presentation.sno.presenter.DividedBySnoOrdersPresenter;
import ru.altevel.order.presentation.sno.ui.fragment.DividedBySnoOrdersDialogFragment;
import ru.altevel.order.presentation.sno.ui.fragment.DividedBySnoOrdersDialogFragment_MembersInjector;
import ru.altevel.payment.di.atolpay.PaymentAtolPayComponent;
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel;
import ru.altevel.payment.presentation.presenter.AtolPayPresenter;
import ru.altevel.payment.presentation.presenter.AtolPayPresenter_Factory;
import ru.altevel.payment.presentation.ui.fragment.AtolPayFragment;
import ru.altevel.payment.presentation.ui.fragment.AtolPayFragment_MembersInjector;

/**
 * Holds the component implementations for the order, AtolPay payment and operations screens. Each
 * one reads its dependencies through the provider fields of the SigmaAppComponentImpl it is given.
 */
public final class DaggerSigmaAppComponent {

  /**
   * Nothing is cached here: every presenter and use-case method builds a new object on each call.
   * Two fragments injected through the same component therefore never share a presenter. Anything
   * shared must come from a provider on sigmaAppComponentImpl.
   */
  private static final class OrderComponentImpl implements OrderComponent {
    private final OrderComponentImpl orderComponentImpl = this;

    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private OrderComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
        ru.altevel.order.di.order.OrderModule orderModuleParam) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    private OrderCancelWithdrawPresenter orderCancelWithdrawPresenter() {
      return new OrderCancelWithdrawPresenter(sigmaAppComponentImpl.boardsManagerProvider.get(), sigmaAppComponentImpl.orderStatesUseCaseProvider.get(), sigmaAppComponentImpl.subscriptionHelperProvider.get(), sigmaAppComponentImpl.dropCurrentOrderSyncUseCaseProvider.get());
    }

    private OrderCommentPresenter orderCommentPresenter() {
      return new OrderCommentPresenter(sigmaAppComponentImpl.saveCommentSyncUseCaseProvider.get(), sigmaAppComponentImpl.deleteCommentFromCurrentOrderSyncUseCaseProvider.get());
    }

    private ReplacementPresenter replacementPresenter() {
      return new ReplacementPresenter(sigmaAppComponentImpl.restaurantOrderReplacementAndDivideUseCaseProvider.get());
    }

    private DivideDialogPresenter divideDialogPresenter() {
      return new DivideDialogPresenter(sigmaAppComponentImpl.restaurantOrderReplacementAndDivideUseCaseProvider.get(), sigmaAppComponentImpl.providePreferencesManagerProvider.get());
    }

    private DivideOrderWeightPresenter divideOrderWeightPresenter() {
      return new DivideOrderWeightPresenter(sigmaAppComponentImpl.restaurantOrderReplacementAndDivideUseCaseProvider.get());
    }

    private DividedBySnoOrdersPresenter dividedBySnoOrdersPresenter() {
      return new DividedBySnoOrdersPresenter(sigmaAppComponentImpl.dividedBySnoOrdersInteractorProvider.get());
    }

    /**
     * Builds a new OrderDefersUseCase on every call. deferredOrdersPresenter and newOrderPresenter
     * each get their own instance, so state kept in it is not shared between the two screens.
     */
    private OrderDefersUseCase orderDefersUseCase() {
      return new OrderDefersUseCase(sigmaAppComponentImpl.orderRepositoryProvider.get(), sigmaAppComponentImpl.currentOrderProvider.get(), sigmaAppComponentImpl.sendAllOrderDataToServerSyncUseCaseProvider.get());
    }

    private DeferredOrdersPresenter deferredOrdersPresenter() {
      return new DeferredOrdersPresenter(sigmaAppComponentImpl.activeOrdersUseCaseProvider.get(), sigmaAppComponentImpl.provideResourceProvider.get(), orderDefersUseCase(), sigmaAppComponentImpl.currentOrderProvider.get(), sigmaAppComponentImpl.updatePriceCurrentOrderSyncUseCaseProvider.get());
    }

    /**
     * A new instance is built for each NewOrderPresenter. It reads the current order through
     * currentOrderProvider, as the presenter does, so both see whatever that provider returns.
     */
    private OrderPaymentUseCase orderPaymentUseCase() {
      return new OrderPaymentUseCase(sigmaAppComponentImpl.currentOrderProvider.get(), sigmaAppComponentImpl.provideCredentialsManagerProvider.get(), sigmaAppComponentImpl.settingsRepositoryProvider.get(), sigmaAppComponentImpl.dividedBySnoOrdersInteractorProvider.get(), sigmaAppComponentImpl.subscriptionHelperProvider.get(), sigmaAppComponentImpl.printerPreferencesHelperProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get());
    }

    private OrderUpdatesUseCase orderUpdatesUseCase() {
      return new OrderUpdatesUseCase(sigmaAppComponentImpl.orderStatesUseCaseProvider.get(), sigmaAppComponentImpl.currentOrderProvider.get(), sigmaAppComponentImpl.printerPreferencesHelperProvider.get(), sigmaAppComponentImpl.provideSupplierRepoProvider.get());
    }

    private OrderItemClickUseCase orderItemClickUseCase() {
      return new OrderItemClickUseCase(sigmaAppComponentImpl.orderStatesUseCaseProvider.get(), sigmaAppComponentImpl.provideMenuInteractorProvider.get(), sigmaAppComponentImpl.updatePriceCurrentOrderSyncUseCaseProvider.get(), sigmaAppComponentImpl.menuRepositoryProvider.get());
    }

    /**
     * Arguments are positional and must follow the NewOrderPresenter constructor exactly. Several
     * neighbours share a type, such as the sync use cases and the preference helpers, so a swap
     * may still compile. The four nested calls and ProductMenuItemModelMapper give this presenter
     * private instances. Every other argument comes from the parent component.
     */
    private NewOrderPresenter newOrderPresenter() {
      return new NewOrderPresenter(sigmaAppComponentImpl.orderStatesUseCaseProvider.get(), orderPaymentUseCase(), orderUpdatesUseCase(), orderDefersUseCase(), orderItemClickUseCase(), sigmaAppComponentImpl.orderPrecheckUseCaseProvider.get(), sigmaAppComponentImpl.shiftUseCaseProvider.get(), sigmaAppComponentImpl.provideCredentialsManagerProvider.get(), sigmaAppComponentImpl.printerPreferencesHelperProvider.get(), sigmaAppComponentImpl.clientsInteractorProvider.get(), sigmaAppComponentImpl.menuOptionsUseCase(), sigmaAppComponentImpl.deleteOrderItemSyncUseCaseProvider.get(), sigmaAppComponentImpl.formatMoneyInOrderUseCaseProvider.get(), sigmaAppComponentImpl.provideOnRepeatSnoDialogSubjectProvider.get(), sigmaAppComponentImpl.checkDataMatrixUseCase(), sigmaAppComponentImpl.restaurantOrderReplacementAndDivideUseCaseProvider.get(), sigmaAppComponentImpl.fFD12UseCaseProvider.get(), sigmaAppComponentImpl.activeOrdersUseCaseProvider.get(), sigmaAppComponentImpl.provideNewMenuUseCaseProvider.get(), sigmaAppComponentImpl.provideOrderManagerProvider.get(), sigmaAppComponentImpl.provideScannersManagerProvider.get(), sigmaAppComponentImpl.alcoInteractorProvider.get(), sigmaAppComponentImpl.dataMatrixInteractor(), sigmaAppComponentImpl.dividedBySnoOrdersInteractorProvider.get(), sigmaAppComponentImpl.tariffsPreferencesHelperProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get(), sigmaAppComponentImpl.createProductRepositoryProvider.get(), sigmaAppComponentImpl.provideFeatureHelperProvider.get(), sigmaAppComponentImpl.settingsRepositoryProvider.get(), new ProductMenuItemModelMapper(), sigmaAppComponentImpl.mainMenuProductUseCaseProvider.get(), sigmaAppComponentImpl.mainMenuServiceUseCaseProvider.get(), sigmaAppComponentImpl.subscriptionHelperProvider.get(), sigmaAppComponentImpl.scannerUseCaseProvider.get(), sigmaAppComponentImpl.currentOrderProvider.get(), sigmaAppComponentImpl.printWorkshopReceiptUseCaseProvider.get(), sigmaAppComponentImpl.deferCurrentOrderSyncUseCaseProvider.get(), sigmaAppComponentImpl.mainMenuPreferencesHelperProvider.get());
    }

    /**
     * The UI provider is set before the presenter is created and injected. The same instance is
     * returned so callers can chain.
     */
    private OrderCommentFragment injectOrderCommentFragment(OrderCommentFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      OrderCommentFragment_MembersInjector.injectPresenter(instance, orderCommentPresenter());
      return instance;
    }

    private OrderCancelWithdrawFragment injectOrderCancelWithdrawFragment(
        OrderCancelWithdrawFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      OrderCancelWithdrawFragment_MembersInjector.injectPresenter(instance, orderCancelWithdrawPresenter());
      return instance;
    }

    /**
     * Only the presenter is injected here; this path sets no UI provider. Adding a BaseFragment
     * field to this dialog means adding the matching call here.
     */
    private ReplacementDialogFragment injectReplacementDialogFragment(
        ReplacementDialogFragment instance) {
      ReplacementDialogFragment_MembersInjector.injectReplacementPresenter(instance, replacementPresenter());
      return instance;
    }

    /**
     * Like the replacement dialog, this gets no UI provider, only a fresh
     * DivideOrderWeightPresenter.
     */
    private DivideOrderWeightDialog injectDivideOrderWeightDialog(DivideOrderWeightDialog instance) {
      DivideOrderWeightDialog_MembersInjector.injectPresenter(instance, divideOrderWeightPresenter());
      return instance;
    }

    private DeferredOrdersDialogFragment injectDeferredOrdersDialogFragment(
        DeferredOrdersDialogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      DeferredOrdersDialogFragment_MembersInjector.injectDeferredOrdersPresenter(instance, deferredOrdersPresenter());
      return instance;
    }

    private DividedBySnoOrdersDialogFragment injectDividedBySnoOrdersDialogFragment(
        DividedBySnoOrdersDialogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      DividedBySnoOrdersDialogFragment_MembersInjector.injectPresenter(instance, dividedBySnoOrdersPresenter());
      return instance;
    }

    /**
     * Picasso comes from the parent component, while the presenter is new for each injection.
     */
    private DivideDialogFragment injectDivideDialogFragment(DivideDialogFragment instance) {
      DivideDialogFragment_MembersInjector.injectDivideDialogPresenter(instance, divideDialogPresenter());
      DivideDialogFragment_MembersInjector.injectPicasso(instance, sigmaAppComponentImpl.providePicassoProvider.get());
      return instance;
    }

    /**
     * Each call builds the full NewOrderPresenter graph again, including four new use cases.
     * Re-injecting the same fragment swaps in a new presenter and drops the old one.
     */
    private OrderFragment injectOrderFragment(OrderFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      OrderFragment_MembersInjector.injectPresenter(instance, newOrderPresenter());
      return instance;
    }

    @Override
    public void inject(OrderCommentFragment fragment) {
      injectOrderCommentFragment(fragment);
    }

    @Override
    public void inject(OrderCancelWithdrawFragment fragment) {
      injectOrderCancelWithdrawFragment(fragment);
    }

    @Override
    public void inject(ReplacementDialogFragment fragment) {
      injectReplacementDialogFragment(fragment);
    }

    @Override
    public void inject(DivideOrderWeightDialog dialog) {
      injectDivideOrderWeightDialog(dialog);
    }

    @Override
    public void inject(DeferredOrdersDialogFragment fragment) {
      injectDeferredOrdersDialogFragment(fragment);
    }

    @Override
    public void inject(DividedBySnoOrdersDialogFragment fragment) {
      injectDividedBySnoOrdersDialogFragment(fragment);
    }

    @Override
    public void inject(DivideDialogFragment fragment) {
      injectDivideDialogFragment(fragment);
    }

    @Override
    public void inject(OrderFragment fragment) {
      injectOrderFragment(fragment);
    }
  }

  /**
   * Unlike the order and operations components, this one holds its presenter in a DoubleCheck.
   * Every AtolPayFragment injected through one component instance gets the same AtolPayPresenter.
   * A new component from the builder gets a new presenter.
   */
  private static final class PaymentAtolPayComponentImpl implements PaymentAtolPayComponent {
    private Provider<PaymentScriptPresentationModel> paymentScriptProvider;

    private Provider<BigDecimal> paymentSumProvider;

    private Provider<AtolPayPresenter> atolPayPresenterProvider;

    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    /**
     * The script and sum are fixed for the life of this component. A different payment needs a new
     * component built through PaymentAtolPayComponentBuilder.
     */
    private PaymentAtolPayComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
        PaymentScriptPresentationModel paymentScript, BigDecimal paymentSum) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
      initialize(paymentScript, paymentSum);
    }

    /**
     * The order of steps matters. The script and sum providers must be assigned before
     * AtolPayPresenter_Factory.create, which captures the provider references. If the factory line
     * ran first, it would capture null providers.
     */
    private void initialize(final PaymentScriptPresentationModel paymentScript,
        final BigDecimal paymentSum) {
      // InstanceFactory hands back the same object on every get(). The builder has already
      // rejected null, so these bindings always hold a value.
      this.paymentScriptProvider = InstanceFactory.create(paymentScript);
      this.paymentSumProvider = InstanceFactory.create(paymentSum);
      // Parent dependencies are passed as providers, not values. They are resolved only when the
      // presenter is first requested, not when the component is built. DoubleCheck makes that
      // first creation happen once, even if get() is called from several threads.
      this.atolPayPresenterProvider = DoubleCheck.provider(AtolPayPresenter_Factory.create(sigmaAppComponentImpl.payFlowManagerProvider, sigmaAppComponentImpl.resourceProvider, sigmaAppComponentImpl.terminalManagerProvider, sigmaAppComponentImpl.fiscalPrinterManagerProvider, sigmaAppComponentImpl.printOutSubjectProvider, sigmaAppComponentImpl.providePrintReceiptDelegateClearQueueProvider, paymentScriptProvider, paymentSumProvider));
    }

    private AtolPayFragment injectAtolPayFragment(AtolPayFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      // The first call creates the presenter; later calls on this component return the same one.
      AtolPayFragment_MembersInjector.injectPresenter(instance, atolPayPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(AtolPayFragment fragment) {
      injectAtolPayFragment(fragment);
    }
  }

  /**
   * As in OrderComponentImpl, every presenter here is built anew on each injection. The module
   * parameter is not kept.
   */
  private static final class OperationsComponentImpl implements OperationsComponent {
    private final OperationsComponentImpl operationsComponentImpl = this;

    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private OperationsComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
        ru.zenlalio.operations.di.OperationsModule operationsModuleParam) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    private OperationsMenuPresenter operationsMenuPresenter() {
      return new OperationsMenuPresenter(sigmaAppComponentImpl.provideModuleShiftUseCaseProvider.get(), sigmaAppComponentImpl.provideFiscalManagerProvider.get(), sigmaAppComponentImpl.provideOperationsManagerProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get(), sigmaAppComponentImpl.sigmaUIProvider.get());
    }

    private OperationsIncomeOutcomePresenter operationsIncomeOutcomePresenter() {
      return new OperationsIncomeOutcomePresenter(sigmaAppComponentImpl.provideFiscalManagerProvider.get(), sigmaAppComponentImpl.provideOperationsManagerProvider.get());
    }

    /**
     * Built once per OperationsCorrectionPresenter. It is not shared with other screens or other
     * correction fragments.
     */
    private CreateProductUseCase createProductUseCase() {
      return new CreateProductUseCase(sigmaAppComponentImpl.createProductRepositoryProvider.get(), sigmaAppComponentImpl.sigmaRetrofitProvider.get(), sigmaAppComponentImpl.sellPointPreferencesHelperProvider.get(), sigmaAppComponentImpl.printerPreferencesHelperProvider.get(), sigmaAppComponentImpl.menuRepositoryProvider.get(), sigmaAppComponentImpl.provideSyncUseCaseProvider.get(), sigmaAppComponentImpl.requestTokenUseCaseProvider.get());
    }

    private OperationsCorrectionPresenter operationsCorrectionPresenter() {
      return new OperationsCorrectionPresenter(sigmaAppComponentImpl.operationsPreferencesHelperProvider.get(), sigmaAppComponentImpl.ndsTaxCalculatorProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get(), sigmaAppComponentImpl.provideOperationsFrRecalculateInteractorProvider.get(), createProductUseCase());
    }

    /**
     * The build-info value is injected into the fragment and also passed to its presenter. Both
     * come from the same parent provider, so they differ only if that provider returns a new
     * object per get().
     */
    private OperationsMenuFragment injectOperationsMenuFragment(OperationsMenuFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      OperationsMenuFragment_MembersInjector.injectBuildInfoProvider(instance, sigmaAppComponentImpl.buildInfoProvider.get());
      OperationsMenuFragment_MembersInjector.injectPresenter(instance, operationsMenuPresenter());
      return instance;
    }

    private OperationsIncomeOutcomeFragment injectOperationsIncomeOutcomeFragment(
        OperationsIncomeOutcomeFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      OperationsIncomeOutcomeFragment_MembersInjector.injectPresenter(instance, operationsIncomeOutcomePresenter());
      return instance;
    }

    private OperationsCorrectionFragment injectOperationsCorrectionFragment(
        OperationsCorrectionFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      OperationsCorrectionFragment_MembersInjector.injectPresenter(instance, operationsCorrectionPresenter());
      return instance;
    }

    @Override
    public void inject(OperationsMenuFragment fragment) {
      injectOperationsMenuFragment(fragment);
    }

    @Override
    public void inject(OperationsIncomeOutcomeFragment fragment) {
      injectOperationsIncomeOutcomeFragment(fragment);
    }

    @Override
    public void inject(OperationsCorrectionFragment fragment) {
      injectOperationsCorrectionFragment(fragment);
    }
  }

  /**
   * Both values are required. A setter called twice keeps the last value. build() may be called
   * more than once, and each call yields an independent component with its own presenter.
   */
  private static final class PaymentAtolPayComponentBuilder implements PaymentAtolPayComponent.Builder {
    private PaymentScriptPresentationModel paymentScript;

    private BigDecimal paymentSum;

    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private PaymentAtolPayComponentBuilder(SigmaAppComponentImpl sigmaAppComponentImpl) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    @Override
    public PaymentAtolPayComponentBuilder paymentScript(PaymentScriptPresentationModel paymentScript) {
      // A null argument throws at once, so a missing payment script is reported here instead of
      // when the presenter is first used.
      this.paymentScript = Preconditions.checkNotNull(paymentScript);
      return this;
    }

    @Override
    public PaymentAtolPayComponentBuilder paymentSum(BigDecimal paymentSum) {
      this.paymentSum = Preconditions.checkNotNull(paymentSum);
      return this;
    }

    @Override
    public PaymentAtolPayComponent build() {
      // Throws IllegalStateException naming the missing type if paymentScript or paymentSum was
      // never set. The sum is checked only for presence; zero or negative amounts pass through
      // unchanged.
      Preconditions.checkBuilderRequirement(paymentScript, PaymentScriptPresentationModel.class);
      Preconditions.checkBuilderRequirement(paymentSum, BigDecimal.class);
      return new PaymentAtolPayComponentImpl(sigmaAppComponentImpl, paymentScript, paymentSum);
    }
  }
}

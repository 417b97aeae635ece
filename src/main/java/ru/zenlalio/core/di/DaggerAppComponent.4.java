package ru.zenlalio.core.di;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.math.BigDecimal;

import javax.inject.Provider;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.mainmenu.data.utils.ProductTypeHelper;
import ru.altevel.mainmenu.data.utils.ProductTypeHelper_Factory;
import ru.altevel.order.data.db.model.IOrderItem;
import ru.altevel.order.di.prepayment.PrepaymentComponent;
import ru.altevel.order.domain.usecase.QrOrderUseCase;
import ru.altevel.order.domain.usecase.QrOrderUseCase_Factory;
import ru.altevel.order.presentation.payment.prepayment.ui.fragment.InputCustomPaymentAmountDialogFragment;
import ru.altevel.order.presentation.payment.prepayment.ui.fragment.InputCustomPaymentAmountDialogFragment_MembersInjector;
import ru.altevel.payment.di.operationdone.PaymentOperationDoneComponent;
import ru.altevel.payment.di.qrcode.PaymentQrCodeComponent;
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel;
import ru.altevel.payment.presentation.presenter.OperationDonePresenter;
import ru.altevel.payment.presentation.presenter.OperationDonePresenter_Factory;
import ru.altevel.payment.presentation.presenter.PayFlowQrCodePresenter;
import ru.altevel.payment.presentation.presenter.PayFlowQrCodePresenter_Factory;
import ru.altevel.payment.presentation.ui.fragment.OperationDoneFragment;
import ru.altevel.payment.presentation.ui.fragment.OperationDoneFragment_MembersInjector;
import ru.altevel.payment.presentation.ui.fragment.PayFlowQrCodeFragment;
import ru.altevel.payment.presentation.ui.fragment.PayFlowQrCodeFragment_MembersInjector;
import ru.altevel.paymenthistory.di.paymenthistory.PaymentHistoryComponent;
import ru.altevel.paymenthistory.domain.usecase.PaymentHistoryInteractor;
import ru.altevel.paymenthistory.domain.usecase.PaymentHistoryInteractor_Factory;
import ru.altevel.paymenthistory.domain.usecase.RefundUseCase;
import ru.altevel.paymenthistory.domain.usecase.RefundUseCase_Factory;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryAtolPayPresenter;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryAtolPayPresenter_Factory;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryCashInputPresenter;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryCashInputPresenter_Factory;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryCommentPresenter;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryCommentPresenter_Factory;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryDetailedPresenter;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryDetailedPresenter_Factory;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryFinalPresenter;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryFinalPresenter_Factory;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryListPresenter;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryListPresenter_Factory;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryQrCodePresenter;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryQrCodePresenter_Factory;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryRefundPresenter;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryRefundPresenter_Factory;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryAtolPayFragment;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryCashInputFragment;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryCommentFragment;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryCommentFragment_MembersInjector;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryDetailedFragment;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryDetailedFragment_MembersInjector;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryFinalFragment;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryListFragment;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryListFragment_MembersInjector;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryQrCodeFragment;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryRefundFragment;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryRefundFragment_MembersInjector;

/**
 * Holds the subcomponent implementations and their builders. Each subcomponent reads shared
 * providers from the AppComponentImpl it was built from, so every subcomponent shares those
 * bindings with its parent.
 */
public final class DaggerAppComponent {
  private static final class PrepaymentComponentImpl implements PrepaymentComponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Fills the base fragment's UI provider first, then the dialog's presenter. A fresh UI
     * provider is fetched on every injection rather than kept here.
     */
    private InputCustomPaymentAmountDialogFragment injectInputCustomPaymentAmountDialogFragment(
        InputCustomPaymentAmountDialogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      InputCustomPaymentAmountDialogFragment_MembersInjector.injectPresenter(instance, inputPrepaymentAmountPresenter());
      return instance;
    }
  }

  private static final class PrepaymentComponentBuilder implements PrepaymentComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    /**
     * Stays null until the setter is called. build() relies on that null to detect a missing
     * value.
     */
    private IOrderItem setOrderItem;

    /**
     * Boxed on purpose: a primitive boolean would default to false, and build() could not tell an
     * unset flag from an explicit false.
     */
    private Boolean setPrepayment;

    private PrepaymentComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PrepaymentComponentBuilder setOrderItem(IOrderItem orderItem) {
      this.setOrderItem = Preconditions.checkNotNull(orderItem);
      return this;
    }

    @Override
    public PrepaymentComponentBuilder setPrepayment(boolean prepayment) {
      // Boolean.valueOf never returns null, so this check always passes. What matters is that the
      // field becomes non-null, which marks the flag as set. For example, setPrepayment(false)
      // stores Boolean.FALSE, and build() then succeeds.
      this.setPrepayment = Preconditions.checkNotNull(Boolean.valueOf(prepayment));
      return this;
    }

    @Override
    public PrepaymentComponent build() {
      // Throws if setOrderItem was never called, because the field is still null. Both values must
      // be set before build(), in any order.
      Preconditions.checkBuilderRequirement(setOrderItem, IOrderItem.class);
      Preconditions.checkBuilderRequirement(setPrepayment, Boolean.class);
      return new PrepaymentComponentImpl(appComponentImpl, setOrderItem, setPrepayment);
    }
  }

  private static final class PaymentQrCodeComponentImpl implements PaymentQrCodeComponent {
    private final AppComponentImpl appComponentImpl;

    private final PaymentQrCodeComponentImpl paymentQrCodeComponentImpl = this;

    /**
     * Unscoped: each get() builds a new QrOrderUseCase. Only the presenter below calls it, and
     * that presenter is built once, so in practice one use case exists per component.
     */
    private Provider<QrOrderUseCase> qrOrderUseCaseProvider;

    private Provider<PaymentScriptPresentationModel> paymentScriptProvider;

    private Provider<BigDecimal> originalPaymentSumProvider;

    private Provider<PayFlowQrCodePresenter> payFlowQrCodePresenterProvider;

    /**
     * Everything is wired in the constructor, so the bound script and sum are fixed for the life
     * of this component. Build a new component to use a different payment.
     */
    private PaymentQrCodeComponentImpl(AppComponentImpl appComponentImpl,
        PaymentScriptPresentationModel paymentScriptValue, BigDecimal originalPaymentSumValue) {
      this.appComponentImpl = appComponentImpl;

      initialize(paymentScriptValue, originalPaymentSumValue);
    }

    /**
     * Order matters here. Each factory keeps whatever provider object the field holds at the
     * moment create() runs. qrOrderUseCaseProvider, paymentScriptProvider and
     * originalPaymentSumProvider must therefore be assigned before the presenter factory that
     * takes them. If they were assigned later, the factory would hold null.
     */
    private void initialize(final PaymentScriptPresentationModel paymentScriptValue,
        final BigDecimal originalPaymentSumValue) {
      this.qrOrderUseCaseProvider = QrOrderUseCase_Factory.create(appComponentImpl.currentOrderProvider, (Provider) appComponentImpl.transactionSessionFactoryProvider);
      // Returns the same bound instance on every get(). The builder has already rejected a null
      // script, so build() cannot reach this with null.
      this.paymentScriptProvider = InstanceFactory.create(paymentScriptValue);
      this.originalPaymentSumProvider = InstanceFactory.create(originalPaymentSumValue);
      // DoubleCheck memoizes the presenter. Every fragment injected through this component,
      // including a recreated one, receives the same presenter instance. It is constructed lazily
      // on the first get().
      this.payFlowQrCodePresenterProvider = DoubleCheck.provider(PayFlowQrCodePresenter_Factory.create(appComponentImpl.payFlowManagerProvider, appComponentImpl.resourceProvider, appComponentImpl.qrCodePaymentsUseCaseProvider, appComponentImpl.printOutSubjectProvider, appComponentImpl.providePrintReceiptDelegateClearQueueProvider, qrOrderUseCaseProvider, appComponentImpl.orderPrecheckUseCaseProvider, appComponentImpl.printerPreferencesHelperProvider, appComponentImpl.terminalManagerProvider, paymentScriptProvider, originalPaymentSumProvider));
    }

    @Override
    public void inject(PayFlowQrCodeFragment fragment) {
      injectPayFlowQrCodeFragment(fragment);
    }

    private PayFlowQrCodeFragment injectPayFlowQrCodeFragment(PayFlowQrCodeFragment instance) {
      // The UI provider goes into the BaseFragment fields, the presenter into the fragment's own
      // fields. Both are set before inject() returns.
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      PayFlowQrCodeFragment_MembersInjector.injectPresenter(instance, payFlowQrCodePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Both paymentScript and originalPaymentSum are required. Setters reject null right away, and
   * build() rejects a value that was never set.
   */
  private static final class PaymentQrCodeComponentBuilder implements PaymentQrCodeComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private PaymentScriptPresentationModel paymentScript;

    private BigDecimal originalPaymentSum;

    private PaymentQrCodeComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PaymentQrCodeComponentBuilder paymentScript(PaymentScriptPresentationModel paymentScript) {
      this.paymentScript = Preconditions.checkNotNull(paymentScript);
      return this;
    }

    @Override
    public PaymentQrCodeComponentBuilder originalPaymentSum(BigDecimal originalPaymentSum) {
      // Fails at the call site on null, rather than later inside the presenter.
      this.originalPaymentSum = Preconditions.checkNotNull(originalPaymentSum);
      return this;
    }

    @Override
    public PaymentQrCodeComponent build() {
      Preconditions.checkBuilderRequirement(paymentScript, PaymentScriptPresentationModel.class);
      Preconditions.checkBuilderRequirement(originalPaymentSum, BigDecimal.class);
      return new PaymentQrCodeComponentImpl(appComponentImpl, paymentScript, originalPaymentSum);
    }
  }

  private static final class PaymentOperationDoneComponentImpl implements PaymentOperationDoneComponent {
    private final AppComponentImpl appComponentImpl;

    private final PaymentOperationDoneComponentImpl paymentOperationDoneComponentImpl = this;

    private Provider<PaymentScriptPresentationModel> paymentScriptProvider;

    private Provider<BigDecimal> originalPaymentSumProvider;

    private Provider<OperationDonePresenter> operationDonePresenterProvider;

    private PaymentOperationDoneComponentImpl(AppComponentImpl appComponentImpl,
        PaymentScriptPresentationModel paymentScriptValue, BigDecimal originalPaymentSumValue) {
      this.appComponentImpl = appComponentImpl;

      initialize(paymentScriptValue, originalPaymentSumValue);
    }

    /**
     * Same ordering rule as the QR component: the two instance providers must exist before the
     * presenter factory captures them.
     */
    private void initialize(final PaymentScriptPresentationModel paymentScriptValue,
        final BigDecimal originalPaymentSumValue) {
      this.paymentScriptProvider = InstanceFactory.create(paymentScriptValue);
      this.originalPaymentSumProvider = InstanceFactory.create(originalPaymentSumValue);
      // One OperationDonePresenter per component, shared by every fragment injected through it.
      this.operationDonePresenterProvider = DoubleCheck.provider(OperationDonePresenter_Factory.create(appComponentImpl.payFlowManagerProvider, appComponentImpl.resourceProvider, appComponentImpl.printOutSubjectProvider, appComponentImpl.providePrintReceiptDelegateClearQueueProvider, paymentScriptProvider, originalPaymentSumProvider));
    }

    @Override
    public void inject(OperationDoneFragment fragment) {
      injectOperationDoneFragment(fragment);
    }

    /**
     * Only the presenter is injected here; no UI provider is set for this fragment.
     */
    private OperationDoneFragment injectOperationDoneFragment(OperationDoneFragment instance) {
      OperationDoneFragment_MembersInjector.injectPresenter(instance, operationDonePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Same contract as PaymentQrCodeComponentBuilder: both values are required and non-null, and
   * each build() makes an independent component.
   */
  private static final class PaymentOperationDoneComponentBuilder implements PaymentOperationDoneComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private PaymentScriptPresentationModel paymentScript;

    private BigDecimal originalPaymentSum;

    private PaymentOperationDoneComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PaymentOperationDoneComponentBuilder paymentScript(PaymentScriptPresentationModel paymentScript) {
      this.paymentScript = Preconditions.checkNotNull(paymentScript);
      return this;
    }

    @Override
    public PaymentOperationDoneComponentBuilder originalPaymentSum(BigDecimal originalPaymentSum) {
      this.originalPaymentSum = Preconditions.checkNotNull(originalPaymentSum);
      return this;
    }

    @Override
    public PaymentOperationDoneComponent build() {
      Preconditions.checkBuilderRequirement(paymentScript, PaymentScriptPresentationModel.class);
      Preconditions.checkBuilderRequirement(originalPaymentSum, BigDecimal.class);
      return new PaymentOperationDoneComponentImpl(appComponentImpl, paymentScript, originalPaymentSum);
    }
  }

  /**
   * Has no bound instances, so it can be built straight from the parent. Each presenter below is
   * memoized per component instance.
   */
  private static final class PaymentHistoryComponentImpl implements PaymentHistoryComponent {
    private final AppComponentImpl appComponentImpl;

    private final PaymentHistoryComponentImpl paymentHistoryComponentImpl = this;

    private Provider<RefundUseCase> refundUseCaseProvider;

    private Provider<PaymentHistoryInteractor> paymentHistoryInteractorProvider;

    private Provider<PaymentHistoryDetailedPresenter> paymentHistoryDetailedPresenterProvider;

    private Provider<PaymentHistoryListPresenter> paymentHistoryListPresenterProvider;

    private Provider<PaymentHistoryCommentPresenter> paymentHistoryCommentPresenterProvider;

    private Provider<ProductTypeHelper> productTypeHelperProvider;

    private Provider<PaymentHistoryRefundPresenter> paymentHistoryRefundPresenterProvider;

    private Provider<PaymentHistoryCashInputPresenter> paymentHistoryCashInputPresenterProvider;

    private Provider<PaymentHistoryFinalPresenter> paymentHistoryFinalPresenterProvider;

    private Provider<PaymentHistoryAtolPayPresenter> paymentHistoryAtolPayPresenterProvider;

    private Provider<PaymentHistoryQrCodePresenter> paymentHistoryQrCodePresenterProvider;

    private PaymentHistoryComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

      initialize();
    }

    /**
     * Assignment order follows dependencies. refundUseCaseProvider must be set before
     * paymentHistoryInteractorProvider, which takes it. The interactor must be set before every
     * presenter that takes it. productTypeHelperProvider must be set before the refund presenter.
     * Moving a line above its dependency would hand a null provider to a factory.
     */
    private void initialize() {
      // Memoized, so every interactor created by this component shares one RefundUseCase.
      this.refundUseCaseProvider = DoubleCheck.provider(RefundUseCase_Factory.create(appComponentImpl.providePaymentManagerProvider, appComponentImpl.providePrintManagerProvider, appComponentImpl.alcoInteractorProvider, appComponentImpl.shiftUseCaseProvider, appComponentImpl.printReceiptRepositoryProvider, appComponentImpl.fiscalPrinterManagerProvider, appComponentImpl.sellPointPreferencesHelperProvider, appComponentImpl.deviceInfoPreferencesHelperProvider, appComponentImpl.printerPreferencesHelperProvider, appComponentImpl.subscriptionHelperProvider));
      // Not memoized. Each presenter that asks for it gets its own PaymentHistoryInteractor
      // instance. Since the presenters are memoized, that works out to one interactor per
      // presenter type, not one per component.
      this.paymentHistoryInteractorProvider = PaymentHistoryInteractor_Factory.create(appComponentImpl.paymentOperationRepositoryProvider, appComponentImpl.terminalManagerProvider, appComponentImpl.shiftUseCaseProvider, appComponentImpl.terminalValidatorProvider, (Provider) appComponentImpl.buildInfoProvider, appComponentImpl.providePrintManagerProvider, appComponentImpl.payFlowOperationValidatorProvider, appComponentImpl.accountInfoPreferencesHelperProvider, appComponentImpl.sellPointPreferencesHelperProvider, appComponentImpl.deviceInfoPreferencesHelperProvider, appComponentImpl.clientsInteractorProvider, refundUseCaseProvider, (Provider) appComponentImpl.menuRepositoryProvider, appComponentImpl.qrCodePaymentsUseCaseProvider, appComponentImpl.menuAndProductsQueriesDbSourceProvider);
      this.paymentHistoryDetailedPresenterProvider = DoubleCheck.provider(PaymentHistoryDetailedPresenter_Factory.create(appComponentImpl.provideCredentialsManagerProvider, paymentHistoryInteractorProvider, (Provider) appComponentImpl.buildInfoProvider, appComponentImpl.routesInteractorProvider, appComponentImpl.terminalManagerProvider, appComponentImpl.fiscalPrinterManagerProvider));
      this.paymentHistoryListPresenterProvider = DoubleCheck.provider(PaymentHistoryListPresenter_Factory.create(paymentHistoryInteractorProvider, (Provider) appComponentImpl.buildInfoProvider));
      this.paymentHistoryCommentPresenterProvider = DoubleCheck.provider(PaymentHistoryCommentPresenter_Factory.create((Provider) appComponentImpl.buildInfoProvider, appComponentImpl.printerPreferencesHelperProvider, appComponentImpl.subscriptionHelperProvider));
      // Unscoped. Only the refund presenter uses it, and that presenter is built once per
      // component.
      this.productTypeHelperProvider = ProductTypeHelper_Factory.create((Provider) appComponentImpl.buildInfoProvider);
      this.paymentHistoryRefundPresenterProvider = DoubleCheck.provider(PaymentHistoryRefundPresenter_Factory.create(appComponentImpl.fFD12RefundUseCaseProvider, appComponentImpl.dataMatrixInteractorProvider, appComponentImpl.subscriptionHelperProvider, appComponentImpl.menuOptionsUseCaseProvider, appComponentImpl.provideScannersManagerProvider, appComponentImpl.settingsRepositoryProvider, productTypeHelperProvider));
      this.paymentHistoryCashInputPresenterProvider = DoubleCheck.provider(PaymentHistoryCashInputPresenter_Factory.create(appComponentImpl.fiscalPrinterManagerProvider, paymentHistoryInteractorProvider));
      this.paymentHistoryFinalPresenterProvider = DoubleCheck.provider(PaymentHistoryFinalPresenter_Factory.create(paymentHistoryInteractorProvider, appComponentImpl.terminalManagerProvider, appComponentImpl.resourceProvider, appComponentImpl.printerPreferencesHelperProvider));
      this.paymentHistoryAtolPayPresenterProvider = DoubleCheck.provider(PaymentHistoryAtolPayPresenter_Factory.create(paymentHistoryInteractorProvider, appComponentImpl.terminalManagerProvider, appComponentImpl.printerPreferencesHelperProvider, appComponentImpl.printOutSubjectProvider, appComponentImpl.providePrintReceiptDelegateClearQueueProvider));
      this.paymentHistoryQrCodePresenterProvider = DoubleCheck.provider(PaymentHistoryQrCodePresenter_Factory.create(paymentHistoryInteractorProvider, appComponentImpl.qrCodePaymentsUseCaseProvider, appComponentImpl.printerPreferencesHelperProvider, appComponentImpl.printOutSubjectProvider, appComponentImpl.providePrintReceiptDelegateClearQueueProvider));
    }

    /**
     * Each inject overload delegates to a matching private method. Which overload runs depends on
     * the fragment's static type at the call site.
     */
    @Override
    public void inject(PaymentHistoryDetailedFragment fragment) {
      injectPaymentHistoryDetailedFragment(fragment);
    }

    @Override
    public void inject(PaymentHistoryListFragment fragment) {
      injectPaymentHistoryListFragment(fragment);
    }

    @Override
    public void inject(PaymentHistoryCommentFragment fragment) {
      injectPaymentHistoryCommentFragment(fragment);
    }

    @Override
    public void inject(PaymentHistoryRefundFragment fragment) {
      injectPaymentHistoryRefundFragment(fragment);
    }

    @Override
    public void inject(PaymentHistoryCashInputFragment fragment) {
      injectPaymentHistoryCashInputFragment(fragment);
    }

    @Override
    public void inject(PaymentHistoryFinalFragment fragment) {
      injectPaymentHistoryFinalFragment(fragment);
    }

    @Override
    public void inject(PaymentHistoryAtolPayFragment fragment) {
      injectPaymentHistoryAtolPayFragment(fragment);
    }

    @Override
    public void inject(PaymentHistoryQrCodeFragment fragment) {
      injectPaymentHistoryQrCodeFragment(fragment);
    }

    /**
     * A presenter is created on the first injection of its fragment type and reused on every later
     * one from this component.
     */
    private PaymentHistoryDetailedFragment injectPaymentHistoryDetailedFragment(PaymentHistoryDetailedFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      PaymentHistoryDetailedFragment_MembersInjector.injectPresenter(instance, paymentHistoryDetailedPresenterProvider.get());
      return instance;
    }

    private PaymentHistoryListFragment injectPaymentHistoryListFragment(PaymentHistoryListFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      PaymentHistoryListFragment_MembersInjector.injectPresenter(instance, paymentHistoryListPresenterProvider.get());
      return instance;
    }

    private PaymentHistoryCommentFragment injectPaymentHistoryCommentFragment(PaymentHistoryCommentFragment instance) {
      // The presenter is set first, then the build info. No BaseFragment UI provider is injected
      // for this fragment.
      PaymentHistoryCommentFragment_MembersInjector.injectPresenter(instance, paymentHistoryCommentPresenterProvider.get());
      // Calls get() on the parent's provider at each injection, so the fragment holds whatever
      // instance that provider returns at that moment.
      PaymentHistoryCommentFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
      return instance;
    }

    private PaymentHistoryRefundFragment injectPaymentHistoryRefundFragment(PaymentHistoryRefundFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      PaymentHistoryRefundFragment_MembersInjector.injectPresenter(instance, paymentHistoryRefundPresenterProvider.get());
      return instance;
    }

  }
}

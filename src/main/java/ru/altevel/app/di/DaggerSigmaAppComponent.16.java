package ru.altevel.app.di;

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
 * Holds the child components and their builders. Each child keeps a reference to
 * SigmaAppComponentImpl and reads the parent's shared providers from it. Only the values passed to
 * a builder and the presenters are bound per child.
 */
public final class DaggerSigmaAppComponent {
  /**
   * Collects the prepayment flag and order item for one PrepaymentComponent. Both must be set
   * before build().
   */
  private static final class PrepaymentComponentBuilder implements PrepaymentComponent.Builder {
    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private Boolean setPrepayment;

    private IOrderItem setOrderItem;

    private PrepaymentComponentBuilder(SigmaAppComponentImpl sigmaAppComponentImpl) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    @Override
    public PrepaymentComponentBuilder setPrepayment(boolean isPrepayment) {
      // Boolean.valueOf never returns null, so this check always passes. The boxed field stays
      // null until the setter is called, which is how build() tells "never set" apart from false.
      this.setPrepayment = Preconditions.checkNotNull(Boolean.valueOf(isPrepayment));
      return this;
    }

    @Override
    public PrepaymentComponentBuilder setOrderItem(IOrderItem item) {
      // A null item fails here with NullPointerException at the setter, not later in build().
      // Calling a setter again replaces the earlier value.
      this.setOrderItem = Preconditions.checkNotNull(item);
      return this;
    }

    @Override
    public PrepaymentComponent build() {
      // build() throws IllegalStateException if a setter was skipped. The order item is checked
      // first, so if both are missing the message names IOrderItem.
      Preconditions.checkBuilderRequirement(setOrderItem, IOrderItem.class);
      Preconditions.checkBuilderRequirement(setPrepayment, Boolean.class);
      return new PrepaymentComponentImpl(sigmaAppComponentImpl, setOrderItem, setPrepayment);
    }
  }

  /**
   * Child component for the QR-code pay flow, bound to one payment script and one original sum.
   * Those values cannot change for the life of the instance.
   */
  private static final class PaymentQrCodeComponentImpl implements PaymentQrCodeComponent {
    private final PaymentQrCodeComponentImpl paymentQrCodeComponentImpl = this;

    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private Provider<QrOrderUseCase> qrOrderUseCaseProvider;

    private Provider<PaymentScriptPresentationModel> paymentScriptProvider;

    private Provider<BigDecimal> originalPaymentSumProvider;

    private Provider<PayFlowQrCodePresenter> payFlowQrCodePresenterProvider;

    /**
     * All providers are wired eagerly here. No presenter is created until the first inject().
     */
    private PaymentQrCodeComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
        PaymentScriptPresentationModel paymentScriptPresentationModelParam,
        BigDecimal originalPaymentSumParam) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
      initialize(paymentScriptPresentationModelParam, originalPaymentSumParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final PaymentScriptPresentationModel paymentScriptPresentationModelParam,
        final BigDecimal originalPaymentSumParam) {
      // The raw Provider casts here and in PaymentHistoryComponentImpl skip generic type checking.
      // They cause the unchecked warning that @SuppressWarnings silences.
      this.qrOrderUseCaseProvider = QrOrderUseCase_Factory.create(sigmaAppComponentImpl.currentOrderProvider, (Provider) sigmaAppComponentImpl.transactionSessionFactoryProvider);
      // InstanceFactory hands back this exact object on every get(). The presenter therefore sees
      // the same script and sum that were passed to the builder.
      this.paymentScriptProvider = InstanceFactory.create(paymentScriptPresentationModelParam);
      this.originalPaymentSumProvider = InstanceFactory.create(originalPaymentSumParam);
      // DoubleCheck caches the first presenter, so every inject() on this component instance gets
      // the same PayFlowQrCodePresenter. A new component from the builder starts with a new
      // presenter. The unscoped qrOrderUseCaseProvider is asked only when that one presenter is
      // built.
      this.payFlowQrCodePresenterProvider = DoubleCheck.provider(PayFlowQrCodePresenter_Factory.create(sigmaAppComponentImpl.payFlowManagerProvider, sigmaAppComponentImpl.resourceProvider, sigmaAppComponentImpl.qrCodePaymentsUseCaseProvider, sigmaAppComponentImpl.printOutSubjectProvider, sigmaAppComponentImpl.providePrintReceiptDelegateClearQueueProvider, qrOrderUseCaseProvider, sigmaAppComponentImpl.orderPrecheckUseCaseProvider, sigmaAppComponentImpl.printerPreferencesHelperProvider, sigmaAppComponentImpl.terminalManagerProvider, paymentScriptProvider, originalPaymentSumProvider));
    }

    @Override
    public void inject(PayFlowQrCodeFragment fragment) {
      injectPayFlowQrCodeFragment(fragment);
    }

    /**
     * The base-fragment UI provider is set before the presenter. Both come from get(), so the
     * presenter is the cached one from initialize().
     */
    private PayFlowQrCodeFragment injectPayFlowQrCodeFragment(PayFlowQrCodeFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      PayFlowQrCodeFragment_MembersInjector.injectPresenter(instance, payFlowQrCodePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Both values are required. A null argument throws at the setter, and a missing one throws
   * IllegalStateException in build().
   */
  private static final class PaymentQrCodeComponentBuilder implements PaymentQrCodeComponent.Builder {
    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private PaymentScriptPresentationModel paymentScript;

    private BigDecimal originalPaymentSum;

    private PaymentQrCodeComponentBuilder(SigmaAppComponentImpl sigmaAppComponentImpl) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    @Override
    public PaymentQrCodeComponentBuilder paymentScript(PaymentScriptPresentationModel paymentScriptPresentationModelParam) {
      this.paymentScript = Preconditions.checkNotNull(paymentScriptPresentationModelParam);
      return this;
    }

    @Override
    public PaymentQrCodeComponentBuilder originalPaymentSum(BigDecimal originalPaymentSumParam) {
      this.originalPaymentSum = Preconditions.checkNotNull(originalPaymentSumParam);
      return this;
    }

    @Override
    public PaymentQrCodeComponent build() {
      Preconditions.checkBuilderRequirement(paymentScript, PaymentScriptPresentationModel.class);
      Preconditions.checkBuilderRequirement(originalPaymentSum, BigDecimal.class);
      // Each build() makes a new component, so presenters are not shared between two builds even
      // when the same values are passed.
      return new PaymentQrCodeComponentImpl(sigmaAppComponentImpl, paymentScript, originalPaymentSum);
    }
  }

  /**
   * Child component for the operation-done screen. It is bound to its own script and sum the same
   * way as the QR-code component, but it does not share their presenter.
   */
  private static final class PaymentOperationDoneComponentImpl implements PaymentOperationDoneComponent {
    private final PaymentOperationDoneComponentImpl paymentOperationDoneComponentImpl = this;

    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private Provider<PaymentScriptPresentationModel> paymentScriptProvider;

    private Provider<BigDecimal> originalPaymentSumProvider;

    private Provider<OperationDonePresenter> operationDonePresenterProvider;

    private PaymentOperationDoneComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
        PaymentScriptPresentationModel paymentScriptPresentationModelParam,
        BigDecimal originalPaymentSumParam) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
      initialize(paymentScriptPresentationModelParam, originalPaymentSumParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final PaymentScriptPresentationModel paymentScriptPresentationModelParam,
        final BigDecimal originalPaymentSumParam) {
      this.paymentScriptProvider = InstanceFactory.create(paymentScriptPresentationModelParam);
      this.originalPaymentSumProvider = InstanceFactory.create(originalPaymentSumParam);
      // Cached for the life of this component, so repeated inject() calls reuse one
      // OperationDonePresenter.
      this.operationDonePresenterProvider = DoubleCheck.provider(OperationDonePresenter_Factory.create(sigmaAppComponentImpl.payFlowManagerProvider, sigmaAppComponentImpl.resourceProvider, sigmaAppComponentImpl.printOutSubjectProvider, sigmaAppComponentImpl.providePrintReceiptDelegateClearQueueProvider, paymentScriptProvider, originalPaymentSumProvider));
    }

    @Override
    public void inject(OperationDoneFragment fragment) {
      injectOperationDoneFragment(fragment);
    }

    private OperationDoneFragment injectOperationDoneFragment(OperationDoneFragment instance) {
      OperationDoneFragment_MembersInjector.injectPresenter(instance, operationDonePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Same requirements as PaymentQrCodeComponentBuilder: both values are non-null and set before
   * build(), and the last call to a setter wins.
   */
  private static final class PaymentOperationDoneComponentBuilder implements PaymentOperationDoneComponent.Builder {
    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private PaymentScriptPresentationModel paymentScript;

    private BigDecimal originalPaymentSum;

    private PaymentOperationDoneComponentBuilder(SigmaAppComponentImpl sigmaAppComponentImpl) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    @Override
    public PaymentOperationDoneComponentBuilder paymentScript(PaymentScriptPresentationModel paymentScriptPresentationModelParam) {
      this.paymentScript = Preconditions.checkNotNull(paymentScriptPresentationModelParam);
      return this;
    }

    @Override
    public PaymentOperationDoneComponentBuilder originalPaymentSum(BigDecimal originalPaymentSumParam) {
      this.originalPaymentSum = Preconditions.checkNotNull(originalPaymentSumParam);
      return this;
    }

    @Override
    public PaymentOperationDoneComponent build() {
      Preconditions.checkBuilderRequirement(paymentScript, PaymentScriptPresentationModel.class);
      Preconditions.checkBuilderRequirement(originalPaymentSum, BigDecimal.class);
      return new PaymentOperationDoneComponentImpl(sigmaAppComponentImpl, paymentScript, originalPaymentSum);
    }
  }

  /**
   * Child component for payment-history screens. It takes no builder values, and every dependency
   * comes from the parent or is built here.
   */
  private static final class PaymentHistoryComponentImpl implements PaymentHistoryComponent {
    private final PaymentHistoryComponentImpl paymentHistoryComponentImpl = this;

    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private Provider<PaymentHistoryDetailedPresenter> paymentHistoryDetailedPresenterProvider;

    private Provider<PaymentHistoryListPresenter> paymentHistoryListPresenterProvider;

    private Provider<PaymentHistoryCommentPresenter> paymentHistoryCommentPresenterProvider;

    private Provider<ProductTypeHelper> productTypeHelperProvider;

    private Provider<PaymentHistoryRefundPresenter> paymentHistoryRefundPresenterProvider;

    private Provider<RefundUseCase> refundUseCaseProvider;

    private Provider<PaymentHistoryInteractor> paymentHistoryInteractorProvider;

    private Provider<PaymentHistoryCashInputPresenter> paymentHistoryCashInputPresenterProvider;

    private Provider<PaymentHistoryFinalPresenter> paymentHistoryFinalPresenterProvider;

    private Provider<PaymentHistoryAtolPayPresenter> paymentHistoryAtolPayPresenterProvider;

    private Provider<PaymentHistoryQrCodePresenter> paymentHistoryQrCodePresenterProvider;

    private PaymentHistoryComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Providers are assigned in dependency order, not field order. Each factory keeps the
      // provider reference it is given when created. Moving a line above the provider it uses
      // would hand it null and fail later at get().
      this.refundUseCaseProvider = DoubleCheck.provider(RefundUseCase_Factory.create(sigmaAppComponentImpl.providePaymentManagerProvider, sigmaAppComponentImpl.providePrintManagerProvider, sigmaAppComponentImpl.alcoInteractorProvider, sigmaAppComponentImpl.shiftUseCaseProvider, sigmaAppComponentImpl.printReceiptRepositoryProvider, sigmaAppComponentImpl.fiscalPrinterManagerProvider, sigmaAppComponentImpl.sellPointPreferencesHelperProvider, sigmaAppComponentImpl.deviceInfoPreferencesHelperProvider, sigmaAppComponentImpl.printerPreferencesHelperProvider, sigmaAppComponentImpl.subscriptionHelperProvider));
      // This factory is unscoped: each presenter below that asks for it gets its own
      // PaymentHistoryInteractor. With the six presenters here that is up to six interactors. They
      // all share the one RefundUseCase cached on the line above.
      this.paymentHistoryInteractorProvider = PaymentHistoryInteractor_Factory.create(sigmaAppComponentImpl.paymentOperationRepositoryProvider, sigmaAppComponentImpl.terminalManagerProvider, sigmaAppComponentImpl.shiftUseCaseProvider, sigmaAppComponentImpl.terminalValidatorProvider, (Provider) sigmaAppComponentImpl.buildInfoProvider, sigmaAppComponentImpl.providePrintManagerProvider, sigmaAppComponentImpl.payFlowOperationValidatorProvider, sigmaAppComponentImpl.accountInfoPreferencesHelperProvider, sigmaAppComponentImpl.sellPointPreferencesHelperProvider, sigmaAppComponentImpl.deviceInfoPreferencesHelperProvider, sigmaAppComponentImpl.clientsInteractorProvider, refundUseCaseProvider, (Provider) sigmaAppComponentImpl.menuRepositoryProvider, sigmaAppComponentImpl.qrCodePaymentsUseCaseProvider, sigmaAppComponentImpl.menuAndProductsQueriesDbSourceProvider);
      // Each history presenter is wrapped in DoubleCheck. A fragment injected twice from this
      // component gets the same presenter, so presenter state survives the second inject.
      this.paymentHistoryDetailedPresenterProvider = DoubleCheck.provider(PaymentHistoryDetailedPresenter_Factory.create(sigmaAppComponentImpl.provideCredentialsManagerProvider, paymentHistoryInteractorProvider, (Provider) sigmaAppComponentImpl.buildInfoProvider, sigmaAppComponentImpl.routesInteractorProvider, sigmaAppComponentImpl.terminalManagerProvider, sigmaAppComponentImpl.fiscalPrinterManagerProvider));
      this.paymentHistoryListPresenterProvider = DoubleCheck.provider(PaymentHistoryListPresenter_Factory.create(paymentHistoryInteractorProvider, (Provider) sigmaAppComponentImpl.buildInfoProvider));
      this.paymentHistoryCommentPresenterProvider = DoubleCheck.provider(PaymentHistoryCommentPresenter_Factory.create((Provider) sigmaAppComponentImpl.buildInfoProvider, sigmaAppComponentImpl.printerPreferencesHelperProvider, sigmaAppComponentImpl.subscriptionHelperProvider));
      // Unscoped, but only the refund presenter uses it. That presenter is cached, so one
      // ProductTypeHelper is made per component.
      this.productTypeHelperProvider = ProductTypeHelper_Factory.create((Provider) sigmaAppComponentImpl.buildInfoProvider);
      // Mixes parent providers with the local productTypeHelperProvider. That is why this line
      // must come after it.
      this.paymentHistoryRefundPresenterProvider = DoubleCheck.provider(PaymentHistoryRefundPresenter_Factory.create(sigmaAppComponentImpl.fFD12RefundUseCaseProvider, sigmaAppComponentImpl.dataMatrixInteractorProvider, sigmaAppComponentImpl.subscriptionHelperProvider, sigmaAppComponentImpl.menuOptionsUseCaseProvider, sigmaAppComponentImpl.provideScannersManagerProvider, sigmaAppComponentImpl.settingsRepositoryProvider, productTypeHelperProvider));
      this.paymentHistoryCashInputPresenterProvider = DoubleCheck.provider(PaymentHistoryCashInputPresenter_Factory.create(sigmaAppComponentImpl.fiscalPrinterManagerProvider, paymentHistoryInteractorProvider));
      this.paymentHistoryFinalPresenterProvider = DoubleCheck.provider(PaymentHistoryFinalPresenter_Factory.create(paymentHistoryInteractorProvider, sigmaAppComponentImpl.terminalManagerProvider, sigmaAppComponentImpl.resourceProvider, sigmaAppComponentImpl.printerPreferencesHelperProvider));
      this.paymentHistoryAtolPayPresenterProvider = DoubleCheck.provider(PaymentHistoryAtolPayPresenter_Factory.create(paymentHistoryInteractorProvider, sigmaAppComponentImpl.terminalManagerProvider, sigmaAppComponentImpl.printerPreferencesHelperProvider, sigmaAppComponentImpl.printOutSubjectProvider, sigmaAppComponentImpl.providePrintReceiptDelegateClearQueueProvider));
      this.paymentHistoryQrCodePresenterProvider = DoubleCheck.provider(PaymentHistoryQrCodePresenter_Factory.create(paymentHistoryInteractorProvider, sigmaAppComponentImpl.qrCodePaymentsUseCaseProvider, sigmaAppComponentImpl.printerPreferencesHelperProvider, sigmaAppComponentImpl.printOutSubjectProvider, sigmaAppComponentImpl.providePrintReceiptDelegateClearQueueProvider));
    }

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
     * The UI provider is set before the presenter, matching the other base-fragment injections
     * here.
     */
    private PaymentHistoryDetailedFragment injectPaymentHistoryDetailedFragment(PaymentHistoryDetailedFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      PaymentHistoryDetailedFragment_MembersInjector.injectPresenter(instance, paymentHistoryDetailedPresenterProvider.get());
      return instance;
    }

    private PaymentHistoryListFragment injectPaymentHistoryListFragment(PaymentHistoryListFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      PaymentHistoryListFragment_MembersInjector.injectPresenter(instance, paymentHistoryListPresenterProvider.get());
      return instance;
    }

    private PaymentHistoryCommentFragment injectPaymentHistoryCommentFragment(PaymentHistoryCommentFragment instance) {
      PaymentHistoryCommentFragment_MembersInjector.injectPresenter(instance, paymentHistoryCommentPresenterProvider.get());
      // The build info is fetched once at inject time and stored on the fragment. Later changes
      // behind the provider are not seen by the fragment.
      PaymentHistoryCommentFragment_MembersInjector.injectBuildInfoProvider(instance, sigmaAppComponentImpl.buildInfoProvider.get());
      return instance;
    }

    private PaymentHistoryRefundFragment injectPaymentHistoryRefundFragment(PaymentHistoryRefundFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      PaymentHistoryRefundFragment_MembersInjector.injectPresenter(instance, paymentHistoryRefundPresenterProvider.get());
      return instance;
    }
  }
}

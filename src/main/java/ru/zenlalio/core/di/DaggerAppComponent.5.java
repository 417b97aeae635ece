package ru.zenlalio.core.di;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.math.BigDecimal;

import javax.inject.Provider;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.payment.di.atolpay.PaymentAtolPayComponent;
import ru.altevel.payment.di.bonusballs.PaymentBonusBallsComponent;
import ru.altevel.payment.di.card.PaymentCardComponent;
import ru.altevel.payment.di.cashdone.PaymentCashDoneComponent;
import ru.altevel.payment.di.cashinput.PaymentCashInputComponent;
import ru.altevel.payment.di.choosescript.PaymentChooseScriptComponent;
import ru.altevel.payment.di.electronicreceipt.PaymentDigitalReceiptComponent;
import ru.altevel.payment.di.payment.PaymentComponent;
import ru.altevel.payment.domain.model.ElectronicReceiptVM;
import ru.altevel.payment.domain.usecase.BonusBallsUseCase;
import ru.altevel.payment.domain.usecase.BonusBallsUseCase_Factory;
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel;
import ru.altevel.payment.presentation.presenter.AtolPayPresenter;
import ru.altevel.payment.presentation.presenter.AtolPayPresenter_Factory;
import ru.altevel.payment.presentation.presenter.DigitalReceiptPresenter;
import ru.altevel.payment.presentation.presenter.DigitalReceiptPresenter_Factory;
import ru.altevel.payment.presentation.presenter.PayFlowBonusBallsPresenter;
import ru.altevel.payment.presentation.presenter.PayFlowBonusBallsPresenter_Factory;
import ru.altevel.payment.presentation.presenter.PayFlowCardPresenter;
import ru.altevel.payment.presentation.presenter.PayFlowCardPresenter_Factory;
import ru.altevel.payment.presentation.presenter.PayFlowCashDonePresenter;
import ru.altevel.payment.presentation.presenter.PayFlowCashDonePresenter_Factory;
import ru.altevel.payment.presentation.presenter.PayFlowCashInputPresenter;
import ru.altevel.payment.presentation.presenter.PayFlowCashInputPresenter_Factory;
import ru.altevel.payment.presentation.presenter.PayFlowChooseScriptPresenter;
import ru.altevel.payment.presentation.presenter.PayFlowChooseScriptPresenter_Factory;
import ru.altevel.payment.presentation.ui.fragment.DigitalReceiptFragment;
import ru.altevel.payment.presentation.ui.fragment.DigitalReceiptFragment_MembersInjector;
import ru.altevel.payment.presentation.ui.fragment.PayFlowBonusBallsFragment;
import ru.altevel.payment.presentation.ui.fragment.PayFlowBonusBallsFragment_MembersInjector;
import ru.altevel.payment.presentation.ui.fragment.PayFlowCardFragment;
import ru.altevel.payment.presentation.ui.fragment.PayFlowCardFragment_MembersInjector;
import ru.altevel.payment.presentation.ui.fragment.PayFlowCashDoneFragment;
import ru.altevel.payment.presentation.ui.fragment.PayFlowCashDoneFragment_MembersInjector;
import ru.altevel.payment.presentation.ui.fragment.PayFlowCashInputFragment;
import ru.altevel.payment.presentation.ui.fragment.PayFlowCashInputFragment_MembersInjector;
import ru.altevel.payment.presentation.ui.fragment.PayFlowChooseScriptFragment;
import ru.altevel.payment.presentation.ui.fragment.PayFlowChooseScriptFragment_MembersInjector;
import ru.altevel.paymenthistory.di.paymenthistory.PaymentHistoryComponent;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryAtolPayPresenter;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryCashInputPresenter;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryFinalPresenter;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryQrCodePresenter;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryAtolPayFragment;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryAtolPayFragment_MembersInjector;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryCashInputFragment;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryCashInputFragment_MembersInjector;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryFinalFragment;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryFinalFragment_MembersInjector;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryQrCodeFragment;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryQrCodeFragment_MembersInjector;

/**
 * Holds the payment subcomponent implementations. Each keeps a reference to the parent component
 * and reads its shared providers from it.
 */
public final class DaggerAppComponent {
  /**
   * Subcomponent for the choose-script screen. It takes no runtime arguments, so every dependency
   * comes from the parent component.
   */
  private static final class PaymentChooseScriptComponentImpl implements PaymentChooseScriptComponent {
    private final AppComponentImpl appComponentImpl;

    private final PaymentChooseScriptComponentImpl paymentChooseScriptComponentImpl = this;

    private Provider<PayFlowChooseScriptPresenter> payFlowChooseScriptPresenterProvider;

    private PaymentChooseScriptComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

      // Wiring runs in the constructor, so every provider field is non-null once the component
      // exists. The presenter itself is still not created until the first inject.
      initialize();

    }

    private void initialize() {
      // DoubleCheck memoizes the factory. The presenter is built lazily on the first get(), and
      // every later inject through this component reuses that same instance, so a fresh presenter
      // needs a fresh component. The app-level providers passed here are shared with every other
      // subcomponent.
      this.payFlowChooseScriptPresenterProvider = DoubleCheck.provider(PayFlowChooseScriptPresenter_Factory.create(appComponentImpl.payFlowManagerProvider, appComponentImpl.electronicReceiptUseCaseProvider, appComponentImpl.terminalManagerProvider, appComponentImpl.terminalValidatorProvider, appComponentImpl.subscriptionHelperProvider, (Provider) appComponentImpl.buildInfoProvider, appComponentImpl.settingsRepositoryProvider));
    }

    @Override
    public void inject(PayFlowChooseScriptFragment payFlowChooseScriptFragment) {
      injectPayFlowChooseScriptFragment(payFlowChooseScriptFragment);
    }

    private PayFlowChooseScriptFragment injectPayFlowChooseScriptFragment(PayFlowChooseScriptFragment instance) {
      // Only the first call creates the presenter. If the fragment is injected again through this
      // component, it receives the same presenter rather than a new one.
      PayFlowChooseScriptFragment_MembersInjector.injectPresenter(instance, payFlowChooseScriptPresenterProvider.get());
      PayFlowChooseScriptFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
      return instance;
    }
  }

  /**
   * Has no bindings of its own and keeps only the parent reference.
   */
  private static final class PaymentComponentImpl extends PaymentComponent {
    private final AppComponentImpl appComponentImpl;

    private final PaymentComponentImpl paymentComponentImpl = this;

    private PaymentComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Subcomponent for cash input. The payment script is bound as a fixed instance for the lifetime
   * of this component.
   */
  private static final class PaymentCashInputComponentImpl implements PaymentCashInputComponent {
    private final AppComponentImpl appComponentImpl;

    private final PaymentCashInputComponentImpl paymentCashInputComponentImpl = this;

    private Provider<PaymentScriptPresentationModel> paymentScriptProvider;

    private Provider<PayFlowCashInputPresenter> payFlowCashInputPresenterProvider;

    private PaymentCashInputComponentImpl(AppComponentImpl appComponentImpl,
        PaymentScriptPresentationModel paymentScriptParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(paymentScriptParam);

    }

    private void initialize(final PaymentScriptPresentationModel paymentScriptParam) {
      this.paymentScriptProvider = InstanceFactory.create(paymentScriptParam);
      // The factory keeps the Provider references it is given at create time.
      // paymentScriptProvider must therefore be assigned on the line above; moving it below would
      // hand the factory a null provider.
      this.payFlowCashInputPresenterProvider = DoubleCheck.provider(PayFlowCashInputPresenter_Factory.create(appComponentImpl.payFlowManagerProvider, paymentScriptProvider, appComponentImpl.payFlowPreferencesHelperProvider, appComponentImpl.terminalManagerProvider));
    }

    @Override
    public void inject(PayFlowCashInputFragment payFlowCashInputFragment) {
      injectPayFlowCashInputFragment(payFlowCashInputFragment);
    }

    private PayFlowCashInputFragment injectPayFlowCashInputFragment(PayFlowCashInputFragment instance) {
      PayFlowCashInputFragment_MembersInjector.injectPresenter(instance, payFlowCashInputPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Collects the payment script. build() may be called more than once, and each call yields a
   * separate component with its own presenter.
   */
  private static final class PaymentCashInputComponentBuilder implements PaymentCashInputComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private PaymentScriptPresentationModel paymentScript;

    private PaymentCashInputComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PaymentCashInputComponentBuilder paymentScript(PaymentScriptPresentationModel paymentScriptParam) {
      // A null script throws NullPointerException immediately. Calling the setter again replaces
      // the earlier value.
      this.paymentScript = Preconditions.checkNotNull(paymentScriptParam);
      return this;
    }

    @Override
    public PaymentCashInputComponent build() {
      // Throws IllegalStateException when paymentScript() was never called, so a missing script
      // fails here at build time rather than later inside the presenter.
      Preconditions.checkBuilderRequirement(paymentScript, PaymentScriptPresentationModel.class);
      return new PaymentCashInputComponentImpl(appComponentImpl, paymentScript);
    }
  }

  /**
   * Subcomponent for the cash-done screen. It binds the script and two amounts as fixed instances,
   * so different amounts need a new component.
   */
  private static final class PaymentCashDoneComponentImpl implements PaymentCashDoneComponent {
    private final AppComponentImpl appComponentImpl;

    private final PaymentCashDoneComponentImpl paymentCashDoneComponentImpl = this;

    private Provider<PaymentScriptPresentationModel> paymentScriptProvider;

    private Provider<BigDecimal> originalPaymentSumProvider;

    private Provider<BigDecimal> changePaymentSumProvider;

    private Provider<PayFlowCashDonePresenter> payFlowCashDonePresenterProvider;

    private PaymentCashDoneComponentImpl(AppComponentImpl appComponentImpl,
        PaymentScriptPresentationModel paymentScriptParam,
        BigDecimal originalPaymentSumParam, BigDecimal changePaymentSumParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(paymentScriptParam, originalPaymentSumParam, changePaymentSumParam);

    }

    private void initialize(final PaymentScriptPresentationModel paymentScriptParam,
        final BigDecimal originalPaymentSumParam, final BigDecimal changePaymentSumParam) {
      // All three instance providers are assigned before the presenter factory is created, because
      // the factory captures whichever Provider references exist at that moment.
      this.paymentScriptProvider = InstanceFactory.create(paymentScriptParam);
      this.originalPaymentSumProvider = InstanceFactory.create(originalPaymentSumParam);
      this.changePaymentSumProvider = InstanceFactory.create(changePaymentSumParam);
      // The two BigDecimal providers reach the presenter only by position, so
      // originalPaymentSumProvider must stay ahead of changePaymentSumProvider. Swapping them
      // still compiles but silently exchanges the amounts: values 1000 and 150 would arrive as 150
      // and 1000.
      this.payFlowCashDonePresenterProvider = DoubleCheck.provider(PayFlowCashDonePresenter_Factory.create(appComponentImpl.payFlowManagerProvider, appComponentImpl.resourceProvider, appComponentImpl.printOutSubjectProvider, appComponentImpl.providePrintReceiptDelegateClearQueueProvider, paymentScriptProvider, originalPaymentSumProvider, changePaymentSumProvider));
    }

    @Override
    public void inject(PayFlowCashDoneFragment payFlowCashDoneFragment) {
      injectPayFlowCashDoneFragment(payFlowCashDoneFragment);
    }

    private PayFlowCashDoneFragment injectPayFlowCashDoneFragment(PayFlowCashDoneFragment instance) {
      PayFlowCashDoneFragment_MembersInjector.injectPresenter(instance, payFlowCashDonePresenterProvider.get());
      return instance;
    }
  }

  /**
   * All three values are required before build(); the setters may be called in any order.
   */
  private static final class PaymentCashDoneComponentBuilder implements PaymentCashDoneComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private PaymentScriptPresentationModel paymentScript;

    private BigDecimal originalPaymentSum;

    private BigDecimal changePaymentSum;

    private PaymentCashDoneComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PaymentCashDoneComponentBuilder paymentScript(PaymentScriptPresentationModel paymentScriptParam) {
      // Null is rejected with NullPointerException. A repeated call overwrites the previous
      // script.
      this.paymentScript = Preconditions.checkNotNull(paymentScriptParam);
      return this;
    }

    @Override
    public PaymentCashDoneComponentBuilder originalPaymentSum(BigDecimal originalPaymentSumParam) {
      // Null is rejected here, so build() only has to detect a setter that was never called.
      this.originalPaymentSum = Preconditions.checkNotNull(originalPaymentSumParam);
      return this;
    }

    @Override
    public PaymentCashDoneComponentBuilder changePaymentSum(BigDecimal changePaymentSumParam) {
      this.changePaymentSum = Preconditions.checkNotNull(changePaymentSumParam);
      return this;
    }

    @Override
    public PaymentCashDoneComponent build() {
      Preconditions.checkBuilderRequirement(paymentScript, PaymentScriptPresentationModel.class);
      // Both sums are checked against BigDecimal.class, so the exception message alone does not
      // say whether originalPaymentSum or changePaymentSum was left unset.
      Preconditions.checkBuilderRequirement(originalPaymentSum, BigDecimal.class);
      Preconditions.checkBuilderRequirement(changePaymentSum, BigDecimal.class);
      return new PaymentCashDoneComponentImpl(appComponentImpl, paymentScript, originalPaymentSum, changePaymentSum);
    }
  }

  /**
   * Card payment subcomponent. Script and sum are fixed per instance, so a changed sum needs a new
   * component.
   */
  private static final class PaymentCardComponentImpl implements PaymentCardComponent {
    private final AppComponentImpl appComponentImpl;

    private final PaymentCardComponentImpl paymentCardComponentImpl = this;

    private Provider<PaymentScriptPresentationModel> paymentScriptProvider;

    private Provider<BigDecimal> paymentSumProvider;

    private Provider<PayFlowCardPresenter> payFlowCardPresenterProvider;

    private PaymentCardComponentImpl(AppComponentImpl appComponentImpl,
        PaymentScriptPresentationModel paymentScriptParam, BigDecimal paymentSumParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(paymentScriptParam, paymentSumParam);

    }

    private void initialize(final PaymentScriptPresentationModel paymentScriptParam,
        final BigDecimal paymentSumParam) {
      this.paymentScriptProvider = InstanceFactory.create(paymentScriptParam);
      // Script and sum providers must exist before the presenter factory below captures them.
      this.paymentSumProvider = InstanceFactory.create(paymentSumParam);
      // The argument order follows the presenter's factory signature. The print subject and
      // clear-queue providers are the same parent providers used by the cash-done and AtolPay
      // flows.
      this.payFlowCardPresenterProvider = DoubleCheck.provider(PayFlowCardPresenter_Factory.create(appComponentImpl.payFlowManagerProvider, appComponentImpl.resourceProvider, appComponentImpl.terminalManagerProvider, appComponentImpl.fiscalPrinterManagerProvider, appComponentImpl.printOutSubjectProvider, appComponentImpl.providePrintReceiptDelegateClearQueueProvider, paymentScriptProvider, paymentSumProvider));
    }

    @Override
    public void inject(PayFlowCardFragment payFlowCardFragment) {
      injectPayFlowCardFragment(payFlowCardFragment);
    }

    private PayFlowCardFragment injectPayFlowCardFragment(PayFlowCardFragment instance) {
      PayFlowCardFragment_MembersInjector.injectPresenter(instance, payFlowCardPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Both script and sum must be set before build(); either one missing throws
   * IllegalStateException.
   */
  private static final class PaymentCardComponentBuilder implements PaymentCardComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private PaymentScriptPresentationModel paymentScript;

    private BigDecimal paymentSum;

    private PaymentCardComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PaymentCardComponentBuilder paymentScript(PaymentScriptPresentationModel paymentScriptParam) {
      this.paymentScript = Preconditions.checkNotNull(paymentScriptParam);
      return this;
    }

    @Override
    public PaymentCardComponentBuilder paymentSum(BigDecimal paymentSumParam) {
      this.paymentSum = Preconditions.checkNotNull(paymentSumParam);
      return this;
    }

    @Override
    public PaymentCardComponent build() {
      Preconditions.checkBuilderRequirement(paymentScript, PaymentScriptPresentationModel.class);
      Preconditions.checkBuilderRequirement(paymentSum, BigDecimal.class);
      return new PaymentCardComponentImpl(appComponentImpl, paymentScript, paymentSum);
    }
  }

  /**
   * Bonus balls subcomponent. It needs no runtime arguments; order data comes through the parent's
   * providers.
   */
  private static final class PaymentBonusBallsComponentImpl implements PaymentBonusBallsComponent {
    private final AppComponentImpl appComponentImpl;

    private final PaymentBonusBallsComponentImpl paymentBonusBallsComponentImpl = this;

    private Provider<BonusBallsUseCase> bonusBallsUseCaseProvider;

    private Provider<PayFlowBonusBallsPresenter> payFlowBonusBallsPresenterProvider;

    private PaymentBonusBallsComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

      initialize();

    }

    private void initialize() {
      // This use-case factory is not memoized and would build a new use case on each get(). It is
      // read only once, when the memoized presenter is first created, so each component ends up
      // with a single use case.
      this.bonusBallsUseCaseProvider = BonusBallsUseCase_Factory.create(appComponentImpl.provideOrderManagerProvider, appComponentImpl.currentOrderProvider);
      this.payFlowBonusBallsPresenterProvider = DoubleCheck.provider(PayFlowBonusBallsPresenter_Factory.create(bonusBallsUseCaseProvider));
    }

    @Override
    public void inject(PayFlowBonusBallsFragment payFlowBonusBallsFragment) {
      injectPayFlowBonusBallsFragment(payFlowBonusBallsFragment);
    }

    private PayFlowBonusBallsFragment injectPayFlowBonusBallsFragment(
        PayFlowBonusBallsFragment instance) {
      PayFlowBonusBallsFragment_MembersInjector.injectPresenter(instance, payFlowBonusBallsPresenterProvider.get());
      return instance;
    }
  }

  private static final class PaymentAtolPayComponentImpl implements PaymentAtolPayComponent {
    private final AppComponentImpl appComponentImpl;

    private final PaymentAtolPayComponentImpl paymentAtolPayComponentImpl = this;

    private Provider<PaymentScriptPresentationModel> paymentScriptProvider;

    private Provider<BigDecimal> paymentSumProvider;

    private Provider<AtolPayPresenter> atolPayPresenterProvider;

    private PaymentAtolPayComponentImpl(AppComponentImpl appComponentImpl,
        PaymentScriptPresentationModel paymentScriptParam, BigDecimal paymentSumParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(paymentScriptParam, paymentSumParam);

    }

    private void initialize(final PaymentScriptPresentationModel paymentScriptParam,
        final BigDecimal paymentSumParam) {
      this.paymentScriptProvider = InstanceFactory.create(paymentScriptParam);
      this.paymentSumProvider = InstanceFactory.create(paymentSumParam);
      this.atolPayPresenterProvider = DoubleCheck.provider(AtolPayPresenter_Factory.create(appComponentImpl.payFlowManagerProvider, appComponentImpl.resourceProvider, appComponentImpl.terminalManagerProvider, appComponentImpl.fiscalPrinterManagerProvider, appComponentImpl.printOutSubjectProvider, appComponentImpl.providePrintReceiptDelegateClearQueueProvider, paymentScriptProvider, paymentSumProvider));
    }
  }

  /**
   * Binds the electronic receipt as a fixed instance for the digital receipt screen.
   */
  private static final class PaymentDigitalReceiptComponentImpl implements PaymentDigitalReceiptComponent {
    private final AppComponentImpl appComponentImpl;

    private final PaymentDigitalReceiptComponentImpl paymentDigitalReceiptComponentImpl = this;

    private Provider<ElectronicReceiptVM> receiptProvider;

    private Provider<DigitalReceiptPresenter> digitalReceiptPresenterProvider;

    private PaymentDigitalReceiptComponentImpl(AppComponentImpl appComponentImpl,
        ElectronicReceiptVM receiptParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(receiptParam);

    }

    private void initialize(final ElectronicReceiptVM receiptParam) {
      // Assigned first because the presenter factory on the next line captures this provider.
      this.receiptProvider = InstanceFactory.create(receiptParam);
      this.digitalReceiptPresenterProvider = DoubleCheck.provider(DigitalReceiptPresenter_Factory.create(receiptProvider, appComponentImpl.electronicReceiptUseCaseProvider, (Provider) appComponentImpl.buildInfoProvider, appComponentImpl.printerPreferencesHelperProvider, appComponentImpl.subscriptionHelperProvider));
    }

    @Override
    public void inject(DigitalReceiptFragment fragment) {
      injectDigitalReceiptFragment(fragment);
    }

    private DigitalReceiptFragment injectDigitalReceiptFragment(DigitalReceiptFragment instance) {
      // Build info is set on the fragment before the presenter is requested. The first get() on
      // the presenter provider is what constructs the presenter.
      DigitalReceiptFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
      DigitalReceiptFragment_MembersInjector.injectPresenter(instance, digitalReceiptPresenterProvider.get());
      return instance;
    }
  }

  /**
   * The receipt is the only required value. build() fails with IllegalStateException if it was
   * never set.
   */
  private static final class PaymentDigitalReceiptComponentBuilder implements PaymentDigitalReceiptComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private ElectronicReceiptVM receipt;

    private PaymentDigitalReceiptComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PaymentDigitalReceiptComponentBuilder receipt(ElectronicReceiptVM receiptParam) {
      this.receipt = Preconditions.checkNotNull(receiptParam);
      return this;
    }

    @Override
    public PaymentDigitalReceiptComponent build() {
      Preconditions.checkBuilderRequirement(receipt, ElectronicReceiptVM.class);
      return new PaymentDigitalReceiptComponentImpl(appComponentImpl, receipt);
    }
  }

  /**
   * Payment history screens. The AtolPay and QR code fragments also receive the base fragment's UI
   * provider before their presenter.
   */
  private static final class PaymentHistoryComponentImpl implements PaymentHistoryComponent {
    private final AppComponentImpl appComponentImpl;

    private Provider<PaymentHistoryAtolPayPresenter> paymentHistoryAtolPayPresenterProvider;

    private Provider<PaymentHistoryCashInputPresenter> paymentHistoryCashInputPresenterProvider;

    private Provider<PaymentHistoryFinalPresenter> paymentHistoryFinalPresenterProvider;

    private Provider<PaymentHistoryQrCodePresenter> paymentHistoryQrCodePresenterProvider;

    private PaymentHistoryCashInputFragment injectPaymentHistoryCashInputFragment(
        PaymentHistoryCashInputFragment instance) {
      PaymentHistoryCashInputFragment_MembersInjector.injectPresenter(instance, paymentHistoryCashInputPresenterProvider.get());
      return instance;
    }

    private PaymentHistoryFinalFragment injectPaymentHistoryFinalFragment(
        PaymentHistoryFinalFragment instance) {
      PaymentHistoryFinalFragment_MembersInjector.injectPresenter(instance, paymentHistoryFinalPresenterProvider.get());
      return instance;
    }

    private PaymentHistoryAtolPayFragment injectPaymentHistoryAtolPayFragment(
        PaymentHistoryAtolPayFragment instance) {
      // Base-class members are injected before the fragment's own presenter, so the UI provider is
      // already set when the presenter is assigned.
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      PaymentHistoryAtolPayFragment_MembersInjector.injectPresenter(instance, paymentHistoryAtolPayPresenterProvider.get());
      return instance;
    }

    private PaymentHistoryQrCodeFragment injectPaymentHistoryQrCodeFragment(
        PaymentHistoryQrCodeFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      PaymentHistoryQrCodeFragment_MembersInjector.injectPresenter(instance, paymentHistoryQrCodePresenterProvider.get());
      return instance;
    }
  }
}

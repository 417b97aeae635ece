package ru.altevel.app.di;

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
 * Holds the per-screen payment and payment-history components. Each one keeps a reference to the
 * app-level SigmaAppComponentImpl and pulls shared providers from it, so anything scoped there is
 * shared by every screen component built from it.
 */
public final class DaggerSigmaAppComponent {

    private static final class PaymentComponentImpl extends PaymentComponent {
        private final SigmaAppComponentImpl sigmaAppComponentImpl;
        private final PaymentComponentImpl paymentComponentImpl = this;

        private PaymentComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }
    }

    /**
     * Has no per-screen inputs. The presenter is assembled entirely from app-level providers.
     */
    private static final class PaymentChooseScriptComponentImpl implements PaymentChooseScriptComponent {
        private Provider<PayFlowChooseScriptPresenter> payFlowChooseScriptPresenterProvider;

        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private final PaymentChooseScriptComponentImpl paymentChooseScriptComponentImpl = this;

        private PaymentChooseScriptComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
            initialize();
        }

        @Override
        public void inject(PayFlowChooseScriptFragment payFlowChooseScriptFragment) {
            injectPayFlowChooseScriptFragment(payFlowChooseScriptFragment);
        }

        private void initialize() {
            // DoubleCheck memoizes the first get() behind a double-checked lock. One component
            // therefore yields one presenter, and repeated inject calls hand the same presenter to
            // every fragment instance.
            this.payFlowChooseScriptPresenterProvider = DoubleCheck.provider(
                PayFlowChooseScriptPresenter_Factory.create(
                    sigmaAppComponentImpl.payFlowManagerProvider,
                    sigmaAppComponentImpl.electronicReceiptUseCaseProvider,
                    sigmaAppComponentImpl.terminalManagerProvider,
                    sigmaAppComponentImpl.terminalValidatorProvider,
                    sigmaAppComponentImpl.subscriptionHelperProvider,
                    (Provider) sigmaAppComponentImpl.buildInfoProvider,
                    sigmaAppComponentImpl.settingsRepositoryProvider
                )
            );
        }

        /**
         * Calling get() here creates the presenter on first injection and returns the cached one
         * afterwards. buildInfoProvider comes straight from the app component and is not scoped
         * here.
         */
        private PayFlowChooseScriptFragment injectPayFlowChooseScriptFragment(PayFlowChooseScriptFragment instance) {
            PayFlowChooseScriptFragment_MembersInjector.injectPresenter(
                instance, this.payFlowChooseScriptPresenterProvider.get()
            );
            // The presenter is set before buildInfoProvider here, which is the opposite of the
            // digital-receipt fragment.
            PayFlowChooseScriptFragment_MembersInjector.injectBuildInfoProvider(
                instance, this.sigmaAppComponentImpl.buildInfoProvider.get()
            );
            return instance;
        }
    }

    /**
     * Built through PaymentCashInputComponentBuilder. The script passed there is the only
     * per-instance binding.
     */
    private static final class PaymentCashInputComponentImpl implements PaymentCashInputComponent {
        private Provider<PayFlowCashInputPresenter> payFlowCashInputPresenterProvider;

        private Provider<PaymentScriptPresentationModel> paymentScriptProvider;

        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private final PaymentCashInputComponentImpl paymentCashInputComponentImpl = this;

        private PaymentCashInputComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl, PaymentScriptPresentationModel paymentScriptPresentationModel) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
            initialize(paymentScriptPresentationModel);
        }

        /**
         * paymentScriptProvider must exist before the presenter factory below is created, because
         * the factory stores the provider reference it is given.
         */
        private void initialize(PaymentScriptPresentationModel paymentScriptPresentationModel) {
            // The wrapped model is handed out as-is on every get(). The presenter sees exactly the
            // object passed to the builder, not a copy made here.
            this.paymentScriptProvider = InstanceFactory.create(paymentScriptPresentationModel);
            this.payFlowCashInputPresenterProvider = DoubleCheck.provider(PayFlowCashInputPresenter_Factory.create(sigmaAppComponentImpl.payFlowManagerProvider, this.paymentScriptProvider, sigmaAppComponentImpl.payFlowPreferencesHelperProvider, sigmaAppComponentImpl.terminalManagerProvider));
        }

        @Override
        public void inject(PayFlowCashInputFragment payFlowCashInputFragment) {
            injectPayFlowCashInputFragment(payFlowCashInputFragment);
        }

        /**
         * Only the presenter field is injected. The returned instance is the same object that was
         * passed in.
         */
        private PayFlowCashInputFragment injectPayFlowCashInputFragment(PayFlowCashInputFragment instance) {
            PayFlowCashInputFragment_MembersInjector.injectPresenter(instance, this.payFlowCashInputPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Built through PaymentCashDoneComponentBuilder. It binds the script plus two sums that the
     * presenter receives as separate providers.
     */
    private static final class PaymentCashDoneComponentImpl implements PaymentCashDoneComponent {
        private Provider<PayFlowCashDonePresenter> payFlowCashDonePresenterProvider;

        private Provider<PaymentScriptPresentationModel> paymentScriptProvider;

        private Provider<BigDecimal> originalPaymentSumProvider;

        private Provider<BigDecimal> changePaymentSumProvider;

        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private final PaymentCashDoneComponentImpl paymentCashDoneComponentImpl = this;

        private PaymentCashDoneComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl, PaymentScriptPresentationModel paymentScriptPresentationModel, BigDecimal originalPaymentSumBigDecimal, BigDecimal changePaymentSumBigDecimal) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
            initialize(paymentScriptPresentationModel, originalPaymentSumBigDecimal, changePaymentSumBigDecimal);
        }

        /**
         * The order matters: the three InstanceFactory providers must be assigned before the
         * presenter factory is created. The factory captures the provider references at creation
         * time, not the values behind them.
         */
        private void initialize(final PaymentScriptPresentationModel paymentScriptPresentationModel, final BigDecimal originalPaymentSumBigDecimal, final BigDecimal changePaymentSumBigDecimal) {
            this.paymentScriptProvider = InstanceFactory.create(paymentScriptPresentationModel);
            this.originalPaymentSumProvider = InstanceFactory.create(originalPaymentSumBigDecimal);
            this.changePaymentSumProvider = InstanceFactory.create(changePaymentSumBigDecimal);
            // The two BigDecimal providers have the same type, so swapping
            // originalPaymentSumProvider and changePaymentSumProvider here would still compile.
            // The presenter would then silently receive the change as the original sum, and the
            // reverse. Keep this order in step with the presenter's constructor.
            this.payFlowCashDonePresenterProvider = DoubleCheck.provider(PayFlowCashDonePresenter_Factory.create(sigmaAppComponentImpl.payFlowManagerProvider, sigmaAppComponentImpl.resourceProvider, sigmaAppComponentImpl.printOutSubjectProvider, sigmaAppComponentImpl.providePrintReceiptDelegateClearQueueProvider, this.paymentScriptProvider, this.originalPaymentSumProvider, this.changePaymentSumProvider));
        }

        @Override
        public void inject(PayFlowCashDoneFragment payFlowCashDoneFragment) {
            injectPayFlowCashDoneFragment(payFlowCashDoneFragment);
        }

        /**
         * The first call constructs the presenter with the sums bound at build time. Later calls
         * reuse it.
         */
        private PayFlowCashDoneFragment injectPayFlowCashDoneFragment(PayFlowCashDoneFragment instance) {
            PayFlowCashDoneFragment_MembersInjector.injectPresenter(instance, this.payFlowCashDonePresenterProvider.get());
            return instance;
        }
    }

    /**
     * Built through PaymentCardComponentBuilder with a script and a payment sum.
     */
    private static final class PaymentCardComponentImpl implements PaymentCardComponent {
        private Provider<PayFlowCardPresenter> payFlowCardPresenterProvider;

        private Provider<PaymentScriptPresentationModel> paymentScriptProvider;

        private Provider<BigDecimal> paymentSumProvider;

        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private final PaymentCardComponentImpl paymentCardComponentImpl = this;

        private PaymentCardComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl, PaymentScriptPresentationModel paymentScriptPresentationModel, BigDecimal paymentSumBigDecimal) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
            initialize(paymentScriptPresentationModel, paymentSumBigDecimal);
        }

        /**
         * Both instance providers are set first, for the same reason as in the cash-done
         * component: the presenter factory captures them when it is created.
         */
        private void initialize(PaymentScriptPresentationModel paymentScriptPresentationModel, BigDecimal paymentSumBigDecimal) {
            this.paymentScriptProvider = InstanceFactory.create(paymentScriptPresentationModel);
            this.paymentSumProvider = InstanceFactory.create(paymentSumBigDecimal);
            // Every collaborator except the script and the sum comes from the app component. Only
            // those two values are specific to this card-payment screen.
            this.payFlowCardPresenterProvider = DoubleCheck.provider(PayFlowCardPresenter_Factory.create(sigmaAppComponentImpl.payFlowManagerProvider, sigmaAppComponentImpl.resourceProvider, sigmaAppComponentImpl.terminalManagerProvider, sigmaAppComponentImpl.fiscalPrinterManagerProvider, sigmaAppComponentImpl.printOutSubjectProvider, sigmaAppComponentImpl.providePrintReceiptDelegateClearQueueProvider, this.paymentScriptProvider, this.paymentSumProvider));
        }

        @Override
        public void inject(PayFlowCardFragment payFlowCardFragment) {
            injectPayFlowCardFragment(payFlowCardFragment);
        }

        /**
         * The presenter is shared across repeated injections into this component.
         */
        private PayFlowCardFragment injectPayFlowCardFragment(PayFlowCardFragment instance) {
            PayFlowCardFragment_MembersInjector.injectPresenter(instance, this.payFlowCardPresenterProvider.get());
            return instance;
        }
    }

    private static final class PaymentAtolPayComponentImpl implements PaymentAtolPayComponent {
        private Provider<AtolPayPresenter> atolPayPresenterProvider;

        private Provider<PaymentScriptPresentationModel> paymentScriptProvider;

        private Provider<BigDecimal> paymentSumProvider;

        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private final PaymentAtolPayComponentImpl paymentAtolPayComponentImpl = this;

        private PaymentAtolPayComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }
    }

    /**
     * Takes no builder inputs. The use case gets the order manager and the current order from the
     * app component.
     */
    private static final class PaymentBonusBallsComponentImpl implements PaymentBonusBallsComponent {
        private Provider<PayFlowBonusBallsPresenter> payFlowBonusBallsPresenterProvider;

        private Provider<BonusBallsUseCase> bonusBallsUseCaseProvider;

        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private final PaymentBonusBallsComponentImpl paymentBonusBallsComponentImpl = this;

        private PaymentBonusBallsComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
            initialize();
        }

        private void initialize() {
            // The use-case provider is assigned inline and is not wrapped in DoubleCheck, so it
            // would build a new BonusBallsUseCase on every get(). Because the presenter is
            // memoized, the use case is still built only once per component.
            this.payFlowBonusBallsPresenterProvider = DoubleCheck.provider(
                PayFlowBonusBallsPresenter_Factory.create(
                    this.bonusBallsUseCaseProvider = BonusBallsUseCase_Factory.create(
                        sigmaAppComponentImpl.provideOrderManagerProvider,
                        sigmaAppComponentImpl.currentOrderProvider
                    )
                )
            );
        }

        @Override
        public void inject(PayFlowBonusBallsFragment payFlowBonusBallsFragment) {
            injectPayFlowBonusBallsFragment(payFlowBonusBallsFragment);
        }

        /**
         * The presenter is the only member injected. There is no BaseFragment field injection for
         * this fragment.
         */
        private PayFlowBonusBallsFragment injectPayFlowBonusBallsFragment(PayFlowBonusBallsFragment instance) {
            PayFlowBonusBallsFragment_MembersInjector.injectPresenter(
                instance,
                this.payFlowBonusBallsPresenterProvider.get()
            );
            return instance;
        }
    }

    /**
     * Unlike the other components, this one serves four fragment types through overloaded inject
     * methods. Each overload has its own presenter provider.
     */
    private static final class PaymentHistoryComponentImpl implements PaymentHistoryComponent {
        private Provider<PaymentHistoryCashInputPresenter> paymentHistoryCashInputPresenterProvider;

        private Provider<PaymentHistoryFinalPresenter> paymentHistoryFinalPresenterProvider;

        private Provider<PaymentHistoryAtolPayPresenter> paymentHistoryAtolPayPresenterProvider;

        private Provider<PaymentHistoryQrCodePresenter> paymentHistoryQrCodePresenterProvider;

        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private PaymentHistoryComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }

        @Override
        public void inject(PaymentHistoryCashInputFragment paymentHistoryCashInputFragment) {
            injectPaymentHistoryCashInputFragment(paymentHistoryCashInputFragment);
        }

        @Override
        public void inject(PaymentHistoryFinalFragment paymentHistoryFinalFragment) {
            injectPaymentHistoryFinalFragment(paymentHistoryFinalFragment);
        }

        @Override
        public void inject(PaymentHistoryAtolPayFragment paymentHistoryAtolPayFragment) {
            injectPaymentHistoryAtolPayFragment(paymentHistoryAtolPayFragment);
        }

        @Override
        public void inject(PaymentHistoryQrCodeFragment paymentHistoryQrCodeFragment) {
            injectPaymentHistoryQrCodeFragment(paymentHistoryQrCodeFragment);
        }

        private PaymentHistoryCashInputFragment injectPaymentHistoryCashInputFragment(PaymentHistoryCashInputFragment instance) {
            PaymentHistoryCashInputFragment_MembersInjector.injectPresenter(instance, this.paymentHistoryCashInputPresenterProvider.get());
            return instance;
        }

        private PaymentHistoryFinalFragment injectPaymentHistoryFinalFragment(PaymentHistoryFinalFragment instance) {
            PaymentHistoryFinalFragment_MembersInjector.injectPresenter(instance, this.paymentHistoryFinalPresenterProvider.get());
            return instance;
        }

        /**
         * The UI provider field from BaseFragment is injected before the fragment's own presenter.
         * This follows Dagger's order of superclass members before subclass members.
         */
        private PaymentHistoryAtolPayFragment injectPaymentHistoryAtolPayFragment(PaymentHistoryAtolPayFragment instance) {
            // sigmaUIProvider is read from the app component on every injection. Whether it yields
            // the same object each time depends on its scope there.
            BaseFragment_MembersInjector.injectUiProvider(instance, this.sigmaAppComponentImpl.sigmaUIProvider.get());
            PaymentHistoryAtolPayFragment_MembersInjector.injectPresenter(instance, this.paymentHistoryAtolPayPresenterProvider.get());
            return instance;
        }

        private PaymentHistoryQrCodeFragment injectPaymentHistoryQrCodeFragment(PaymentHistoryQrCodeFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(instance, this.sigmaAppComponentImpl.sigmaUIProvider.get());
            PaymentHistoryQrCodeFragment_MembersInjector.injectPresenter(instance, this.paymentHistoryQrCodePresenterProvider.get());
            return instance;
        }
    }

    /**
     * Built through PaymentDigitalReceiptComponentBuilder. The receipt is bound as a fixed
     * instance for the lifetime of the component.
     */
    private static final class PaymentDigitalReceiptComponentImpl implements PaymentDigitalReceiptComponent {
        private Provider<DigitalReceiptPresenter> digitalReceiptPresenterProvider;

        private Provider<ElectronicReceiptVM> receiptProvider;

        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private final PaymentDigitalReceiptComponentImpl paymentDigitalReceiptComponentImpl = this;

        private PaymentDigitalReceiptComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl, ElectronicReceiptVM receiptBuilderParam) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
            initialize(receiptBuilderParam);
        }

        /**
         * The receipt has to be wrapped before the presenter factory is built, because the factory
         * reads it through this provider.
         */
        private void initialize(ElectronicReceiptVM receiptBuilderParam) {
            this.receiptProvider = InstanceFactory.create(receiptBuilderParam);
            // This shares electronicReceiptUseCaseProvider and subscriptionHelperProvider with the
            // choose-script presenter, so both screens use whatever scope those providers have in
            // the app component.
            this.digitalReceiptPresenterProvider = DoubleCheck.provider(DigitalReceiptPresenter_Factory.create(this.receiptProvider, sigmaAppComponentImpl.electronicReceiptUseCaseProvider, (Provider) sigmaAppComponentImpl.buildInfoProvider, sigmaAppComponentImpl.printerPreferencesHelperProvider, sigmaAppComponentImpl.subscriptionHelperProvider));
        }

        @Override
        public void inject(DigitalReceiptFragment digitalReceiptFragment) {
            injectDigitalReceiptFragment(digitalReceiptFragment);
        }

        /**
         * buildInfoProvider is set before the presenter is fetched. The first get() constructs the
         * presenter, which is an observable side effect of this call.
         */
        private DigitalReceiptFragment injectDigitalReceiptFragment(DigitalReceiptFragment instance) {
            // Fields are set in this order: build info first, then the presenter.
            DigitalReceiptFragment_MembersInjector.injectBuildInfoProvider(instance, this.sigmaAppComponentImpl.buildInfoProvider.get());
            DigitalReceiptFragment_MembersInjector.injectPresenter(instance, this.digitalReceiptPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Collects the two bound instances needed for PaymentCardComponentImpl. Each call to build()
     * creates an independent component with its own memoized presenter, and the builder's fields
     * stay set for later builds.
     */
    private static final class PaymentCardComponentBuilder implements PaymentCardComponent.Builder {
        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private PaymentScriptPresentationModel paymentScript;

        private BigDecimal paymentSum;

        private PaymentCardComponentBuilder(SigmaAppComponentImpl sigmaAppComponentImpl) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }

        @Override
        public PaymentCardComponentBuilder paymentScript(PaymentScriptPresentationModel paymentScript) {
            // A null argument is rejected here with a NullPointerException at the call site, so
            // the component never wraps a null script.
            this.paymentScript = Preconditions.<PaymentScriptPresentationModel>checkNotNull(paymentScript);
            return this;
        }

        @Override
        public PaymentCardComponentBuilder paymentSum(BigDecimal paymentSum) {
            // A null sum is rejected here. A zero or negative BigDecimal is not checked and is
            // passed through to the presenter as given.
            this.paymentSum = Preconditions.<BigDecimal>checkNotNull(paymentSum);
            return this;
        }

        @Override
        public PaymentCardComponent build() {
            // build() throws IllegalStateException if a setter was never called. Both the script
            // and the sum are required.
            Preconditions.checkBuilderRequirement(paymentScript, PaymentScriptPresentationModel.class);
            Preconditions.checkBuilderRequirement(paymentSum, BigDecimal.class);
            return new PaymentCardComponentImpl(sigmaAppComponentImpl, paymentScript, paymentSum);
        }
    }

    /**
     * The script is the only value supplied per screen. Everything else comes from the app
     * component.
     */
    private static final class PaymentCashInputComponentBuilder implements PaymentCashInputComponent.Builder {
        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private PaymentScriptPresentationModel paymentScript;

        private PaymentCashInputComponentBuilder(SigmaAppComponentImpl sigmaAppComponentImpl) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }

        @Override
        public PaymentCashInputComponentBuilder paymentScript(PaymentScriptPresentationModel paymentScript) {
            this.paymentScript = Preconditions.<PaymentScriptPresentationModel>checkNotNull(paymentScript);
            return this;
        }

        @Override
        public PaymentCashInputComponent build() {
            Preconditions.checkBuilderRequirement(paymentScript, PaymentScriptPresentationModel.class);
            return new PaymentCashInputComponentImpl(sigmaAppComponentImpl, paymentScript);
        }
    }

    /**
     * All three values are required. originalPaymentSum and changePaymentSum share a type and
     * differ only by the setter used, so calling the wrong setter is not detected.
     */
    private static final class PaymentCashDoneComponentBuilder implements PaymentCashDoneComponent.Builder {
        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private PaymentScriptPresentationModel paymentScript;

        private BigDecimal originalPaymentSum;

        private BigDecimal changePaymentSum;

        private PaymentCashDoneComponentBuilder(SigmaAppComponentImpl sigmaAppComponentImpl) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }

        @Override
        public PaymentCashDoneComponentBuilder paymentScript(PaymentScriptPresentationModel paymentScript) {
            this.paymentScript = Preconditions.<PaymentScriptPresentationModel>checkNotNull(paymentScript);
            return this;
        }

        @Override
        public PaymentCashDoneComponentBuilder originalPaymentSum(BigDecimal originalPaymentSum) {
            // Rejects null immediately with a NullPointerException, so build() can only fail
            // because a value was never set.
            this.originalPaymentSum = Preconditions.<BigDecimal>checkNotNull(originalPaymentSum);
            return this;
        }

        @Override
        public PaymentCashDoneComponentBuilder changePaymentSum(BigDecimal changePaymentSum) {
            // This is the same null rule as for originalPaymentSum. A zero change is a valid
            // non-null value and passes.
            this.changePaymentSum = Preconditions.<BigDecimal>checkNotNull(changePaymentSum);
            return this;
        }

        @Override
        public PaymentCashDoneComponent build() {
            // The checks run in declaration order, so a builder missing several values reports the
            // script first.
            Preconditions.checkBuilderRequirement(paymentScript, PaymentScriptPresentationModel.class);
            Preconditions.checkBuilderRequirement(originalPaymentSum, BigDecimal.class);
            Preconditions.checkBuilderRequirement(changePaymentSum, BigDecimal.class);
            return new PaymentCashDoneComponentImpl(sigmaAppComponentImpl, paymentScript, originalPaymentSum, changePaymentSum);
        }
    }

    /**
     * The receipt is required and non-null. A missing receipt fails in build(), and a null one
     * fails in receipt().
     */
    private static final class PaymentDigitalReceiptComponentBuilder implements PaymentDigitalReceiptComponent.Builder {
        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private ElectronicReceiptVM receipt;

        private PaymentDigitalReceiptComponentBuilder(SigmaAppComponentImpl sigmaAppComponentImpl) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }

        @Override
        public PaymentDigitalReceiptComponentBuilder receipt(ElectronicReceiptVM receipt) {
            this.receipt = Preconditions.<ElectronicReceiptVM>checkNotNull(receipt);
            return this;
        }

        @Override
        public PaymentDigitalReceiptComponent build() {
            Preconditions.checkBuilderRequirement(receipt, ElectronicReceiptVM.class);
            return new PaymentDigitalReceiptComponentImpl(sigmaAppComponentImpl, receipt);
        }
    }
}

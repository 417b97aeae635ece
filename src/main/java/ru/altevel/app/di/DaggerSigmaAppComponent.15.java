package ru.altevel.app.di;

import com.altevel.pvz.data.PvzOrderRepository;
import com.altevel.pvz.di.PvzComponent;
import com.altevel.pvz.domain.PvzOrderInteractor;
import com.altevel.pvz.presentation.current_order.presenter.PvzOrderPresenter;
import com.altevel.pvz.presentation.current_order.ui.fragment.PvzOrderFragment;
import com.altevel.pvz.presentation.current_order.ui.fragment.PvzOrderFragment_MembersInjector;
import com.altevel.pvz.presentation.orders_screen.presenter.PvzPresenter;
import com.altevel.pvz.presentation.orders_screen.ui.fragment.PvzFragment;
import com.altevel.pvz.presentation.orders_screen.ui.fragment.PvzFragment_MembersInjector;

import javax.inject.Provider;
import ru.altevel.auth.data.network.datasource.AndroidMxRecordsDataSource;
import ru.altevel.auth.data.repository.EmailSMTPValidator;
import ru.altevel.auth.di.registration.RegistrationComponent;
import ru.altevel.auth.di.registration.RegistrationModule;
import ru.altevel.auth.domain.usecase.ActivationKassaUseCase;
import ru.altevel.auth.domain.usecase.RegistrationUseCase;
import ru.altevel.auth.presentation.presenter.RegistrationFormPresenter;
import ru.altevel.auth.presentation.presenter.RegistrationNewKassaPresenter;
import ru.altevel.auth.presentation.presenter.RegistrationWelcomePresenter;
import ru.altevel.auth.presentation.ui.fragment.RegistrationFormFragment;
import ru.altevel.auth.presentation.ui.fragment.RegistrationFormFragment_MembersInjector;
import ru.altevel.auth.presentation.ui.fragment.RegistrationNewKassaFragment;
import ru.altevel.auth.presentation.ui.fragment.RegistrationNewKassaFragment_MembersInjector;
import ru.altevel.auth.presentation.ui.fragment.RegistrationWelcomeFragment;
import ru.altevel.auth.presentation.ui.fragment.RegistrationWelcomeFragment_MembersInjector;
import ru.altevel.base.presentation.ui.activities.CoreActivity_MembersInjector;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.mainmenu.data.utils.ProductTypeHelper;
import ru.altevel.mainmenu.di.productCard.ProductCardComponent;
import ru.altevel.mainmenu.di.productCard.ProductCardModule;
import ru.altevel.mainmenu.domain.usecase.CreateProductUseCase;
import ru.altevel.mainmenu.domain.usecase.ProductCardInteractor;
import ru.altevel.mainmenu.presentation.productCard.presenter.ProductCardPresenter;
import ru.altevel.mainmenu.presentation.productCard.ui.fragment.ProductCardFragment;
import ru.altevel.mainmenu.presentation.productCard.ui.fragment.ProductCardFragment_MembersInjector;
import ru.altevel.order.data.db.model.IOrderItem;
import ru.altevel.order.di.prepayment.PrepaymentComponent;
import ru.altevel.order.domain.usecase.ChangePrepaymentAmountInteractor;
import ru.altevel.order.domain.usecase.CheckReceivedAmountMoneyUseCase;
import ru.altevel.order.presentation.payment.prepayment.presenter.InputPrepaymentAmountPresenter;
import ru.altevel.order.presentation.payment.prepayment.ui.fragment.InputCustomPaymentAmountDialogFragment;
import ru.altevel.order.presentation.payment.prepayment.ui.fragment.InputCustomPaymentAmountDialogFragment_MembersInjector;
import ru.altevel.settings.di.SettingsComponent;
import ru.altevel.settings.presentation.presenter.ResetRegistrationPresenter;
import ru.altevel.settings.presentation.presenter.SettingsMarkingMilkPresenter;
import ru.altevel.settings.presentation.presenter.SettingsMarkingPresenter;
import ru.altevel.settings.presentation.presenter.SettingsMarkingWaterPresenter;
import ru.altevel.settings.presentation.presenter.SettingsSubscriptionPresenter;
import ru.altevel.settings.presentation.presenter.SettingsTestPresenter;
import ru.altevel.settings.presentation.presenter.SettingsWorkshopPresenter;
import ru.altevel.settings.presentation.ui.activity.SettingsActivity;
import ru.altevel.settings.presentation.ui.activity.SettingsActivity_MembersInjector;
import ru.altevel.settings.presentation.ui.dialogs.ResetRegistrationFragment;
import ru.altevel.settings.presentation.ui.dialogs.ResetRegistrationFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.BaseSettingsFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsMarkingFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsMarkingFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsMarkingMilkFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsMarkingMilkFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsMarkingWaterFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsMarkingWaterFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsSubscriptionFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsSubscriptionFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsTestFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsTestFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsWorkshopFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsWorkshopFragment_MembersInjector;

/**
 * Generated DI component. Holds the nested component implementations for settings,
 * registration, PVZ, product card and prepayment screens, which build their presenters
 * and inject them into fragments and activities.
 */
public final class DaggerSigmaAppComponent {

    private static final class SettingsComponentImpl implements SettingsComponent {
        /**
         * Each presenter is fetched with get() at injection time. Whether a screen gets the same
         * presenter across injections depends on how these providers are bound.
         */
        private Provider<ResetRegistrationPresenter> resetRegistrationPresenterProvider;
        private Provider<SettingsMarkingMilkPresenter> settingsMarkingMilkPresenterProvider;
        private Provider<SettingsMarkingPresenter> settingsMarkingPresenterProvider;
        private Provider<SettingsMarkingWaterPresenter> settingsMarkingWaterPresenterProvider;
        private Provider<SettingsSubscriptionPresenter> settingsSubscriptionPresenterProvider;
        private Provider<SettingsTestPresenter> settingsTestPresenterProvider;
        private Provider<SettingsWorkshopPresenter> settingsWorkshopPresenterProvider;
        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        /**
         * Unlike the other settings screens, this dialog receives only its presenter. No UI
         * provider or build info is injected.
         */
        private ResetRegistrationFragment injectResetRegistrationFragment(ResetRegistrationFragment fragment) {
            ResetRegistrationFragment_MembersInjector.injectPresenter(fragment, resetRegistrationPresenterProvider.get());
            return fragment;
        }

        private SettingsWorkshopFragment injectSettingsWorkshopFragment(SettingsWorkshopFragment fragment) {
            // Order for every settings fragment: base fragment UI provider, then base settings
            // build info, then the screen's own presenter, matching the supertype-first order.
            BaseFragment_MembersInjector.injectUiProvider(fragment, sigmaAppComponentImpl.sigmaUIProvider.get());
            BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(fragment, sigmaAppComponentImpl.buildInfoProvider.get());
            SettingsWorkshopFragment_MembersInjector.injectPresenter(fragment, settingsWorkshopPresenterProvider.get());
            return fragment;
        }

        private SettingsMarkingFragment injectSettingsMarkingFragment(SettingsMarkingFragment fragment) {
            BaseFragment_MembersInjector.injectUiProvider(fragment, sigmaAppComponentImpl.sigmaUIProvider.get());
            BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(fragment, sigmaAppComponentImpl.buildInfoProvider.get());
            SettingsMarkingFragment_MembersInjector.injectPresenter(fragment, settingsMarkingPresenterProvider.get());
            return fragment;
        }

        private SettingsMarkingMilkFragment injectSettingsMarkingMilkFragment(SettingsMarkingMilkFragment fragment) {
            BaseFragment_MembersInjector.injectUiProvider(fragment, sigmaAppComponentImpl.sigmaUIProvider.get());
            BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(fragment, sigmaAppComponentImpl.buildInfoProvider.get());
            SettingsMarkingMilkFragment_MembersInjector.injectPresenter(fragment, settingsMarkingMilkPresenterProvider.get());
            return fragment;
        }

        private SettingsTestFragment injectSettingsTestFragment(SettingsTestFragment fragment) {
            BaseFragment_MembersInjector.injectUiProvider(fragment, sigmaAppComponentImpl.sigmaUIProvider.get());
            BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(fragment, sigmaAppComponentImpl.buildInfoProvider.get());
            SettingsTestFragment_MembersInjector.injectPresenter(fragment, settingsTestPresenterProvider.get());
            return fragment;
        }

        /**
         * The activity gets the UI provider through the core activity injector and build info
         * through its own injector. No presenter is injected.
         */
        private SettingsActivity injectSettingsActivity(SettingsActivity activity) {
            CoreActivity_MembersInjector.injectUiProvider(activity, sigmaAppComponentImpl.sigmaUIProvider.get());
            SettingsActivity_MembersInjector.injectBuildInfoProvider(activity, sigmaAppComponentImpl.buildInfoProvider.get());
            return activity;
        }

        private SettingsMarkingWaterFragment injectSettingsMarkingWaterFragment(SettingsMarkingWaterFragment fragment) {
            BaseFragment_MembersInjector.injectUiProvider(fragment, sigmaAppComponentImpl.sigmaUIProvider.get());
            BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(fragment, sigmaAppComponentImpl.buildInfoProvider.get());
            SettingsMarkingWaterFragment_MembersInjector.injectPresenter(fragment, settingsMarkingWaterPresenterProvider.get());
            return fragment;
        }

        private SettingsSubscriptionFragment injectSettingsSubscriptionFragment(SettingsSubscriptionFragment fragment) {
            BaseFragment_MembersInjector.injectUiProvider(fragment, sigmaAppComponentImpl.sigmaUIProvider.get());
            BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(fragment, sigmaAppComponentImpl.buildInfoProvider.get());
            SettingsSubscriptionFragment_MembersInjector.injectPresenter(fragment, settingsSubscriptionPresenterProvider.get());
            return fragment;
        }
    }

    private static final class RegistrationComponentImpl implements RegistrationComponent {
        private final RegistrationComponentImpl registrationComponentImpl = this;
        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private RegistrationComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl, RegistrationModule module) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }

        /**
         * A new validator with a new MX-record data source is created on every call, so each
         * registration use case holds its own instance.
         */
        private EmailSMTPValidator emailSMTPValidator() {
            return new EmailSMTPValidator(new AndroidMxRecordsDataSource());
        }

        /**
         * Built fresh on each call. The network config, build info and endpoint use case come from
         * the parent's providers, so whether they are shared depends on how those providers are
         * scoped.
         */
        private RegistrationUseCase registrationUseCase() {
            return new RegistrationUseCase(sigmaAppComponentImpl.validationRepository(), sigmaAppComponentImpl.provideNetConfigRepositoryProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get(), sigmaAppComponentImpl.provideUpdateEndpointsUseCaseProvider.get(), emailSMTPValidator());
        }

        private RegistrationFormPresenter registrationFormPresenter() {
            return new RegistrationFormPresenter(registrationUseCase(), sigmaAppComponentImpl.buildInfoProvider.get());
        }

        private ActivationKassaUseCase activationKassaUseCase() {
            // Built fresh for each new-kassa presenter. Unlike the registration use case, this one
            // also takes the root repository and has no email validator.
            return new ActivationKassaUseCase(sigmaAppComponentImpl.validationRepository(), sigmaAppComponentImpl.provideNetConfigRepositoryProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get(), sigmaAppComponentImpl.rootRepository(), sigmaAppComponentImpl.provideUpdateEndpointsUseCaseProvider.get());
        }

        private RegistrationNewKassaPresenter registrationNewKassaPresenter() {
            return new RegistrationNewKassaPresenter(sigmaAppComponentImpl.provideAndroidHardwareProvider.get(), activationKassaUseCase(), sigmaAppComponentImpl.buildInfoProvider.get());
        }

        private RegistrationWelcomePresenter registrationWelcomePresenter() {
            return new RegistrationWelcomePresenter(sigmaAppComponentImpl.provideApplicationContextProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get(), sigmaAppComponentImpl.singleAppMigratorProvider.get(), sigmaAppComponentImpl.provideNetConfigRepositoryProvider.get());
        }

        @Override
        public void inject(RegistrationFormFragment fragment) {
            // The returned fragment is discarded. Injection works only by mutating the passed
            // instance.
            injectRegistrationFormFragment(fragment);
        }

        @Override
        public void inject(RegistrationNewKassaFragment fragment) {
            injectRegistrationNewKassaFragment(fragment);
        }

        @Override
        public void inject(RegistrationWelcomeFragment fragment) {
            injectRegistrationWelcomeFragment(fragment);
        }

        /**
         * Base fragment members are set before the fragment's own fields, following Dagger's
         * supertype-first order. Each injection gets a newly built presenter, so a recreated
         * fragment never reuses the previous presenter.
         */
        private RegistrationFormFragment injectRegistrationFormFragment(RegistrationFormFragment fragment) {
            BaseFragment_MembersInjector.injectUiProvider(fragment, sigmaAppComponentImpl.sigmaUIProvider.get());
            RegistrationFormFragment_MembersInjector.injectPresenter(fragment, registrationFormPresenter());
            RegistrationFormFragment_MembersInjector.injectBuildInfoProvider(fragment, sigmaAppComponentImpl.buildInfoProvider.get());
            return fragment;
        }

        private RegistrationNewKassaFragment injectRegistrationNewKassaFragment(RegistrationNewKassaFragment fragment) {
            BaseFragment_MembersInjector.injectUiProvider(fragment, sigmaAppComponentImpl.sigmaUIProvider.get());
            RegistrationNewKassaFragment_MembersInjector.injectPresenter(fragment, registrationNewKassaPresenter());
            RegistrationNewKassaFragment_MembersInjector.injectBuildInfoProvider(fragment, sigmaAppComponentImpl.buildInfoProvider.get());
            return fragment;
        }

        private RegistrationWelcomeFragment injectRegistrationWelcomeFragment(RegistrationWelcomeFragment fragment) {
            BaseFragment_MembersInjector.injectUiProvider(fragment, sigmaAppComponentImpl.sigmaUIProvider.get());
            RegistrationWelcomeFragment_MembersInjector.injectPresenter(fragment, registrationWelcomePresenter());
            RegistrationWelcomeFragment_MembersInjector.injectBuildInfoProvider(fragment, sigmaAppComponentImpl.buildInfoProvider.get());
            // The welcome fragment also gets the network config repository directly, besides the
            // one its presenter holds. Both come from the same provider, and they are the same
            // object only if that provider is scoped.
            RegistrationWelcomeFragment_MembersInjector.injectNetConfigRepository(fragment, sigmaAppComponentImpl.provideNetConfigRepositoryProvider.get());
            return fragment;
        }
    }

    private static final class PvzComponentImpl implements PvzComponent {
        private final PvzComponentImpl pvzComponentImpl = this;
        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        /**
         * All dependencies come from the parent passed in here. The factory methods below create
         * new objects on each call instead of caching them.
         */
        private PvzComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl, com.altevel.pvz.di.PvzModule module) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }

        private PvzOrderRepository pvzOrderRepository() {
            return new PvzOrderRepository(sigmaAppComponentImpl.orderQueriesDbSourceProvider.get());
        }

        /**
         * Each call builds a new interactor over a new repository, so PvzOrderPresenter and
         * PvzPresenter never share an interactor or repository through this component.
         */
        private PvzOrderInteractor pvzOrderInteractor() {
            return new PvzOrderInteractor(pvzOrderRepository(), sigmaAppComponentImpl.orderManagerActionsUseCaseProvider.get());
        }

        private PvzOrderPresenter pvzOrderPresenter() {
            return new PvzOrderPresenter(pvzOrderInteractor(), sigmaAppComponentImpl.orderStatesUseCaseProvider.get(), sigmaAppComponentImpl.checkSnoUseCase());
        }

        private PvzPresenter pvzPresenter() {
            return new PvzPresenter(pvzOrderInteractor());
        }

        @Override
        public void inject(PvzOrderFragment fragment) {
            injectPvzOrderFragment(fragment);
        }

        @Override
        public void inject(PvzFragment fragment) {
            injectPvzFragment(fragment);
        }

        private PvzOrderFragment injectPvzOrderFragment(PvzOrderFragment fragment) {
            BaseFragment_MembersInjector.injectUiProvider(fragment, sigmaAppComponentImpl.sigmaUIProvider.get());
            // A new order presenter, with its own interactor and repository, is built for every
            // injection.
            PvzOrderFragment_MembersInjector.injectPresenter(fragment, pvzOrderPresenter());
            return fragment;
        }

        private PvzFragment injectPvzFragment(PvzFragment fragment) {
            BaseFragment_MembersInjector.injectUiProvider(fragment, sigmaAppComponentImpl.sigmaUIProvider.get());
            PvzFragment_MembersInjector.injectPresenter(fragment, pvzPresenter());
            return fragment;
        }
    }

    private static final class ProductCardComponentImpl implements ProductCardComponent {
        private final ProductCardComponentImpl productCardComponentImpl = this;
        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private ProductCardComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl, ProductCardModule module) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }

        private ProductCardInteractor productCardInteractor() {
            return new ProductCardInteractor(sigmaAppComponentImpl.provideCredentialsManagerProvider.get(), sigmaAppComponentImpl.settingsRepositoryProvider.get(), sigmaAppComponentImpl.menuRepositoryProvider.get(), sigmaAppComponentImpl.scannerUseCaseProvider.get(), sigmaAppComponentImpl.dataMatrixInteractor(), sigmaAppComponentImpl.provideMenuInteractorProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get(), sigmaAppComponentImpl.getTaxesUseCaseProvider.get(), sigmaAppComponentImpl.provideMainMenuProductCardUseCaseProvider.get());
        }

        private CreateProductUseCase createProductUseCase() {
            return new CreateProductUseCase(sigmaAppComponentImpl.createProductRepositoryProvider.get(), sigmaAppComponentImpl.sigmaRetrofitProvider.get(), sigmaAppComponentImpl.sellPointPreferencesHelperProvider.get(), sigmaAppComponentImpl.printerPreferencesHelperProvider.get(), sigmaAppComponentImpl.menuRepositoryProvider.get(), sigmaAppComponentImpl.provideSyncUseCaseProvider.get(), sigmaAppComponentImpl.requestTokenUseCaseProvider.get());
        }

        private ProductTypeHelper productTypeHelper() {
            return new ProductTypeHelper(sigmaAppComponentImpl.buildInfoProvider.get());
        }

        /**
         * The main-menu product card use case is fetched twice, once for the interactor and once
         * here, so the two receive the same object only if that provider is scoped. The
         * interactor, create-product use case and type helper are new on every call.
         */
        private ProductCardPresenter productCardPresenter() {
            return new ProductCardPresenter(sigmaAppComponentImpl.provideScaleManagerProvider.get(), sigmaAppComponentImpl.subscriptionHelperProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get(), productCardInteractor(), sigmaAppComponentImpl.settingsRepositoryProvider.get(), sigmaAppComponentImpl.provideScannersManagerProvider.get(), sigmaAppComponentImpl.provideMainMenuProductCardUseCaseProvider.get(), createProductUseCase(), sigmaAppComponentImpl.mainMenuProductUseCaseProvider.get(), sigmaAppComponentImpl.mainMenuPreferencesHelperProvider.get(), productTypeHelper());
        }

        @Override
        public void inject(ProductCardFragment fragment) {
            injectProductCardFragment(fragment);
        }

        /**
         * Only the presenter is set here. No base fragment members are injected for this screen.
         */
        private ProductCardFragment injectProductCardFragment(ProductCardFragment fragment) {
            ProductCardFragment_MembersInjector.injectPresenter(fragment, productCardPresenter());
            return fragment;
        }
    }

    /**
     * One component serves one prepayment dialog and its fixed flag. Each injection still builds a
     * new presenter, interactor and check use case.
     */
    private static final class PrepaymentComponentImpl implements PrepaymentComponent {
        private final PrepaymentComponentImpl prepaymentComponentImpl = this;
        private final SigmaAppComponentImpl sigmaAppComponentImpl;
        /**
         * Boxed Boolean, stored exactly as received, including null. It stays fixed for the
         * component's lifetime and is handed unchanged to every presenter this component builds.
         */
        private final Boolean setPrepayment;

        private PrepaymentComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl, IOrderItem item, Boolean setPrepayment) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
            this.setPrepayment = setPrepayment;
        }

        /**
         * Wraps the parent's total-price use case. A new instance is created for every interactor
         * that needs it.
         */
        private CheckReceivedAmountMoneyUseCase checkReceivedAmountMoneyUseCase() {
            return new CheckReceivedAmountMoneyUseCase(sigmaAppComponentImpl.calculateTotalPriceForOrderItemUseCaseProvider.get());
        }

        /**
         * The check use case and this interactor each call get() on the total-price provider. They
         * share one instance only if that provider is scoped.
         */
        private ChangePrepaymentAmountInteractor changePrepaymentAmountInteractor() {
            return new ChangePrepaymentAmountInteractor(sigmaAppComponentImpl.provideOrderManagerProvider.get(), checkReceivedAmountMoneyUseCase(), sigmaAppComponentImpl.calculateTotalPriceForOrderItemUseCaseProvider.get());
        }

        private InputPrepaymentAmountPresenter inputPrepaymentAmountPresenter() {
            // The flag is passed first and as-is. The calculator input use case comes from the
            // parent provider, while the interactor is built new for each presenter.
            return new InputPrepaymentAmountPresenter(setPrepayment, changePrepaymentAmountInteractor(), sigmaAppComponentImpl.provideCalculatorInputUseCaseProvider.get());
        }

        @Override
        public void inject(InputCustomPaymentAmountDialogFragment fragment) {
            injectInputCustomPaymentAmountDialogFragment(fragment);
        }

        private InputCustomPaymentAmountDialogFragment injectInputCustomPaymentAmountDialogFragment(InputCustomPaymentAmountDialogFragment fragment) {
            BaseFragment_MembersInjector.injectUiProvider(fragment, sigmaAppComponentImpl.sigmaUIProvider.get());
            // Base fragment UI provider first, then the dialog's presenter built with this
            // component's prepayment flag.
            InputCustomPaymentAmountDialogFragment_MembersInjector.injectPresenter(fragment, inputPrepaymentAmountPresenter());
            return fragment;
        }
    }

    /**
     * Collects the order item and prepayment flag before the component is built. The parent
     * component is fixed when the builder is created.
     */
    private static final class PrepaymentComponentBuilder implements PrepaymentComponent.Builder {
        private IOrderItem setOrderItem;
        private Boolean setPrepayment;
        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private PrepaymentComponentBuilder(SigmaAppComponentImpl sigmaAppComponentImpl) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }
    }
}

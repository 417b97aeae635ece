package ru.zenlalio.core.di;

import com.altevel.pvz.data.PvzOrderRepository;
import com.altevel.pvz.di.PvzComponent;
import com.altevel.pvz.di.PvzModule;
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
import ru.altevel.settings.di.SettingsComponent;
import ru.altevel.settings.presentation.presenter.ResetRegistrationPresenter;
import ru.altevel.settings.presentation.presenter.SettingsMarkingMilkPresenter;
import ru.altevel.settings.presentation.presenter.SettingsMarkingPresenter;
import ru.altevel.settings.presentation.presenter.SettingsMarkingWaterPresenter;
import ru.altevel.settings.presentation.presenter.SettingsScalesPresenter;
import ru.altevel.settings.presentation.presenter.SettingsScannersPresenter;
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
import ru.altevel.settings.presentation.ui.fragment.SettingsScalesFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsScalesFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsScannersFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsScannersFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsSubscriptionFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsSubscriptionFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsTestFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsTestFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsWorkshopFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsWorkshopFragment_MembersInjector;

public final class DaggerAppComponent {

	/**
	 * Injects the settings activity and settings fragments. Presenters come from the per-screen
	 * provider fields, while UI and build info come from the app component.
	 */
	private static final class SettingsComponentImpl implements SettingsComponent {
	
	    private Provider<ResetRegistrationPresenter> resetRegistrationPresenterProvider;
	
	    private Provider<SettingsMarkingMilkPresenter> settingsMarkingMilkPresenterProvider;
	
	    private Provider<SettingsMarkingPresenter> settingsMarkingPresenterProvider;
	
	    private Provider<SettingsMarkingWaterPresenter> settingsMarkingWaterPresenterProvider;
	
	    private Provider<SettingsScalesPresenter> settingsScalesPresenterProvider;
	
	    private Provider<SettingsScannersPresenter> settingsScannersPresenterProvider;
	
	    private Provider<SettingsSubscriptionPresenter> settingsSubscriptionPresenterProvider;
	
	    private Provider<SettingsTestPresenter> settingsTestPresenterProvider;
	
	    private Provider<SettingsWorkshopPresenter> settingsWorkshopPresenterProvider;
	
	    /**
	     * Shared app-level bindings. Every injection here reads through it, so presenters and
	     * fragments in this component see whatever scoping the app component gives those
	     * providers.
	     */
	    private final AppComponentImpl appComponentImpl;
	
	    /**
	     * The activity's core-activity members are set first, then its own build info.
	     */
	    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
	      CoreActivity_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
	      SettingsActivity_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
	      return instance;
	    }
	
	    /**
	     * Order is base fragment, then settings base, then presenter. Each settings fragment
	     * repeats this same three-step pattern with its own presenter provider.
	     */
	    private SettingsTestFragment injectSettingsTestFragment(SettingsTestFragment instance) {
	      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
	      BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
	      SettingsTestFragment_MembersInjector.injectPresenter(instance, settingsTestPresenterProvider.get());
	      return instance;
	    }
	
	    private SettingsSubscriptionFragment injectSettingsSubscriptionFragment(
	        SettingsSubscriptionFragment instance) {
	      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
	      BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
	      SettingsSubscriptionFragment_MembersInjector.injectPresenter(instance, settingsSubscriptionPresenterProvider.get());
	      return instance;
	    }
	
	    /**
	     * Gets only its presenter, with no UI provider or build info, unlike the other settings
	     * fragments in this component.
	     */
	    private ResetRegistrationFragment injectResetRegistrationFragment(
	        ResetRegistrationFragment instance) {
	      ResetRegistrationFragment_MembersInjector.injectPresenter(instance, resetRegistrationPresenterProvider.get());
	      return instance;
	    }
	
	    private SettingsWorkshopFragment injectSettingsWorkshopFragment(
	        SettingsWorkshopFragment instance) {
	      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
	      BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
	      SettingsWorkshopFragment_MembersInjector.injectPresenter(instance, settingsWorkshopPresenterProvider.get());
	      return instance;
	    }
	
	    private SettingsMarkingFragment injectSettingsMarkingFragment(SettingsMarkingFragment instance) {
	      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
	      BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
	      SettingsMarkingFragment_MembersInjector.injectPresenter(instance, settingsMarkingPresenterProvider.get());
	      return instance;
	    }
	
	    private SettingsMarkingMilkFragment injectSettingsMarkingMilkFragment(
	        SettingsMarkingMilkFragment instance) {
	      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
	      BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
	      SettingsMarkingMilkFragment_MembersInjector.injectPresenter(instance, settingsMarkingMilkPresenterProvider.get());
	      return instance;
	    }
	
	    private SettingsMarkingWaterFragment injectSettingsMarkingWaterFragment(
	        SettingsMarkingWaterFragment instance) {
	      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
	      BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
	      SettingsMarkingWaterFragment_MembersInjector.injectPresenter(instance, settingsMarkingWaterPresenterProvider.get());
	      return instance;
	    }
	
	    private SettingsScalesFragment injectSettingsScalesFragment(SettingsScalesFragment instance) {
	      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
	      BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
	      SettingsScalesFragment_MembersInjector.injectPresenter(instance, settingsScalesPresenterProvider.get());
	      return instance;
	    }
	
	    private SettingsScannersFragment injectSettingsScannersFragment(
	        SettingsScannersFragment instance) {
	      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
	      BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
	      // This injector's method is named after the presenter type, not "presenter" as for the
	      // sibling fragments, so it follows that fragment's own field name.
	      SettingsScannersFragment_MembersInjector.injectSettingsScannersPresenter(instance, settingsScannersPresenterProvider.get());
	      return instance;
	    }
	  }

	/**
	 * Subcomponent for the registration screens. Presenters and use cases are built fresh per
	 * injection; longer-lived objects are taken from the app component.
	 */
	private static final class RegistrationComponentImpl implements RegistrationComponent {
	
	    private final AppComponentImpl appComponentImpl;
	
	    private final RegistrationComponentImpl registrationComponentImpl = this;
	
	    /**
	     * The module argument is not kept; only the parent component is stored.
	     */
	    private RegistrationComponentImpl(AppComponentImpl appComponentImpl,
	        RegistrationModule registrationModuleParam) {
	      this.appComponentImpl = appComponentImpl;
	    }
	
	    /**
	     * Builds a new validator with a new MX-record data source on every call. Nothing here
	     * caches a lookup between registration attempts.
	     */
	    private EmailSMTPValidator emailSMTPValidator() {
	      return new EmailSMTPValidator(new AndroidMxRecordsDataSource());
	    }
	
	    /**
	     * The use case gets its own validator from emailSMTPValidator(). validationRepository() is
	     * called as a method rather than through a provider.
	     */
	    private RegistrationUseCase registrationUseCase() {
	      return new RegistrationUseCase(appComponentImpl.validationRepository(), appComponentImpl.provideNetConfigRepositoryProvider.get(), appComponentImpl.buildInfoProvider.get(), appComponentImpl.provideUpdateEndpointsUseCaseProvider.get(), emailSMTPValidator());
	    }
	
	    /**
	     * A new presenter and use case chain is built on each call. Re-injecting a fragment
	     * replaces its presenter rather than reusing the old one.
	     */
	    private RegistrationFormPresenter registrationFormPresenter() {
	      return new RegistrationFormPresenter(registrationUseCase(), appComponentImpl.buildInfoProvider.get());
	    }
	
	    private ActivationKassaUseCase activationKassaUseCase() {
	      // Unlike the registration use case, this one also takes the root repository and has no
	      // e-mail validator.
	      return new ActivationKassaUseCase(appComponentImpl.validationRepository(), appComponentImpl.provideNetConfigRepositoryProvider.get(), appComponentImpl.buildInfoProvider.get(), appComponentImpl.rootRepository(), appComponentImpl.provideUpdateEndpointsUseCaseProvider.get());
	    }
	
	    private RegistrationNewKassaPresenter registrationNewKassaPresenter() {
	      return new RegistrationNewKassaPresenter(appComponentImpl.provideAndroidHardwareProvider.get(), activationKassaUseCase(), appComponentImpl.buildInfoProvider.get());
	    }
	
	    private RegistrationWelcomePresenter registrationWelcomePresenter() {
	      return new RegistrationWelcomePresenter(appComponentImpl.provideApplicationContextProvider.get(), appComponentImpl.buildInfoProvider.get(), appComponentImpl.singleAppMigratorProvider.get(), appComponentImpl.provideNetConfigRepositoryProvider.get());
	    }
	
	    /**
	     * Injects base-class members before fragment-specific ones. The presenter is assigned
	     * before the build info, so neither depends on being injected first.
	     */
	    private RegistrationFormFragment injectRegistrationFormFragment(
	        RegistrationFormFragment instance) {
	      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
	      RegistrationFormFragment_MembersInjector.injectPresenter(instance, registrationFormPresenter());
	      RegistrationFormFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
	      return instance;
	    }
	
	    private RegistrationNewKassaFragment injectRegistrationNewKassaFragment(
	        RegistrationNewKassaFragment instance) {
	      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
	      RegistrationNewKassaFragment_MembersInjector.injectPresenter(instance, registrationNewKassaPresenter());
	      RegistrationNewKassaFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
	      return instance;
	    }
	
	    /**
	     * Unlike the other registration fragments, this one also gets the net-config repository
	     * directly. The same provider is used for its presenter.
	     */
	    private RegistrationWelcomeFragment injectRegistrationWelcomeFragment(
	        RegistrationWelcomeFragment instance) {
	      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
	      RegistrationWelcomeFragment_MembersInjector.injectPresenter(instance, registrationWelcomePresenter());
	      RegistrationWelcomeFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
	      RegistrationWelcomeFragment_MembersInjector.injectNetConfigRepository(instance, appComponentImpl.provideNetConfigRepositoryProvider.get());
	      return instance;
	    }
	
	    /**
	     * Injection mutates the passed fragment in place. The returned instance is ignored.
	     */
	    @Override
	    public void inject(RegistrationFormFragment registrationFragment) {
	      injectRegistrationFormFragment(registrationFragment);
	    }
	
	    @Override
	    public void inject(RegistrationNewKassaFragment fragment) {
	      injectRegistrationNewKassaFragment(fragment);
	    }
	
	    @Override
	    public void inject(RegistrationWelcomeFragment registrationWelcomeFragment) {
	      injectRegistrationWelcomeFragment(registrationWelcomeFragment);
	    }
	  }

	private static final class PvzComponentImpl implements PvzComponent {
	
	    private final AppComponentImpl appComponentImpl;
	
	    private final PvzComponentImpl pvzComponentImpl = this;
	
	    private PvzComponentImpl(AppComponentImpl appComponentImpl, PvzModule pvzModuleParam) {
	      this.appComponentImpl = appComponentImpl;
	    }
	
	    private PvzOrderRepository pvzOrderRepository() {
	      return new PvzOrderRepository(appComponentImpl.orderQueriesDbSourceProvider.get());
	    }
	
	    /**
	     * Each call builds a new interactor over a new repository, so the order screen and the
	     * current-order screen never share an interactor instance. Only the database source from
	     * the app component can be common to both, and only if its provider returns one instance.
	     */
	    private PvzOrderInteractor pvzOrderInteractor() {
	      return new PvzOrderInteractor(pvzOrderRepository(), appComponentImpl.orderManagerActionsUseCaseProvider.get());
	    }
	
	    /**
	     * Combines a fresh interactor with the order-state use case and the tax-system check from
	     * the app component.
	     */
	    private PvzOrderPresenter pvzOrderPresenter() {
	      return new PvzOrderPresenter(pvzOrderInteractor(), appComponentImpl.orderStatesUseCaseProvider.get(), appComponentImpl.checkSnoUseCase());
	    }
	
	    private PvzPresenter pvzPresenter() {
	      return new PvzPresenter(pvzOrderInteractor());
	    }
	
	    private PvzOrderFragment injectPvzOrderFragment(PvzOrderFragment instance) {
	      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
	      PvzOrderFragment_MembersInjector.injectPresenter(instance, pvzOrderPresenter());
	      return instance;
	    }
	
	    private PvzFragment injectPvzFragment(PvzFragment instance) {
	      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
	      PvzFragment_MembersInjector.injectPresenter(instance, pvzPresenter());
	      return instance;
	    }
	
	    /**
	     * Each inject call builds a new presenter chain for the given fragment.
	     */
	    @Override
	    public void inject(PvzOrderFragment fragment) {
	      injectPvzOrderFragment(fragment);
	    }
	
	    @Override
	    public void inject(PvzFragment fragment) {
	      injectPvzFragment(fragment);
	    }
	  }

	/**
	 * Builds the product card presenter with a fresh interactor, create-product use case and type
	 * helper on each injection.
	 */
	private static final class ProductCardComponentImpl implements ProductCardComponent {
	
	    private final AppComponentImpl appComponentImpl;
	
	    private final ProductCardComponentImpl productCardComponentImpl = this;
	
	    private ProductCardComponentImpl(AppComponentImpl appComponentImpl,
	        ProductCardModule productCardModuleParam) {
	      this.appComponentImpl = appComponentImpl;
	    }
	
	    private ProductCardInteractor productCardInteractor() {
	      return new ProductCardInteractor(appComponentImpl.provideCredentialsManagerProvider.get(), appComponentImpl.settingsRepositoryProvider.get(), appComponentImpl.menuRepositoryProvider.get(), appComponentImpl.scannerUseCaseProvider.get(), appComponentImpl.dataMatrixInteractor(), appComponentImpl.provideMenuInteractorProvider.get(), appComponentImpl.buildInfoProvider.get(), appComponentImpl.getTaxesUseCaseProvider.get(), appComponentImpl.provideMainMenuProductCardUseCaseProvider.get());
	    }
	
	    private CreateProductUseCase createProductUseCase() {
	      return new CreateProductUseCase(appComponentImpl.createProductRepositoryProvider.get(), appComponentImpl.sigmaRetrofitProvider.get(), appComponentImpl.sellPointPreferencesHelperProvider.get(), appComponentImpl.printerPreferencesHelperProvider.get(), appComponentImpl.menuRepositoryProvider.get(), appComponentImpl.provideSyncUseCaseProvider.get(), appComponentImpl.requestTokenUseCaseProvider.get());
	    }
	
	    private ProductTypeHelper productTypeHelper() {
	      return new ProductTypeHelper(appComponentImpl.buildInfoProvider.get());
	    }
	
	    /**
	     * Settings repository, build info and the product card use case from the app component are
	     * also handed to the interactor. Both see the same objects only if those providers are
	     * scoped.
	     */
	    private ProductCardPresenter productCardPresenter() {
	      return new ProductCardPresenter(appComponentImpl.provideScaleManagerProvider.get(), appComponentImpl.subscriptionHelperProvider.get(), appComponentImpl.buildInfoProvider.get(), productCardInteractor(), appComponentImpl.settingsRepositoryProvider.get(), appComponentImpl.provideScannersManagerProvider.get(), appComponentImpl.provideMainMenuProductCardUseCaseProvider.get(), createProductUseCase(), appComponentImpl.mainMenuProductUseCaseProvider.get(), appComponentImpl.mainMenuPreferencesHelperProvider.get(), productTypeHelper());
	    }
	
	    /**
	     * Only the presenter is injected here, with no UI provider.
	     */
	    private ProductCardFragment injectProductCardFragment(ProductCardFragment instance) {
	      ProductCardFragment_MembersInjector.injectPresenter(instance, productCardPresenter());
	      return instance;
	    }
	
	    @Override
	    public void inject(ProductCardFragment fragment) {
	      injectProductCardFragment(fragment);
	    }
	  }

	/**
	 * Carries a prepayment flag fixed at construction into each presenter it builds.
	 */
	private static final class PrepaymentComponentImpl implements PrepaymentComponent {
	
	    private final PrepaymentComponentImpl prepaymentComponentImpl = this;
	
	    private final AppComponentImpl appComponentImpl;
	
	    /**
	     * Set once when the component is built. Every presenter this component creates gets the
	     * same flag, so a different prepayment mode needs a new component.
	     */
	    private final Boolean setPrepayment;
	
	    /**
	     * The order item argument is accepted but never stored.
	     */
	    private PrepaymentComponentImpl(AppComponentImpl appComponentImpl, IOrderItem orderItemParam,
	        Boolean setPrepaymentParam) {
	      this.appComponentImpl = appComponentImpl;
	      setPrepayment = setPrepaymentParam;
	    }
	
	    private CheckReceivedAmountMoneyUseCase checkReceivedAmountMoneyUseCase() {
	      return new CheckReceivedAmountMoneyUseCase(appComponentImpl.calculateTotalPriceForOrderItemUseCaseProvider.get());
	    }
	
	    private ChangePrepaymentAmountInteractor changePrepaymentAmountInteractor() {
	      // The total-price use case is fetched here and again inside
	      // checkReceivedAmountMoneyUseCase(). The interactor and its checker share one calculator
	      // only if the app component scopes that provider; otherwise each gets its own.
	      return new ChangePrepaymentAmountInteractor(appComponentImpl.provideOrderManagerProvider.get(), checkReceivedAmountMoneyUseCase(), appComponentImpl.calculateTotalPriceForOrderItemUseCaseProvider.get());
	    }
	
	    /**
	     * A new presenter and interactor are built on every call. The boxed flag is passed through
	     * as given, including null.
	     */
	    private InputPrepaymentAmountPresenter inputPrepaymentAmountPresenter() {
	      return new InputPrepaymentAmountPresenter(setPrepayment, changePrepaymentAmountInteractor(), appComponentImpl.provideCalculatorInputUseCaseProvider.get());
	    }
	
	    /**
	     * Fills the dialog fragment's members using the flag this component was built with.
	     */
	    @Override
	    public void inject(InputCustomPaymentAmountDialogFragment fragment) {
	      injectInputCustomPaymentAmountDialogFragment(fragment);
	    }
	  }
}

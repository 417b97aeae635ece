package ru.zenlalio.core.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.zenlalio.core.installer.di.InstallerComponent;
import ru.zenlalio.core.installer.di.InstallerModule;
import ru.zenlalio.core.installer.di.InstallerModule_ProvideInstallerPresenterFactory;
import ru.zenlalio.core.installer.presentation.activity.InstallerActivity;
import ru.zenlalio.core.installer.presentation.activity.InstallerActivity_MembersInjector;
import ru.zenlalio.core.installer.presentation.presenter.InstallerPresenter;
import ru.zenlalio.core.splash.SplashActivity;
import ru.zenlalio.core.splash.SplashActivity_MembersInjector;
import ru.zenlalio.core.splash.di.LauncherComponent;
import ru.zenlalio.core.splash.presentation.presenter.CountryPresenter;
import ru.zenlalio.core.splash.presentation.presenter.GreetingPresenter;
import ru.zenlalio.core.splash.presentation.presenter.LauncherPresenter;
import ru.zenlalio.core.splash.presentation.presenter.MigrationDoneSplashPresenter;
import ru.zenlalio.core.splash.presentation.presenter.MigrationPresenter;
import ru.zenlalio.core.splash.presentation.ui.fragment.CountryFragment;
import ru.zenlalio.core.splash.presentation.ui.fragment.CountryFragment_MembersInjector;
import ru.zenlalio.core.splash.presentation.ui.fragment.GreetingFragment;
import ru.zenlalio.core.splash.presentation.ui.fragment.GreetingFragment_MembersInjector;
import ru.zenlalio.core.splash.presentation.ui.fragment.LauncherFragment;
import ru.zenlalio.core.splash.presentation.ui.fragment.LauncherFragment_MembersInjector;
import ru.zenlalio.core.splash.presentation.ui.fragment.MigrationDoneSplashFragment;
import ru.zenlalio.core.splash.presentation.ui.fragment.MigrationDoneSplashFragment_MembersInjector;
import ru.zenlalio.core.splash.presentation.ui.fragment.MigrationFragment;
import ru.zenlalio.core.splash.presentation.ui.fragment.MigrationFragment_MembersInjector;
import ru.altevel.account.presentation.ui.activity.BaseActivity_MembersInjector;
import ru.altevel.base.presentation.ui.activities.CoreActivity_MembersInjector;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.egais.di.EgaisComponent;
import ru.altevel.egais.di.EgaisModule;
import ru.altevel.egais.presentation.presenter.EgaisPresenter;
import ru.altevel.egais.presentation.ui.fragment.EgaisFragment;
import ru.altevel.egais.presentation.ui.fragment.EgaisFragment_MembersInjector;
import ru.altevel.fiscal.di.FiscalComponent;
import ru.altevel.fiscal.di.FiscalModule;
import ru.altevel.fiscal.presentation.ui.dialog.PopUpErrorDialog;
import ru.altevel.fiscal.presentation.ui.dialog.PopUpErrorDialog_MembersInjector;
import ru.altevel.loyalty.di.LoyaltyComponent;
import ru.altevel.loyalty.presentation.ui.fragment.AddDiscountFragment;
import ru.altevel.loyalty.presentation.ui.fragment.AddDiscountFragment_MembersInjector;
import ru.altevel.loyalty.presentation.ui.fragment.LoyaltyItemManualDiscountFragment;
import ru.altevel.loyalty.presentation.ui.fragment.LoyaltyItemManualDiscountFragment_MembersInjector;
import ru.altevel.mainmenu.data.network.model.RateGoodProduct;
import ru.altevel.mainmenu.data.utils.ProductTypeHelper;
import ru.altevel.mainmenu.di.createProduct.CreateProductComponent;
import ru.altevel.mainmenu.domain.usecase.CreateProductUseCase;
import ru.altevel.mainmenu.domain.usecase.CreateServiceUseCase;
import ru.altevel.mainmenu.presentation.createProduct.presenter.CreateProductPresenter;
import ru.altevel.mainmenu.presentation.createProduct.presenter.CreateServicePresenter;
import ru.altevel.mainmenu.presentation.createProduct.presenter.SelectCategoryPresenter;
import ru.altevel.mainmenu.presentation.createProduct.presenter.SelectExpertisePresenter;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.CreateProductFragment;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.CreateServiceFragment;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectCategoryFragment;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectExpertiseFragment;
import ru.altevel.order.data.db.model.IOrderItem;
import ru.altevel.order.di.credit.CreditComponent;
import ru.altevel.order.di.installment.InstallmentComponent;
import ru.altevel.order.domain.usecase.CheckReceivedAmountMoneyUseCase;
import ru.altevel.order.domain.usecase.CreditPaymentInteractor;
import ru.altevel.order.domain.usecase.InstallmentPaymentInteractor;
import ru.altevel.order.presentation.payment.credit.presenter.CreditPaymentInputAmountPresenter;
import ru.altevel.order.presentation.payment.credit.ui.fragment.CreditPaymentInputAmountDialogFragment;
import ru.altevel.order.presentation.payment.credit.ui.fragment.CreditPaymentInputAmountDialogFragment_MembersInjector;
import ru.altevel.order.presentation.payment.installment.presenter.InstallmentPaymentInputAmountPresenter;
import ru.altevel.order.presentation.payment.installment.ui.fragment.InstallmentAmountDialogFragment;
import ru.altevel.order.presentation.payment.installment.ui.fragment.InstallmentAmountDialogFragment_MembersInjector;

/**
 * Dagger component wiring: nested component implementations that inject fragments,
 * activities and dialogs with their presenters.
 */
public final class DaggerAppComponent {

  /**
   * Holds no state of its own beyond the parent; presenters for discount fragments are created per
   * inject.
   */
  private static final class LoyaltyComponentImpl implements LoyaltyComponent {
    private final AppComponentImpl appComponentImpl;

    private LoyaltyItemManualDiscountFragment injectLoyaltyItemManualDiscountFragment(
        LoyaltyItemManualDiscountFragment instance) {
      // The UiProvider is set before the presenter, matching the base-then-subclass order used in
      // every inject method here.
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      LoyaltyItemManualDiscountFragment_MembersInjector.injectPresenter(instance, loyaltyItemManualDiscountPresenter());
      return instance;
    }

    private AddDiscountFragment injectAddDiscountFragment(AddDiscountFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      AddDiscountFragment_MembersInjector.injectPresenter(instance, addDiscountPresenter());
      return instance;
    }
  }

  /**
   * Subcomponent for the splash flow: each fragment's presenter is built on demand from parent
   * bindings, never cached here.
   */
  private static final class LauncherComponentImpl implements LauncherComponent {
    private final AppComponentImpl appComponentImpl;

    private final LauncherComponentImpl launcherComponentImpl = this;

    private LauncherComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    private MigrationPresenter migrationPresenter() {
      // Migration and greeting presenters each fetch the app migrator from the parent. They share
      // one migrator only if that provider returns a single instance.
      return new MigrationPresenter(appComponentImpl.singleAppMigratorProvider.get());
    }

    private LauncherPresenter launcherPresenter() {
      // Launcher and country presenters both depend solely on build info and are rebuilt on every
      // inject.
      return new LauncherPresenter(appComponentImpl.buildInfoProvider.get());
    }

    private GreetingPresenter greetingPresenter() {
      return new GreetingPresenter(appComponentImpl.singleAppMigratorProvider.get());
    }

    private CountryPresenter countryPresenter() {
      return new CountryPresenter(appComponentImpl.buildInfoProvider.get());
    }

    @Override
    public void inject(MigrationFragment fragment) {
      injectMigrationFragment(fragment);
    }

    @Override
    public void inject(LauncherFragment fragment) {
      injectLauncherFragment(fragment);
    }

    @Override
    public void inject(GreetingFragment fragment) {
      injectGreetingFragment(fragment);
    }

    @Override
    public void inject(CountryFragment fragment) {
      injectCountryFragment(fragment);
    }

    @Override
    public void inject(MigrationDoneSplashFragment fragment) {
      injectMigrationDoneSplashFragment(fragment);
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private MigrationFragment injectMigrationFragment(MigrationFragment instance) {
      // Only the presenter is set; unlike LauncherFragment and CountryFragment, this fragment gets
      // no UiProvider from this component.
      MigrationFragment_MembersInjector.injectPresenter(instance, migrationPresenter());
      return instance;
    }

    private LauncherFragment injectLauncherFragment(LauncherFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      LauncherFragment_MembersInjector.injectPresenter(instance, launcherPresenter());
      return instance;
    }

    private GreetingFragment injectGreetingFragment(GreetingFragment instance) {
      // Like MigrationFragment, this fragment receives only its presenter, with no UiProvider.
      GreetingFragment_MembersInjector.injectPresenter(instance, greetingPresenter());
      return instance;
    }

    private CountryFragment injectCountryFragment(CountryFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      CountryFragment_MembersInjector.injectPresenter(instance, countryPresenter());
      return instance;
    }

    private MigrationDoneSplashFragment injectMigrationDoneSplashFragment(
        MigrationDoneSplashFragment instance) {
      // This presenter takes no dependencies and is created fresh for each injected fragment.
      MigrationDoneSplashFragment_MembersInjector.injectPresenter(instance, new MigrationDoneSplashPresenter());
      return instance;
    }

    /**
     * The splash activity receives only the offer manager; it gets no presenter or UiProvider from
     * this component.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectOfferManager(instance, appComponentImpl.offerManagerProvider.get());
      return instance;
    }
  }

  /**
   * Each instance handles injection for one installment amount dialog; presenters are not cached
   * between inject calls.
   */
  private static final class InstallmentComponentImpl implements InstallmentComponent {
    private final AppComponentImpl appComponentImpl;

    private final InstallmentComponentImpl installmentComponentImpl = this;

    private InstallmentComponentImpl(AppComponentImpl appComponentImpl, IOrderItem setOrderItemParam) {
      this.appComponentImpl = appComponentImpl;
    }

    private CheckReceivedAmountMoneyUseCase checkReceivedAmountMoneyUseCase() {
      return new CheckReceivedAmountMoneyUseCase(appComponentImpl.calculateTotalPriceForOrderItemUseCaseProvider.get());
    }

    private InstallmentPaymentInteractor installmentPaymentInteractor() {
      // Calculating the total price is fetched twice: once inside
      // checkReceivedAmountMoneyUseCase() and once directly. Both are the same object only if the
      // parent provider returns a shared instance.
      return new InstallmentPaymentInteractor(appComponentImpl.provideOrderManagerProvider.get(), checkReceivedAmountMoneyUseCase(), appComponentImpl.calculateTotalPriceForOrderItemUseCaseProvider.get());
    }

    /**
     * A new presenter, interactor and check use case are built on each call, so each injected
     * dialog gets its own chain.
     */
    private InstallmentPaymentInputAmountPresenter installmentPaymentInputAmountPresenter() {
      return new InstallmentPaymentInputAmountPresenter(installmentPaymentInteractor(), appComponentImpl.provideCalculatorInputUseCaseProvider.get());
    }

    @Override
    public void inject(InstallmentAmountDialogFragment fragment) {
      injectInstallmentAmountDialogFragment(fragment);
    }

    private InstallmentAmountDialogFragment injectInstallmentAmountDialogFragment(
        InstallmentAmountDialogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      InstallmentAmountDialogFragment_MembersInjector.injectPresenterPaymentInput(instance, installmentPaymentInputAmountPresenter());
      return instance;
    }
  }

  private static final class InstallmentComponentBuilder implements InstallmentComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private IOrderItem setOrderItem;

    private InstallmentComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InstallmentComponentBuilder setOrderItem(IOrderItem orderItem) {
      // A null order item fails here with an exception rather than at build(). Calling this twice
      // keeps only the last item.
      this.setOrderItem = Preconditions.checkNotNull(orderItem);
      return this;
    }

    @Override
    public InstallmentComponent build() {
      // Throws if setOrderItem was never called, so a component is never built without an order
      // item. The builder may be reused: each build() returns a new, independent component.
      Preconditions.checkBuilderRequirement(setOrderItem, IOrderItem.class);
      return new InstallmentComponentImpl(appComponentImpl, setOrderItem);
    }
  }

  /**
   * The only component here that caches its presenter, via the provider set in initialize.
   */
  private static final class InstallerComponentImpl implements InstallerComponent {
    private final AppComponentImpl appComponentImpl;

    private final InstallerComponentImpl installerComponentImpl = this;

    private Provider<InstallerPresenter> provideInstallerPresenterProvider;

    private InstallerComponentImpl(AppComponentImpl appComponentImpl,
        InstallerModule installerModuleParam) {
      this.appComponentImpl = appComponentImpl;

      // Must run before any inject call, since injectInstallerActivity dereferences
      // provideInstallerPresenterProvider, which is null until initialize sets it.
      initialize(installerModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final InstallerModule installerModuleParam) {
      // DoubleCheck memoizes the factory, so the first get() builds the presenter and every later
      // get() on this component returns that same instance, even across threads. The install-app
      // use case is passed as a Provider, not a value, so it is only resolved when the presenter
      // is first requested.
      this.provideInstallerPresenterProvider = DoubleCheck.provider(InstallerModule_ProvideInstallerPresenterFactory.create(installerModuleParam, appComponentImpl.provideInstallAppUseCaseProvider));
    }

    @Override
    public void inject(InstallerActivity activity) {
      injectInstallerActivity(activity);
    }

    private InstallerActivity injectInstallerActivity(InstallerActivity instance) {
      // Members are set from the outermost base class inward: CoreActivity, then BaseActivity,
      // then InstallerActivity. The activity is fully injected only after this method returns, so
      // none of these fields should be read before inject() completes.
      CoreActivity_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      BaseActivity_MembersInjector.injectPreferencesManager(instance, appComponentImpl.providePreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectAccountInfoPrefs(instance, appComponentImpl.accountInfoPreferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
      BaseActivity_MembersInjector.injectGlobalAlertSubscriptions(instance, appComponentImpl.globalAlertsSubscriptionsProvider.get());
      BaseActivity_MembersInjector.injectGlobalAlertUseCase(instance, appComponentImpl.globalAlertUseCaseProvider.get());
      BaseActivity_MembersInjector.injectUnauthorisedEventHandler(instance, appComponentImpl.unauthorisedEventHandlerProvider.get());
      BaseActivity_MembersInjector.injectNotificationEvents(instance, appComponentImpl.appNotificationEventsProvider.get());
      BaseActivity_MembersInjector.injectAppDialogHandler(instance, appComponentImpl.appDialogHandlerProvider.get());
      // Unlike the other components, which build a new presenter on every inject call, this reuses
      // the cached presenter: injecting a second InstallerActivity through the same component
      // shares one presenter.
      InstallerActivity_MembersInjector.injectPresenter(instance, provideInstallerPresenterProvider.get());
      return instance;
    }
  }

  private static final class FiscalComponentImpl implements FiscalComponent {
    private final AppComponentImpl appComponentImpl;

    private final FiscalComponentImpl fiscalComponentImpl = this;

    private FiscalComponentImpl(AppComponentImpl appComponentImpl,
        FiscalModule fiscalModuleParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(PopUpErrorDialog dialog) {
      injectPopUpErrorDialog(dialog);
    }

    private PopUpErrorDialog injectPopUpErrorDialog(PopUpErrorDialog instance) {
      // The dialog's only injected member is the fiscal printer manager, read from the parent
      // component at inject time.
      PopUpErrorDialog_MembersInjector.injectFiscalPrinterManager(instance, appComponentImpl.fiscalPrinterManagerProvider.get());
      return instance;
    }
  }

  private static final class EgaisComponentImpl implements EgaisComponent {
    private final AppComponentImpl appComponentImpl;

    private final EgaisComponentImpl egaisComponentImpl = this;

    private EgaisComponentImpl(AppComponentImpl appComponentImpl,
        EgaisModule egaisModuleParam) {
      this.appComponentImpl = appComponentImpl;
    }

    private EgaisPresenter egaisPresenter() {
      // A new EgaisPresenter is built per inject, and each of its six dependencies is fetched from
      // the parent at that moment.
      return new EgaisPresenter(appComponentImpl.alcoInteractorProvider.get(), appComponentImpl.sellPointPreferencesHelperProvider.get(), appComponentImpl.alcoSettingsPreferencesHelperProvider.get(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.alcoSettingsInteractorProvider.get(), appComponentImpl.subscriptionHelperProvider.get());
    }

    @Override
    public void inject(EgaisFragment fragment) {
      injectEgaisFragment(fragment);
    }

    private EgaisFragment injectEgaisFragment(EgaisFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      EgaisFragment_MembersInjector.injectPresenter(instance, egaisPresenter());
      return instance;
    }
  }

  /**
   * Same structure as the installment component, but wired to the credit payment interactor and
   * presenter.
   */
  private static final class CreditComponentImpl implements CreditComponent {
    private final AppComponentImpl appComponentImpl;

    private final CreditComponentImpl creditComponentImpl = this;

    private CreditComponentImpl(AppComponentImpl appComponentImpl, IOrderItem setOrderItemParam) {
      this.appComponentImpl = appComponentImpl;
    }

    private CheckReceivedAmountMoneyUseCase checkReceivedAmountMoneyUseCase() {
      return new CheckReceivedAmountMoneyUseCase(appComponentImpl.calculateTotalPriceForOrderItemUseCaseProvider.get());
    }

    private CreditPaymentInteractor creditPaymentInteractor() {
      // Mirrors the installment interactor: the check use case and the interactor each fetch the
      // total-price use case from the parent provider separately.
      return new CreditPaymentInteractor(appComponentImpl.provideOrderManagerProvider.get(), checkReceivedAmountMoneyUseCase(), appComponentImpl.calculateTotalPriceForOrderItemUseCaseProvider.get());
    }

    private CreditPaymentInputAmountPresenter creditPaymentInputAmountPresenter() {
      return new CreditPaymentInputAmountPresenter(creditPaymentInteractor(), appComponentImpl.provideCalculatorInputUseCaseProvider.get());
    }

    @Override
    public void inject(CreditPaymentInputAmountDialogFragment fragment) {
      injectCreditPaymentInputAmountDialogFragment(fragment);
    }

    private CreditPaymentInputAmountDialogFragment injectCreditPaymentInputAmountDialogFragment(
        CreditPaymentInputAmountDialogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      CreditPaymentInputAmountDialogFragment_MembersInjector.injectPresenter(instance, creditPaymentInputAmountPresenter());
      return instance;
    }
  }

  private static final class CreditComponentBuilder implements CreditComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private IOrderItem setOrderItem;

    private CreditComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CreditComponentBuilder setOrderItem(IOrderItem orderItem) {
      // Same rule as the installment builder: null is rejected immediately and the last value set
      // wins.
      this.setOrderItem = Preconditions.checkNotNull(orderItem);
      return this;
    }

    @Override
    public CreditComponent build() {
      // Fails when no order item was supplied. Each build() yields a separate component sharing
      // only the parent's bindings.
      Preconditions.checkBuilderRequirement(setOrderItem, IOrderItem.class);
      return new CreditComponentImpl(appComponentImpl, setOrderItem);
    }
  }

  /**
   * Carries the scan result and rate-good product supplied at creation into the create-product
   * presenter.
   */
  private static final class CreateProductComponentImpl implements CreateProductComponent {
    private final AppComponentImpl appComponentImpl;

    private final String setScanResult;

    private final RateGoodProduct setRateGoodProduct;

    private final CreateProductComponentImpl createProductComponentImpl = this;

    private CreateProductComponentImpl(AppComponentImpl appComponentImpl,
        String setScanResultParam, RateGoodProduct setRateGoodProductParam) {
      this.appComponentImpl = appComponentImpl;
      // Both values are stored as passed, with no null check here, and stay fixed for this
      // component's lifetime; every CreateProductPresenter it builds gets the same scan result and
      // rate-good product.
      this.setScanResult = setScanResultParam;
      this.setRateGoodProduct = setRateGoodProductParam;
    }

    private CreateProductUseCase createProductUseCase() {
      // Every call assembles a new use case from seven parent bindings; callers below each invoke
      // this separately.
      return new CreateProductUseCase(appComponentImpl.createProductRepositoryProvider.get(), appComponentImpl.sigmaRetrofitProvider.get(), appComponentImpl.sellPointPreferencesHelperProvider.get(), appComponentImpl.printerPreferencesHelperProvider.get(), appComponentImpl.menuRepositoryProvider.get(), appComponentImpl.provideSyncUseCaseProvider.get(), appComponentImpl.requestTokenUseCaseProvider.get());
    }

    private ProductTypeHelper productTypeHelper() {
      return new ProductTypeHelper(appComponentImpl.buildInfoProvider.get());
    }

    private CreateProductPresenter createProductPresenter() {
      // The presenter gets a fresh CreateProductUseCase and ProductTypeHelper per call; it shares
      // no use-case instance with presenters made for the other create-product fragments.
      return new CreateProductPresenter(createProductUseCase(), appComponentImpl.providePermissionsProvider.get(), setScanResult, setRateGoodProduct, appComponentImpl.provideScannersManagerProvider.get(), appComponentImpl.provideNewMenuUseCaseProvider.get(), appComponentImpl.buildInfoProvider.get(), appComponentImpl.subscriptionHelperProvider.get(), appComponentImpl.kirgiziaUseCase(), appComponentImpl.getTaxesUseCaseProvider.get(), appComponentImpl.addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider.get(), productTypeHelper());
    }

    private CreateServiceUseCase createServiceUseCase() {
      // expertiseRepository() is a method on the parent, not a cached provider field, so it runs
      // on every call.
      return new CreateServiceUseCase(appComponentImpl.expertiseRepository(), appComponentImpl.transactionSessionFactoryProvider.get(), appComponentImpl.sellPointPreferencesHelperProvider.get());
    }

    private CreateServicePresenter createServicePresenter() {
      // createProductUseCase() and createServiceUseCase() build new objects here too, so this
      // presenter and SelectCategoryPresenter or SelectExpertisePresenter never hold the same
      // use-case instance.
      return new CreateServicePresenter(createProductUseCase(), createServiceUseCase(), appComponentImpl.getTaxesUseCaseProvider.get(), appComponentImpl.buildInfoProvider.get(), appComponentImpl.kirgiziaUseCase());
    }

    private SelectCategoryPresenter selectCategoryPresenter() {
      return new SelectCategoryPresenter(createProductUseCase(), appComponentImpl.provideResourceProvider.get());
    }

    private SelectExpertisePresenter selectExpertisePresenter() {
      return new SelectExpertisePresenter(createServiceUseCase(), appComponentImpl.provideResourceProvider.get());
    }

    @Override
    public void inject(CreateProductFragment fragment) {
      injectCreateProductFragment(fragment);
    }

    @Override
    public void inject(CreateServiceFragment fragment) {
      injectCreateServiceFragment(fragment);
    }

    @Override
    public void inject(SelectCategoryFragment fragment) {
      injectSelectCategoryFragment(fragment);
    }

    @Override
    public void inject(SelectExpertiseFragment fragment) {
      injectSelectExpertiseFragment(fragment);
    }
  }
}

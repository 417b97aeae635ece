package ru.altevel.app.di;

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
import ru.altevel.egais.presentation.presenter.EgaisPresenter;
import ru.altevel.egais.presentation.ui.fragment.EgaisFragment;
import ru.altevel.egais.presentation.ui.fragment.EgaisFragment_MembersInjector;
import ru.altevel.fiscal.di.FiscalComponent;
import ru.altevel.fiscal.presentation.ui.dialog.PopUpErrorDialog;
import ru.altevel.fiscal.presentation.ui.dialog.PopUpErrorDialog_MembersInjector;
import ru.altevel.loyalty.di.LoyaltyComponent;
import ru.altevel.loyalty.presentation.presenter.AddDiscountPresenter;
import ru.altevel.loyalty.presentation.presenter.LoyaltyItemManualDiscountPresenter;
import ru.altevel.loyalty.presentation.presenter.LoyaltyManualDiscountPresenter;
import ru.altevel.loyalty.presentation.ui.fragment.AddDiscountFragment;
import ru.altevel.loyalty.presentation.ui.fragment.AddDiscountFragment_MembersInjector;
import ru.altevel.loyalty.presentation.ui.fragment.LoyaltyItemManualDiscountFragment;
import ru.altevel.loyalty.presentation.ui.fragment.LoyaltyItemManualDiscountFragment_MembersInjector;
import ru.altevel.loyalty.presentation.ui.fragment.LoyaltyManualDiscountDialogFragment;
import ru.altevel.loyalty.presentation.ui.fragment.LoyaltyManualDiscountDialogFragment_MembersInjector;
import ru.altevel.mainmenu.di.MainMenuComponent;
import ru.altevel.mainmenu.di.createProduct.CreateProductComponent;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectNewItemTypeFragment;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectNewItemTypeFragment_MembersInjector;
import ru.altevel.mainmenu.presentation.menu.ui.activity.SplashScreenAfterMigration;
import ru.altevel.mainmenu.presentation.menu.ui.activity.SplashScreenAfterMigration_MembersInjector;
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
 * Holds the subcomponent implementations and their builders. Each one takes the
 * SigmaAppComponentImpl it was created from and pulls its shared dependencies from that parent's
 * providers.
 */
public final class DaggerSigmaAppComponent {
  private static final class MainMenuComponentImpl implements MainMenuComponent {
    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    /**
     * The UI provider is injected before the presenter.
     */
    private SelectNewItemTypeFragment injectSelectNewItemTypeFragment(
        SelectNewItemTypeFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      SelectNewItemTypeFragment_MembersInjector.injectPresenter(instance, selectNewItemTypePresenter());
      return instance;
    }

    /**
     * The splash screen receives only the preferences manager from the parent component.
     */
    private SplashScreenAfterMigration injectSplashScreenAfterMigration(
        SplashScreenAfterMigration instance) {
      SplashScreenAfterMigration_MembersInjector.injectPreferencesManager(instance, sigmaAppComponentImpl.providePreferencesManagerProvider.get());
      return instance;
    }
  }

  /**
   * Wires the loyalty discount fragments. Each presenter is created anew for every fragment it is
   * injected into.
   */
  private static final class LoyaltyComponentImpl implements LoyaltyComponent {
    private final LoyaltyComponentImpl loyaltyComponentImpl = this;
    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private LoyaltyComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
        ru.altevel.loyalty.di.LoyaltyModule loyaltyModuleParam) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    private LoyaltyManualDiscountPresenter loyaltyManualDiscountPresenter() {
      return new LoyaltyManualDiscountPresenter(sigmaAppComponentImpl.loyaltyOrderUseCaseProvider.get());
    }

    private LoyaltyItemManualDiscountPresenter loyaltyItemManualDiscountPresenter() {
      return new LoyaltyItemManualDiscountPresenter(sigmaAppComponentImpl.loyaltyOrderUseCaseProvider.get());
    }

    private AddDiscountPresenter addDiscountPresenter() {
      // newLoyaltyManager() is a direct method call on the parent, unlike the other three
      // arguments, which come from providers.
      return new AddDiscountPresenter(sigmaAppComponentImpl.subscriptionHelperProvider.get(), sigmaAppComponentImpl.loyaltyOrderUseCaseProvider.get(), sigmaAppComponentImpl.newLoyaltyManager(), sigmaAppComponentImpl.resourceProvider.get());
    }

    @Override
    public void inject(LoyaltyManualDiscountDialogFragment fragment) {
      injectLoyaltyManualDiscountDialogFragment(fragment);
    }

    @Override
    public void inject(LoyaltyItemManualDiscountFragment fragment) {
      injectLoyaltyItemManualDiscountFragment(fragment);
    }

    @Override
    public void inject(AddDiscountFragment fragment) {
      injectAddDiscountFragment(fragment);
    }

    /**
     * The UI provider is set before the presenter, matching the order used by every fragment
     * injector in this class.
     */
    private LoyaltyManualDiscountDialogFragment injectLoyaltyManualDiscountDialogFragment(
        LoyaltyManualDiscountDialogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      LoyaltyManualDiscountDialogFragment_MembersInjector.injectPresenter(instance, loyaltyManualDiscountPresenter());
      return instance;
    }

    private LoyaltyItemManualDiscountFragment injectLoyaltyItemManualDiscountFragment(
        LoyaltyItemManualDiscountFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      LoyaltyItemManualDiscountFragment_MembersInjector.injectPresenter(instance, loyaltyItemManualDiscountPresenter());
      return instance;
    }

    private AddDiscountFragment injectAddDiscountFragment(AddDiscountFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      AddDiscountFragment_MembersInjector.injectPresenter(instance, addDiscountPresenter());
      return instance;
    }
  }

  /**
   * This component takes no module parameter. Every dependency comes from the parent component or
   * is constructed inline.
   */
  private static final class LauncherComponentImpl implements LauncherComponent {
    private final LauncherComponentImpl launcherComponentImpl = this;
    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private LauncherComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    /**
     * Each call creates a separate presenter. The migrator instance it receives depends on how
     * singleAppMigratorProvider is scoped in the parent.
     */
    private MigrationPresenter migrationPresenter() {
      return new MigrationPresenter(sigmaAppComponentImpl.singleAppMigratorProvider.get());
    }

    private LauncherPresenter launcherPresenter() {
      return new LauncherPresenter(sigmaAppComponentImpl.buildInfoProvider.get());
    }

    private GreetingPresenter greetingPresenter() {
      return new GreetingPresenter(sigmaAppComponentImpl.singleAppMigratorProvider.get());
    }

    private CountryPresenter countryPresenter() {
      return new CountryPresenter(sigmaAppComponentImpl.buildInfoProvider.get());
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

    /**
     * Only the presenter is set on this fragment.
     */
    private MigrationFragment injectMigrationFragment(MigrationFragment instance) {
      MigrationFragment_MembersInjector.injectPresenter(instance, migrationPresenter());
      return instance;
    }

    private LauncherFragment injectLauncherFragment(LauncherFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      LauncherFragment_MembersInjector.injectPresenter(instance, launcherPresenter());
      return instance;
    }

    /**
     * Only the presenter is set on this fragment.
     */
    private GreetingFragment injectGreetingFragment(GreetingFragment instance) {
      GreetingFragment_MembersInjector.injectPresenter(instance, greetingPresenter());
      return instance;
    }

    private CountryFragment injectCountryFragment(CountryFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      CountryFragment_MembersInjector.injectPresenter(instance, countryPresenter());
      return instance;
    }

    private MigrationDoneSplashFragment injectMigrationDoneSplashFragment(
        MigrationDoneSplashFragment instance) {
      // MigrationDoneSplashPresenter has no constructor dependencies, so it is built directly
      // instead of through a helper method.
      MigrationDoneSplashFragment_MembersInjector.injectPresenter(instance, new MigrationDoneSplashPresenter());
      return instance;
    }

    /**
     * The activity receives only the offer manager here. No presenter is injected.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectOfferManager(instance, sigmaAppComponentImpl.offerManagerProvider.get());
      return instance;
    }
  }

  private static final class InstallmentComponentImpl implements InstallmentComponent {
    private final InstallmentComponentImpl installmentComponentImpl = this;
    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private InstallmentComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
        IOrderItem orderItemParam) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    private CheckReceivedAmountMoneyUseCase checkReceivedAmountMoneyUseCase() {
      return new CheckReceivedAmountMoneyUseCase(sigmaAppComponentImpl.calculateTotalPriceForOrderItemUseCaseProvider.get());
    }

    /**
     * Each call builds a new interactor with its own new CheckReceivedAmountMoneyUseCase. Nothing
     * from one injection carries over into the next.
     */
    private InstallmentPaymentInteractor installmentPaymentInteractor() {
      return new InstallmentPaymentInteractor(sigmaAppComponentImpl.provideOrderManagerProvider.get(), checkReceivedAmountMoneyUseCase(), sigmaAppComponentImpl.calculateTotalPriceForOrderItemUseCaseProvider.get());
    }

    /**
     * A new presenter is created per injection, so two dialog fragments never share presenter
     * state.
     */
    private InstallmentPaymentInputAmountPresenter installmentPaymentInputAmountPresenter() {
      return new InstallmentPaymentInputAmountPresenter(installmentPaymentInteractor(), sigmaAppComponentImpl.provideCalculatorInputUseCaseProvider.get());
    }

    @Override
    public void inject(InstallmentAmountDialogFragment fragment) {
      injectInstallmentAmountDialogFragment(fragment);
    }

    private InstallmentAmountDialogFragment injectInstallmentAmountDialogFragment(
        InstallmentAmountDialogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      InstallmentAmountDialogFragment_MembersInjector.injectPresenterPaymentInput(instance, installmentPaymentInputAmountPresenter());
      return instance;
    }
  }

  /**
   * This builder is mutable and can be built more than once. Each build() returns a separate
   * InstallmentComponentImpl, and all of them share the same parent component.
   */
  private static final class InstallmentComponentBuilder implements InstallmentComponent.Builder {
    private IOrderItem setOrderItem;
    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private InstallmentComponentBuilder(SigmaAppComponentImpl sigmaAppComponentImpl) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    @Override
    public InstallmentComponentBuilder setOrderItem(IOrderItem orderItem) {
      // A null order item fails here with a NullPointerException, not later inside build(). That
      // keeps setOrderItem as the only place a missing item can slip through.
      this.setOrderItem = Preconditions.checkNotNull(orderItem);
      return this;
    }

    @Override
    public InstallmentComponent build() {
      // build() throws IllegalStateException if setOrderItem was never called. The order item is a
      // required input for this component.
      Preconditions.checkBuilderRequirement(setOrderItem, IOrderItem.class);
      return new InstallmentComponentImpl(sigmaAppComponentImpl, setOrderItem);
    }
  }

  /**
   * This is the only component in this class that caches a provider in a field. It is needed so
   * the installer presenter can be reused across injections.
   */
  private static final class InstallerComponentImpl implements InstallerComponent {
    private Provider<InstallerPresenter> provideInstallerPresenterProvider;

    private final InstallerComponentImpl installerComponentImpl = this;
    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private InstallerComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
        InstallerModule installerModuleParam) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
      // initialize reads sigmaAppComponentImpl.provideInstallAppUseCaseProvider, so it must run
      // after the parent field is assigned. Calling it earlier would pass a null provider into the
      // factory.
      initialize(installerModuleParam);
    }

    private void initialize(final InstallerModule installerModuleParam) {
      // DoubleCheck.provider memoizes the factory, so a single InstallerPresenter is created
      // lazily on the first get() and the same instance is handed to every InstallerActivity
      // injected through this component. The presenters in the other components here are built
      // fresh on every injection. The wrapper is thread-safe, so concurrent first calls still
      // yield one presenter.
      this.provideInstallerPresenterProvider = DoubleCheck.provider(InstallerModule_ProvideInstallerPresenterFactory.create(installerModuleParam, sigmaAppComponentImpl.provideInstallAppUseCaseProvider));
    }

    @Override
    public void inject(InstallerActivity activity) {
      injectInstallerActivity(activity);
    }

    /**
     * Members are set from the top of the class hierarchy down: CoreActivity first, then
     * BaseActivity, then InstallerActivity. The presenter comes last, so everything the base
     * classes expect is in place before it is set.
     */
    private InstallerActivity injectInstallerActivity(InstallerActivity instance) {
      CoreActivity_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      BaseActivity_MembersInjector.injectPreferencesManager(instance, sigmaAppComponentImpl.providePreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectAccountInfoPrefs(instance, sigmaAppComponentImpl.accountInfoPreferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectBuildInfoProvider(instance, sigmaAppComponentImpl.buildInfoProvider.get());
      BaseActivity_MembersInjector.injectGlobalAlertSubscriptions(instance, sigmaAppComponentImpl.globalAlertsSubscriptionsProvider.get());
      BaseActivity_MembersInjector.injectGlobalAlertUseCase(instance, sigmaAppComponentImpl.globalAlertUseCaseProvider.get());
      BaseActivity_MembersInjector.injectUnauthorisedEventHandler(instance, sigmaAppComponentImpl.unauthorisedEventHandlerProvider.get());
      BaseActivity_MembersInjector.injectNotificationEvents(instance, sigmaAppComponentImpl.appNotificationEventsProvider.get());
      BaseActivity_MembersInjector.injectAppDialogHandler(instance, sigmaAppComponentImpl.appDialogHandlerProvider.get());
      // This comes from the memoized provider, so repeated injections receive the same presenter
      // rather than a new one.
      InstallerActivity_MembersInjector.injectPresenter(instance, provideInstallerPresenterProvider.get());
      return instance;
    }
  }

  private static final class FiscalComponentImpl implements FiscalComponent {
    private final FiscalComponentImpl fiscalComponentImpl = this;
    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private FiscalComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
        ru.altevel.fiscal.di.FiscalModule fiscalModuleParam) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    @Override
    public void inject(PopUpErrorDialog popUpErrorDialog) {
      injectPopUpErrorDialog(popUpErrorDialog);
    }

    /**
     * The dialog receives only the fiscal printer manager. No UI provider or presenter is set.
     */
    private PopUpErrorDialog injectPopUpErrorDialog(PopUpErrorDialog instance) {
      PopUpErrorDialog_MembersInjector.injectFiscalPrinterManager(instance, sigmaAppComponentImpl.fiscalPrinterManagerProvider.get());
      return instance;
    }
  }

  private static final class EgaisComponentImpl implements EgaisComponent {
    private final EgaisComponentImpl egaisComponentImpl = this;
    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private EgaisComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
        ru.altevel.egais.di.EgaisModule egaisModuleParam) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    /**
     * A new presenter is built per injection, with six dependencies taken from the parent's
     * providers.
     */
    private EgaisPresenter egaisPresenter() {
      return new EgaisPresenter(sigmaAppComponentImpl.alcoInteractorProvider.get(), sigmaAppComponentImpl.sellPointPreferencesHelperProvider.get(), sigmaAppComponentImpl.alcoSettingsPreferencesHelperProvider.get(), sigmaAppComponentImpl.provideResourceProvider.get(), sigmaAppComponentImpl.alcoSettingsInteractorProvider.get(), sigmaAppComponentImpl.subscriptionHelperProvider.get());
    }

    @Override
    public void inject(EgaisFragment egaisFragment) {
      injectEgaisFragment(egaisFragment);
    }

    private EgaisFragment injectEgaisFragment(EgaisFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      EgaisFragment_MembersInjector.injectPresenter(instance, egaisPresenter());
      return instance;
    }
  }

  private static final class CreditComponentImpl implements CreditComponent {
    private final CreditComponentImpl creditComponentImpl = this;
    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private CreditComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
        IOrderItem orderItemParam) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    private CheckReceivedAmountMoneyUseCase checkReceivedAmountMoneyUseCase() {
      return new CheckReceivedAmountMoneyUseCase(sigmaAppComponentImpl.calculateTotalPriceForOrderItemUseCaseProvider.get());
    }

    /**
     * Mirrors the installment wiring. A fresh CheckReceivedAmountMoneyUseCase and interactor are
     * built for every presenter.
     */
    private CreditPaymentInteractor creditPaymentInteractor() {
      return new CreditPaymentInteractor(sigmaAppComponentImpl.provideOrderManagerProvider.get(), checkReceivedAmountMoneyUseCase(), sigmaAppComponentImpl.calculateTotalPriceForOrderItemUseCaseProvider.get());
    }

    private CreditPaymentInputAmountPresenter creditPaymentInputAmountPresenter() {
      return new CreditPaymentInputAmountPresenter(creditPaymentInteractor(), sigmaAppComponentImpl.provideCalculatorInputUseCaseProvider.get());
    }

    @Override
    public void inject(CreditPaymentInputAmountDialogFragment fragment) {
      injectCreditPaymentInputAmountDialogFragment(fragment);
    }

    private CreditPaymentInputAmountDialogFragment injectCreditPaymentInputAmountDialogFragment(
        CreditPaymentInputAmountDialogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      CreditPaymentInputAmountDialogFragment_MembersInjector.injectPresenter(instance, creditPaymentInputAmountPresenter());
      return instance;
    }
  }

  private static final class CreditComponentBuilder implements CreditComponent.Builder {
    private IOrderItem setOrderItem;
    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private CreditComponentBuilder(SigmaAppComponentImpl sigmaAppComponentImpl) {
      this.sigmaAppComponentImpl = sigmaAppComponentImpl;
    }

    @Override
    public CreditComponentBuilder setOrderItem(IOrderItem orderItem) {
      // checkNotNull rejects a null order item immediately with a NullPointerException.
      this.setOrderItem = Preconditions.checkNotNull(orderItem);
      return this;
    }

    @Override
    public CreditComponent build() {
      // Same rule as the installment builder: build() throws IllegalStateException unless a
      // non-null order item was set first.
      Preconditions.checkBuilderRequirement(setOrderItem, IOrderItem.class);
      return new CreditComponentImpl(sigmaAppComponentImpl, setOrderItem);
    }
  }

  private static final class CreateProductComponentImpl implements CreateProductComponent {
    private final CreateProductComponentImpl createProductComponentImpl = this;
    private final SigmaAppComponentImpl sigmaAppComponentImpl;
  }
}

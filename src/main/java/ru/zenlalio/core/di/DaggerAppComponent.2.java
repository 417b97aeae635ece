package ru.zenlalio.core.di;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import ru.zenlalio.shift.di.ShiftComponent;
import ru.zenlalio.shift.presentation.ui.fragment.CloseShiftFragment;
import ru.zenlalio.shift.presentation.ui.fragment.CloseShiftFragment_MembersInjector;
import ru.zenlalio.shift.presentation.ui.fragment.OpenShiftFragment;
import ru.zenlalio.shift.presentation.ui.fragment.OpenShiftFragment_MembersInjector;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.settings.data.utils.DiscoveryLanDeviceInteractor;
import ru.altevel.settings.data.utils.LanDiscoveryManager;
import ru.altevel.settings.data.utils.NetworkInterfaceProvider;
import ru.altevel.settings.data.utils.PortAvailabilityValidator;
import ru.altevel.settings.di.SettingsComponent;
import ru.altevel.settings.di.SettingsModule;
import ru.altevel.settings.di.SettingsModule_ProvideLanDiscoveryManagerFactory;
import ru.altevel.settings.di.SettingsModule_ProvideNetworkInterfaceProviderFactory;
import ru.altevel.settings.di.SettingsModule_ProvidePortAvailabilityValidatorFactory;
import ru.altevel.settings.di.SettingsModule_ProvidesDiscoveryLanDeviceInteractorFactory;
import ru.altevel.settings.domain.CancelDepositUseCase;
import ru.altevel.settings.domain.CancelDepositUseCase_Factory;
import ru.altevel.settings.domain.CreateDepositUseCase;
import ru.altevel.settings.domain.CreateDepositUseCase_Factory;
import ru.altevel.settings.domain.GetActualTariffStatusUseCase;
import ru.altevel.settings.domain.GetActualTariffStatusUseCase_Factory;
import ru.altevel.settings.domain.UpdateTariffsUseCase;
import ru.altevel.settings.domain.UpdateTariffsUseCase_Factory;
import ru.altevel.settings.presentation.presenter.ResetRegistrationPresenter;
import ru.altevel.settings.presentation.presenter.ResetRegistrationPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsDebugPresenter;
import ru.altevel.settings.presentation.presenter.SettingsDebugPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsGeneralPresenter;
import ru.altevel.settings.presentation.presenter.SettingsGeneralPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsInfoPresenter;
import ru.altevel.settings.presentation.presenter.SettingsInfoPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsMarkingMilkPresenter;
import ru.altevel.settings.presentation.presenter.SettingsMarkingMilkPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsMarkingPresenter;
import ru.altevel.settings.presentation.presenter.SettingsMarkingPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsMarkingWaterPresenter;
import ru.altevel.settings.presentation.presenter.SettingsMarkingWaterPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsMenuPresenter;
import ru.altevel.settings.presentation.presenter.SettingsMenuPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsPrintersPresenter;
import ru.altevel.settings.presentation.presenter.SettingsPrintersPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsScalesPresenter;
import ru.altevel.settings.presentation.presenter.SettingsScalesPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsScannersPresenter;
import ru.altevel.settings.presentation.presenter.SettingsScannersPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsSubscriptionPresenter;
import ru.altevel.settings.presentation.presenter.SettingsSubscriptionPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsTerminalsPresenter;
import ru.altevel.settings.presentation.presenter.SettingsTerminalsPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsTestPresenter;
import ru.altevel.settings.presentation.presenter.SettingsTestPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsWorkshopPresenter;
import ru.altevel.settings.presentation.presenter.SettingsWorkshopPresenter_Factory;
import ru.altevel.settings.presentation.ui.activity.SettingsActivity;
import ru.altevel.settings.presentation.ui.dialogs.ResetRegistrationFragment;
import ru.altevel.settings.presentation.ui.fragment.BaseSettingsFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsDebugFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsDebugFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsGeneralFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsGeneralFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsInfoFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsInfoFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsMarkingFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsMarkingMilkFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsMarkingWaterFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsMenuFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsMenuFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsPrintersFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsPrintersFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsScalesFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsScannersFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsSubscriptionFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsTerminalsFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsTerminalsFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsTestFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsWorkshopFragment;

public final class DaggerAppComponent {
  /**
   * Injects shift fragments using only dependencies held by the parent AppComponentImpl. It keeps
   * no providers of its own.
   */
  private static final class ShiftComponentImpl implements ShiftComponent {
    private final AppComponentImpl appComponentImpl;

    private ShiftComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(OpenShiftFragment fragment) {
      injectOpenShiftFragment(fragment);
    }

    @Override
    public void inject(CloseShiftFragment fragment) {
      injectCloseShiftFragment(fragment);
    }

    /**
     * Base class members are set before the presenter, so the UI provider is already in place when
     * the subclass fields are filled.
     */
    private OpenShiftFragment injectOpenShiftFragment(OpenShiftFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      OpenShiftFragment_MembersInjector.injectOpenShiftPresenter(instance, openShiftPresenter());
      return instance;
    }

    /**
     * Only the presenter and the account info preferences helper are set here. No UI provider is
     * injected into this fragment.
     */
    private CloseShiftFragment injectCloseShiftFragment(CloseShiftFragment instance) {
      CloseShiftFragment_MembersInjector.injectCloseShiftPresenter(instance, closeShiftPresenter());
      CloseShiftFragment_MembersInjector.injectAccountInfoPreferencesHelper(instance, appComponentImpl.accountInfoPreferencesHelperProvider.get());
      return instance;
    }
  }

  /**
   * Settings-scoped graph built on top of an AppComponentImpl. It takes app-wide dependencies from
   * that parent and adds the objects from SettingsModule, which are created once per instance of
   * this class.
   */
  private static final class SettingsComponentImpl implements SettingsComponent {
    private final AppComponentImpl appComponentImpl;

    private final SettingsComponentImpl settingsComponentImpl = this;

    private Provider<SettingsInfoPresenter> settingsInfoPresenterProvider;

    private Provider<SettingsGeneralPresenter> settingsGeneralPresenterProvider;

    private Provider<SettingsDebugPresenter> settingsDebugPresenterProvider;

    private Provider<SettingsMenuPresenter> settingsMenuPresenterProvider;

    private Provider<SettingsPrintersPresenter> settingsPrintersPresenterProvider;

    private Provider<PortAvailabilityValidator> providePortAvailabilityValidatorProvider;

    private Provider<NetworkInterfaceProvider> provideNetworkInterfaceProvider;

    private Provider<LanDiscoveryManager> provideLanDiscoveryManagerProvider;

    private Provider<DiscoveryLanDeviceInteractor> providesDiscoveryLanDeviceInteractorProvider;

    private Provider<SettingsTerminalsPresenter> settingsTerminalsPresenterProvider;

    private Provider<SettingsScalesPresenter> settingsScalesPresenterProvider;

    private Provider<SettingsScannersPresenter> settingsScannersPresenterProvider;

    private Provider<ResetRegistrationPresenter> resetRegistrationPresenterProvider;

    private Provider<SettingsWorkshopPresenter> settingsWorkshopPresenterProvider;

    private Provider<SettingsMarkingPresenter> settingsMarkingPresenterProvider;

    private Provider<SettingsMarkingMilkPresenter> settingsMarkingMilkPresenterProvider;

    private Provider<SettingsTestPresenter> settingsTestPresenterProvider;

    private Provider<SettingsMarkingWaterPresenter> settingsMarkingWaterPresenterProvider;

    private Provider<GetActualTariffStatusUseCase> getActualTariffStatusUseCaseProvider;

    private Provider<CreateDepositUseCase> createDepositUseCaseProvider;

    private Provider<CancelDepositUseCase> cancelDepositUseCaseProvider;

    private Provider<UpdateTariffsUseCase> updateTariffsUseCaseProvider;

    private Provider<SettingsSubscriptionPresenter> settingsSubscriptionPresenterProvider;

    /**
     * settingsModuleParam is not kept in a field. Its factories hold onto it inside initialize, so
     * the module must not be null.
     */
    private SettingsComponentImpl(AppComponentImpl appComponentImpl,
        SettingsModule settingsModuleParam) {
      // appComponentImpl must be set before initialize runs, because every factory created there
      // reads provider fields from it. Swapping the two lines fails with a NullPointerException
      // during construction.
      this.appComponentImpl = appComponentImpl;
      initialize(settingsModuleParam);
    }

    /**
     * Wires every provider once per component. DoubleCheck.provider caches the first object it
     * builds and returns it from every later get(), with locking so concurrent callers still get
     * one instance. Each wrapped presenter therefore lives as long as this SettingsComponentImpl,
     * and a fragment injected again gets the same presenter back.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final SettingsModule settingsModuleParam) {
      // buildInfoProvider is cast to a raw Provider wherever its declared type differs from the
      // factory's parameter type. The unchecked and rawtypes warnings suppressed above come from
      // these casts.
      this.settingsInfoPresenterProvider = DoubleCheck.provider(SettingsInfoPresenter_Factory.create(appComponentImpl.resourceProvider, appComponentImpl.sellPointPreferencesHelperProvider, appComponentImpl.deviceInfoPreferencesHelperProvider, appComponentImpl.printerPreferencesHelperProvider, (Provider) appComponentImpl.buildInfoProvider, appComponentImpl.serverPrefsProvider));
      this.settingsGeneralPresenterProvider = DoubleCheck.provider(SettingsGeneralPresenter_Factory.create(appComponentImpl.printerPreferencesHelperProvider, appComponentImpl.settingsRepositoryProvider, appComponentImpl.provideModuleShiftUseCaseProvider, appComponentImpl.provideSettingsOrderManagerProvider, appComponentImpl.subscriptionHelperProvider, appComponentImpl.provideFeatureHelperProvider, (Provider) appComponentImpl.buildInfoProvider));
      this.settingsDebugPresenterProvider = DoubleCheck.provider(SettingsDebugPresenter_Factory.create(appComponentImpl.singleAppMigratorProvider));
      this.settingsMenuPresenterProvider = DoubleCheck.provider(SettingsMenuPresenter_Factory.create((Provider) appComponentImpl.buildInfoProvider));
      this.settingsPrintersPresenterProvider = DoubleCheck.provider(SettingsPrintersPresenter_Factory.create(appComponentImpl.fiscalPrinterManagerProvider, appComponentImpl.provideSettingsReceiptManagerProvider, appComponentImpl.subscriptionHelperProvider, appComponentImpl.printerPreferencesHelperProvider, (Provider) appComponentImpl.buildInfoProvider));
      this.providePortAvailabilityValidatorProvider = DoubleCheck.provider(SettingsModule_ProvidePortAvailabilityValidatorFactory.create(settingsModuleParam));
      this.provideNetworkInterfaceProvider = DoubleCheck.provider(SettingsModule_ProvideNetworkInterfaceProviderFactory.create(settingsModuleParam));
      // The LAN discovery factory keeps the two provider fields as they stand at this moment, so
      // the port validator and network interface providers must be assigned on the lines above;
      // moving this line higher would hand the factory null providers and fail only on the first
      // get().
      this.provideLanDiscoveryManagerProvider = DoubleCheck.provider(SettingsModule_ProvideLanDiscoveryManagerFactory.create(settingsModuleParam, providePortAvailabilityValidatorProvider, provideNetworkInterfaceProvider));
      // Must follow the LAN discovery manager assignment for the same reason. The terminals and
      // workshop presenters below both receive this provider, and because it is wrapped in
      // DoubleCheck they share one interactor instance for the life of this component.
      this.providesDiscoveryLanDeviceInteractorProvider = DoubleCheck.provider(SettingsModule_ProvidesDiscoveryLanDeviceInteractorFactory.create(settingsModuleParam, appComponentImpl.provideDeviceManagerProvider, provideLanDiscoveryManagerProvider));
      // qrPaymentsRepositoryProvider needs the same raw cast as buildInfoProvider. Adding a
      // parameter to this presenter means updating the argument order here to match the factory's
      // create signature.
      this.settingsTerminalsPresenterProvider = DoubleCheck.provider(SettingsTerminalsPresenter_Factory.create(appComponentImpl.provideDeviceManagerProvider, appComponentImpl.terminalManagerProvider, appComponentImpl.terminalValidatorProvider, appComponentImpl.terminalPreferencesHelperProvider, appComponentImpl.settingsInteractorProvider, providesDiscoveryLanDeviceInteractorProvider, (Provider) appComponentImpl.buildInfoProvider, (Provider) appComponentImpl.qrPaymentsRepositoryProvider, appComponentImpl.subscriptionHelperProvider, appComponentImpl.fiscalPrinterManagerProvider));
      this.settingsScalesPresenterProvider = DoubleCheck.provider(SettingsScalesPresenter_Factory.create(appComponentImpl.provideScaleManagerProvider, appComponentImpl.subscriptionHelperProvider, appComponentImpl.settingsInteractorProvider));
      this.settingsScannersPresenterProvider = DoubleCheck.provider(SettingsScannersPresenter_Factory.create(appComponentImpl.provideScannersManagerProvider, appComponentImpl.settingsInteractorProvider));
      this.resetRegistrationPresenterProvider = DoubleCheck.provider(ResetRegistrationPresenter_Factory.create(appComponentImpl.provideApplicationContextProvider, appComponentImpl.provideSettingsResetRegistrationProvider));
      this.settingsWorkshopPresenterProvider = DoubleCheck.provider(SettingsWorkshopPresenter_Factory.create(appComponentImpl.workshopDataSourceProvider, appComponentImpl.workshopPrinterManagerProvider, appComponentImpl.provideDeviceManagerProvider, appComponentImpl.settingsInteractorProvider, appComponentImpl.deviceConnectionHelperProvider, providesDiscoveryLanDeviceInteractorProvider, appComponentImpl.sellPointPreferencesHelperProvider, appComponentImpl.subscriptionHelperProvider, appComponentImpl.provideSettingsReceiptManagerProvider));
      this.settingsMarkingPresenterProvider = DoubleCheck.provider(SettingsMarkingPresenter_Factory.create(appComponentImpl.settingsRepositoryProvider, appComponentImpl.subscriptionHelperProvider, (Provider) appComponentImpl.buildInfoProvider, appComponentImpl.provideFeatureHelperProvider));
      this.settingsMarkingMilkPresenterProvider = DoubleCheck.provider(SettingsMarkingMilkPresenter_Factory.create(appComponentImpl.settingsRepositoryProvider, appComponentImpl.provideFeatureHelperProvider));
      // This presenter takes no dependencies, but it is still cached, so there is one instance per
      // component.
      this.settingsTestPresenterProvider = DoubleCheck.provider(SettingsTestPresenter_Factory.create());
      this.settingsMarkingWaterPresenterProvider = DoubleCheck.provider(SettingsMarkingWaterPresenter_Factory.create(appComponentImpl.settingsRepositoryProvider, appComponentImpl.provideFeatureHelperProvider));
      // The four use case providers are not wrapped in DoubleCheck, so every get() builds a new
      // use case. They are assigned before the subscription presenter, which keeps these provider
      // references when it is created on the last line.
      this.getActualTariffStatusUseCaseProvider = GetActualTariffStatusUseCase_Factory.create(appComponentImpl.tariffsRepositoryProvider, appComponentImpl.deviceInfoPreferencesHelperProvider, appComponentImpl.refreshTokenUseCaseProvider);
      this.createDepositUseCaseProvider = CreateDepositUseCase_Factory.create(appComponentImpl.tariffsRepositoryProvider, appComponentImpl.deviceInfoPreferencesHelperProvider, appComponentImpl.sellPointPreferencesHelperProvider, appComponentImpl.printerPreferencesHelperProvider);
      this.cancelDepositUseCaseProvider = CancelDepositUseCase_Factory.create(appComponentImpl.tariffsRepositoryProvider);
      this.updateTariffsUseCaseProvider = UpdateTariffsUseCase_Factory.create(appComponentImpl.syncTariffsUseCaseProvider, appComponentImpl.refreshTokenUseCaseProvider, appComponentImpl.tariffsPreferencesHelperProvider, appComponentImpl.usualTariffNotificationManagerProvider, appComponentImpl.tariffNotificationManagerProvider);
      // The subscription presenter is cached, so it asks its use case providers only once, when it
      // is built. After that it keeps the same use case objects for as long as the cached
      // presenter lives.
      this.settingsSubscriptionPresenterProvider = DoubleCheck.provider(SettingsSubscriptionPresenter_Factory.create(getActualTariffStatusUseCaseProvider, appComponentImpl.sellPointPreferencesHelperProvider, createDepositUseCaseProvider, cancelDepositUseCaseProvider, (Provider) appComponentImpl.buildInfoProvider, appComponentImpl.printerPreferencesHelperProvider, updateTariffsUseCaseProvider, appComponentImpl.resourceProvider, appComponentImpl.settingsRepositoryProvider));
    }

    /**
     * Each inject overload passes the fragment to its matching private injector. The caller must
     * invoke it before the fragment uses its injected fields, because nothing is set until then.
     */
    @Override
    public void inject(SettingsInfoFragment fragment) {
      injectSettingsInfoFragment(fragment);
    }

    @Override
    public void inject(SettingsGeneralFragment fragment) {
      injectSettingsGeneralFragment(fragment);
    }

    @Override
    public void inject(SettingsDebugFragment fragment) {
      injectSettingsDebugFragment(fragment);
    }

    @Override
    public void inject(SettingsMenuFragment fragment) {
      injectSettingsMenuFragment(fragment);
    }

    @Override
    public void inject(SettingsPrintersFragment fragment) {
      injectSettingsPrintersFragment(fragment);
    }

    @Override
    public void inject(SettingsTerminalsFragment fragment) {
      injectSettingsTerminalsFragment(fragment);
    }

    @Override
    public void inject(SettingsScalesFragment fragment) {
      injectSettingsScalesFragment(fragment);
    }

    @Override
    public void inject(SettingsScannersFragment fragment) {
      injectSettingsScannersFragment(fragment);
    }

    @Override
    public void inject(ResetRegistrationFragment fragment) {
      injectResetRegistrationFragment(fragment);
    }

    @Override
    public void inject(SettingsWorkshopFragment fragment) {
      injectSettingsWorkshopFragment(fragment);
    }

    @Override
    public void inject(SettingsMarkingFragment fragment) {
      injectSettingsMarkingFragment(fragment);
    }

    @Override
    public void inject(SettingsMarkingMilkFragment fragment) {
      injectSettingsMarkingMilkFragment(fragment);
    }

    @Override
    public void inject(SettingsTestFragment fragment) {
      injectSettingsTestFragment(fragment);
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    @Override
    public void inject(SettingsMarkingWaterFragment fragment) {
      injectSettingsMarkingWaterFragment(fragment);
    }

    @Override
    public void inject(SettingsSubscriptionFragment fragment) {
      injectSettingsSubscriptionFragment(fragment);
    }

    /**
     * Injection runs from the base type down: first BaseFragment, then BaseSettingsFragment, then
     * the fragment's own presenter. The first injection builds the cached presenter with its whole
     * dependency chain, and later ones reuse it.
     */
    private SettingsInfoFragment injectSettingsInfoFragment(SettingsInfoFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
      // The presenter comes from the cached provider, so every SettingsInfoFragment injected
      // through this component shares one presenter.
      SettingsInfoFragment_MembersInjector.injectPresenter(instance, settingsInfoPresenterProvider.get());
      return instance;
    }

    private SettingsGeneralFragment injectSettingsGeneralFragment(SettingsGeneralFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
      SettingsGeneralFragment_MembersInjector.injectPresenter(instance, settingsGeneralPresenterProvider.get());
      return instance;
    }

    private SettingsDebugFragment injectSettingsDebugFragment(SettingsDebugFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
      SettingsDebugFragment_MembersInjector.injectPresenter(instance, settingsDebugPresenterProvider.get());
      return instance;
    }

    /**
     * Unlike the other settings fragments here, this one gets no build info provider through
     * BaseSettingsFragment_MembersInjector. It receives only the UI provider and its presenter.
     */
    private SettingsMenuFragment injectSettingsMenuFragment(SettingsMenuFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      SettingsMenuFragment_MembersInjector.injectPresenter(instance, settingsMenuPresenterProvider.get());
      return instance;
    }

    private SettingsPrintersFragment injectSettingsPrintersFragment(SettingsPrintersFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
      SettingsPrintersFragment_MembersInjector.injectPresenter(instance, settingsPrintersPresenterProvider.get());
      return instance;
    }

    /**
     * The terminals presenter is built together with the shared LAN discovery interactor, so
     * device discovery state can be seen both here and in the workshop settings.
     */
    private SettingsTerminalsFragment injectSettingsTerminalsFragment(SettingsTerminalsFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
      SettingsTerminalsFragment_MembersInjector.injectSettingsTerminalsPresenter(instance, settingsTerminalsPresenterProvider.get());
      return instance;
    }

  }
}

package ru.altevel.app.di;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;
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
import ru.altevel.settings.presentation.ui.fragment.SettingsScalesFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsScannersFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsScannersFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsSubscriptionFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsTerminalsFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsTerminalsFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsTestFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsWorkshopFragment;

public final class DaggerSigmaAppComponent {

    /**
     * Settings-scoped object graph. Every presenter provider here is wrapped in DoubleCheck, so
     * one instance of this component hands the same presenter to every fragment it injects,
     * including re-created fragments of the same type.
     */
    private static final class SettingsComponentImpl implements SettingsComponent {
        /**
         * These fields stay non-final because initialize() assigns them after construction. Any
         * get() before initialize() has run hits a null field.
         */
        private Provider<CancelDepositUseCase> cancelDepositUseCaseProvider;
        private Provider<CreateDepositUseCase> createDepositUseCaseProvider;
        private Provider<GetActualTariffStatusUseCase> getActualTariffStatusUseCaseProvider;
        private Provider<LanDiscoveryManager> provideLanDiscoveryManagerProvider;
        private Provider<NetworkInterfaceProvider> provideNetworkInterfaceProvider;
        private Provider<PortAvailabilityValidator> providePortAvailabilityValidatorProvider;
        private Provider<DiscoveryLanDeviceInteractor> providesDiscoveryLanDeviceInteractorProvider;
        private Provider<ResetRegistrationPresenter> resetRegistrationPresenterProvider;
        private Provider<SettingsDebugPresenter> settingsDebugPresenterProvider;
        private Provider<SettingsGeneralPresenter> settingsGeneralPresenterProvider;
        private Provider<SettingsInfoPresenter> settingsInfoPresenterProvider;
        private Provider<SettingsMarkingMilkPresenter> settingsMarkingMilkPresenterProvider;
        private Provider<SettingsMarkingPresenter> settingsMarkingPresenterProvider;
        private Provider<SettingsMarkingWaterPresenter> settingsMarkingWaterPresenterProvider;
        private Provider<SettingsMenuPresenter> settingsMenuPresenterProvider;
        private Provider<SettingsPrintersPresenter> settingsPrintersPresenterProvider;
        private Provider<SettingsScalesPresenter> settingsScalesPresenterProvider;
        private Provider<SettingsScannersPresenter> settingsScannersPresenterProvider;
        private Provider<SettingsSubscriptionPresenter> settingsSubscriptionPresenterProvider;
        private Provider<SettingsTerminalsPresenter> settingsTerminalsPresenterProvider;
        private Provider<SettingsTestPresenter> settingsTestPresenterProvider;
        private Provider<SettingsWorkshopPresenter> settingsWorkshopPresenterProvider;
        private Provider<UpdateTariffsUseCase> updateTariffsUseCaseProvider;
        /**
         * Parent graph. All app-wide bindings (preferences helpers, managers, repositories, build
         * info) are read from its providers rather than duplicated here.
         */
        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        /**
         * Overloads are chosen by the argument's static type at compile time. A subclass passed as
         * a declared supertype receives only that supertype's fields.
         */
        @Override
        public void inject(SettingsActivity activity) {
            injectSettingsActivity(activity);
        }

        @Override
        public void inject(SettingsMenuFragment settingsMenuFragment) {
            injectSettingsMenuFragment(settingsMenuFragment);
        }

        @Override
        public void inject(SettingsGeneralFragment settingsGeneralFragment) {
            injectSettingsGeneralFragment(settingsGeneralFragment);
        }

        @Override
        public void inject(SettingsTerminalsFragment settingsTerminalsFragment) {
            injectSettingsTerminalsFragment(settingsTerminalsFragment);
        }

        @Override
        public void inject(SettingsPrintersFragment settingsPrintersFragment) {
            injectSettingsPrintersFragment(settingsPrintersFragment);
        }

        @Override
        public void inject(SettingsScalesFragment settingsScalesFragment) {
            injectSettingsScalesFragment(settingsScalesFragment);
        }

        @Override
        public void inject(SettingsInfoFragment settingsInfoFragment) {
            injectSettingsInfoFragment(settingsInfoFragment);
        }

        @Override
        public void inject(SettingsDebugFragment settingsDebugFragment) {
            injectSettingsDebugFragment(settingsDebugFragment);
        }

        @Override
        public void inject(SettingsScannersFragment settingsScannersFragment) {
            injectSettingsScannersFragment(settingsScannersFragment);
        }

        @Override
        public void inject(ResetRegistrationFragment resetRegistrationFragment) {
            injectResetRegistrationFragment(resetRegistrationFragment);
        }

        @Override
        public void inject(SettingsWorkshopFragment settingsWorkshopFragment) {
            injectSettingsWorkshopFragment(settingsWorkshopFragment);
        }

        @Override
        public void inject(SettingsMarkingFragment settingsMarkingFragment) {
            injectSettingsMarkingFragment(settingsMarkingFragment);
        }

        @Override
        public void inject(SettingsMarkingMilkFragment settingsMarkingMilkFragment) {
            injectSettingsMarkingMilkFragment(settingsMarkingMilkFragment);
        }

        @Override
        public void inject(SettingsTestFragment settingsTestFragment) {
            injectSettingsTestFragment(settingsTestFragment);
        }

        @Override
        public void inject(SettingsMarkingWaterFragment settingsMarkingWaterFragment) {
            injectSettingsMarkingWaterFragment(settingsMarkingWaterFragment);
        }

        @Override
        public void inject(SettingsSubscriptionFragment settingsSubscriptionFragment) {
            injectSettingsSubscriptionFragment(settingsSubscriptionFragment);
        }

        /**
         * Fields are set base class first: UI provider, then build info, then the screen's own
         * presenter. The first presenter get() builds the presenter and its whole dependency
         * chain, and later calls return the cached one.
         */
        private SettingsInfoFragment injectSettingsInfoFragment(
                SettingsInfoFragment instance) {
            // Both the UI provider and build info are fetched fresh from the parent on each
            // injection. Whether they return the same object depends on how the parent scopes
            // them.
            BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, sigmaAppComponentImpl.buildInfoProvider.get());
            SettingsInfoFragment_MembersInjector.injectPresenter(instance, settingsInfoPresenterProvider.get());
            return instance;
        }

        private SettingsGeneralFragment injectSettingsGeneralFragment(
                SettingsGeneralFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, sigmaAppComponentImpl.buildInfoProvider.get());
            SettingsGeneralFragment_MembersInjector.injectPresenter(instance, settingsGeneralPresenterProvider.get());
            return instance;
        }

        private SettingsDebugFragment injectSettingsDebugFragment(
                SettingsDebugFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, sigmaAppComponentImpl.buildInfoProvider.get());
            SettingsDebugFragment_MembersInjector.injectPresenter(instance, settingsDebugPresenterProvider.get());
            return instance;
        }

        /**
         * Only the UI provider and presenter are set for this screen; build info is not injected
         * here. The presenter still receives build info through its own factory.
         */
        private SettingsMenuFragment injectSettingsMenuFragment(
                SettingsMenuFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            SettingsMenuFragment_MembersInjector.injectPresenter(instance, settingsMenuPresenterProvider.get());
            return instance;
        }

        private SettingsPrintersFragment injectSettingsPrintersFragment(
                SettingsPrintersFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, sigmaAppComponentImpl.buildInfoProvider.get());
            SettingsPrintersFragment_MembersInjector.injectPresenter(instance, settingsPrintersPresenterProvider.get());
            return instance;
        }

        private SettingsTerminalsFragment injectSettingsTerminalsFragment(
                SettingsTerminalsFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, sigmaAppComponentImpl.buildInfoProvider.get());
            // This injector method is named after the field (injectSettingsTerminalsPresenter)
            // rather than plain injectPresenter. Renaming the fragment's field changes which
            // setter must be called.
            SettingsTerminalsFragment_MembersInjector.injectSettingsTerminalsPresenter(instance, settingsTerminalsPresenterProvider.get());
            return instance;
        }

        private SettingsScalesFragment injectSettingsScalesFragment(
                SettingsScalesFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, sigmaAppComponentImpl.buildInfoProvider.get());
            SettingsScalesFragment_MembersInjector.injectPresenter(instance, settingsScalesPresenterProvider.get());
            return instance;
        }

        private SettingsScannersFragment injectSettingsScannersFragment(
                SettingsScannersFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, sigmaAppComponentImpl.buildInfoProvider.get());
            // As with terminals, the setter name follows the fragment's field name.
            SettingsScannersFragment_MembersInjector.injectSettingsScannersPresenter(instance, settingsScannersPresenterProvider.get());
            return instance;
        }

        /**
         * Assignment order matters. Each factory captures the provider objects it is handed at
         * create() time, so a provider used by a later factory must already be assigned. If a
         * dependent line moves above its dependency, the factory captures null and fails only when
         * the presenter is first requested.
         */
        private void initialize(final SettingsModule settingsModuleParam) {
            // The raw (Provider) cast skips the generic check on buildInfoProvider. The object it
            // yields must still be usable as the type the factory expects, or a ClassCastException
            // surfaces at get() time rather than here.
            this.settingsInfoPresenterProvider = DoubleCheck.provider(SettingsInfoPresenter_Factory.create(sigmaAppComponentImpl.resourceProvider, sigmaAppComponentImpl.sellPointPreferencesHelperProvider, sigmaAppComponentImpl.deviceInfoPreferencesHelperProvider, sigmaAppComponentImpl.printerPreferencesHelperProvider, (Provider) sigmaAppComponentImpl.buildInfoProvider, sigmaAppComponentImpl.serverPrefsProvider));
            this.settingsGeneralPresenterProvider = DoubleCheck.provider(SettingsGeneralPresenter_Factory.create(sigmaAppComponentImpl.printerPreferencesHelperProvider, sigmaAppComponentImpl.settingsRepositoryProvider, sigmaAppComponentImpl.provideModuleShiftUseCaseProvider, sigmaAppComponentImpl.provideSettingsOrderManagerProvider, sigmaAppComponentImpl.subscriptionHelperProvider, sigmaAppComponentImpl.provideFeatureHelperProvider, (Provider) sigmaAppComponentImpl.buildInfoProvider));
            this.settingsDebugPresenterProvider = DoubleCheck.provider(SettingsDebugPresenter_Factory.create(sigmaAppComponentImpl.singleAppMigratorProvider));
            this.settingsMenuPresenterProvider = DoubleCheck.provider(SettingsMenuPresenter_Factory.create((Provider) sigmaAppComponentImpl.buildInfoProvider));
            this.settingsPrintersPresenterProvider = DoubleCheck.provider(SettingsPrintersPresenter_Factory.create(sigmaAppComponentImpl.fiscalPrinterManagerProvider, sigmaAppComponentImpl.provideSettingsReceiptManagerProvider, sigmaAppComponentImpl.subscriptionHelperProvider, sigmaAppComponentImpl.printerPreferencesHelperProvider, (Provider) sigmaAppComponentImpl.buildInfoProvider));
            // The port validator and network interface provider must be assigned before the LAN
            // discovery manager on the next lines, because that factory takes both.
            this.providePortAvailabilityValidatorProvider = DoubleCheck.provider(SettingsModule_ProvidePortAvailabilityValidatorFactory.create(settingsModuleParam));
            this.provideNetworkInterfaceProvider = DoubleCheck.provider(SettingsModule_ProvideNetworkInterfaceProviderFactory.create(settingsModuleParam));
            // One cached discovery manager is shared by the discovery interactor and, through it,
            // by both the terminals and workshop presenters.
            this.provideLanDiscoveryManagerProvider = DoubleCheck.provider(SettingsModule_ProvideLanDiscoveryManagerFactory.create(settingsModuleParam, providePortAvailabilityValidatorProvider, provideNetworkInterfaceProvider));
            // The interactor must exist before the terminals (263) and workshop (267) presenters,
            // which both receive this same cached instance.
            this.providesDiscoveryLanDeviceInteractorProvider = DoubleCheck.provider(SettingsModule_ProvidesDiscoveryLanDeviceInteractorFactory.create(settingsModuleParam, sigmaAppComponentImpl.provideDeviceManagerProvider, provideLanDiscoveryManagerProvider));
            // The factory takes ten providers in positional order. Swapping two of the same type
            // compiles without error but wires the wrong dependency.
            this.settingsTerminalsPresenterProvider = DoubleCheck.provider(SettingsTerminalsPresenter_Factory.create(sigmaAppComponentImpl.provideDeviceManagerProvider, sigmaAppComponentImpl.terminalManagerProvider, sigmaAppComponentImpl.terminalValidatorProvider, sigmaAppComponentImpl.terminalPreferencesHelperProvider, sigmaAppComponentImpl.settingsInteractorProvider, providesDiscoveryLanDeviceInteractorProvider, (Provider) sigmaAppComponentImpl.buildInfoProvider, (Provider) sigmaAppComponentImpl.qrPaymentsRepositoryProvider, sigmaAppComponentImpl.subscriptionHelperProvider, sigmaAppComponentImpl.fiscalPrinterManagerProvider));
            this.settingsScalesPresenterProvider = DoubleCheck.provider(SettingsScalesPresenter_Factory.create(sigmaAppComponentImpl.provideScaleManagerProvider, sigmaAppComponentImpl.subscriptionHelperProvider, sigmaAppComponentImpl.settingsInteractorProvider));
            this.settingsScannersPresenterProvider = DoubleCheck.provider(SettingsScannersPresenter_Factory.create(sigmaAppComponentImpl.provideScannersManagerProvider, sigmaAppComponentImpl.settingsInteractorProvider));
            this.resetRegistrationPresenterProvider = DoubleCheck.provider(ResetRegistrationPresenter_Factory.create(sigmaAppComponentImpl.provideApplicationContextProvider, sigmaAppComponentImpl.provideSettingsResetRegistrationProvider));
            this.settingsWorkshopPresenterProvider = DoubleCheck.provider(SettingsWorkshopPresenter_Factory.create(sigmaAppComponentImpl.workshopDataSourceProvider, sigmaAppComponentImpl.workshopPrinterManagerProvider, sigmaAppComponentImpl.provideDeviceManagerProvider, sigmaAppComponentImpl.settingsInteractorProvider, sigmaAppComponentImpl.deviceConnectionHelperProvider, providesDiscoveryLanDeviceInteractorProvider, sigmaAppComponentImpl.sellPointPreferencesHelperProvider, sigmaAppComponentImpl.subscriptionHelperProvider, sigmaAppComponentImpl.provideSettingsReceiptManagerProvider));
            this.settingsMarkingPresenterProvider = DoubleCheck.provider(SettingsMarkingPresenter_Factory.create(sigmaAppComponentImpl.settingsRepositoryProvider, sigmaAppComponentImpl.subscriptionHelperProvider, (Provider) sigmaAppComponentImpl.buildInfoProvider, sigmaAppComponentImpl.provideFeatureHelperProvider));
            this.settingsMarkingMilkPresenterProvider = DoubleCheck.provider(SettingsMarkingMilkPresenter_Factory.create(sigmaAppComponentImpl.settingsRepositoryProvider, sigmaAppComponentImpl.provideFeatureHelperProvider));
            // The factory takes no dependencies, yet the result is still cached per component like
            // the other presenters.
            this.settingsTestPresenterProvider = DoubleCheck.provider(SettingsTestPresenter_Factory.create());
            this.settingsMarkingWaterPresenterProvider = DoubleCheck.provider(SettingsMarkingWaterPresenter_Factory.create(sigmaAppComponentImpl.settingsRepositoryProvider, sigmaAppComponentImpl.provideFeatureHelperProvider));
            // Use-case providers are not wrapped in DoubleCheck. Each get() builds a new instance,
            // but the subscription presenter calls them only once because it is itself cached.
            this.getActualTariffStatusUseCaseProvider = GetActualTariffStatusUseCase_Factory.create(sigmaAppComponentImpl.tariffsRepositoryProvider, sigmaAppComponentImpl.deviceInfoPreferencesHelperProvider, sigmaAppComponentImpl.refreshTokenUseCaseProvider);
            this.createDepositUseCaseProvider = CreateDepositUseCase_Factory.create(sigmaAppComponentImpl.tariffsRepositoryProvider, sigmaAppComponentImpl.deviceInfoPreferencesHelperProvider, sigmaAppComponentImpl.sellPointPreferencesHelperProvider, sigmaAppComponentImpl.printerPreferencesHelperProvider);
            this.cancelDepositUseCaseProvider = CancelDepositUseCase_Factory.create(sigmaAppComponentImpl.tariffsRepositoryProvider);
            // All four use cases (272–275) must be assigned before the subscription presenter line
            // below captures them.
            this.updateTariffsUseCaseProvider = UpdateTariffsUseCase_Factory.create(sigmaAppComponentImpl.syncTariffsUseCaseProvider, sigmaAppComponentImpl.refreshTokenUseCaseProvider, sigmaAppComponentImpl.tariffsPreferencesHelperProvider, sigmaAppComponentImpl.usualTariffNotificationManagerProvider, sigmaAppComponentImpl.tariffNotificationManagerProvider);
            // The presenter and the use cases it receives share the parent's tariffs and
            // preferences providers. Any state they hold in common lives in those parent bindings,
            // not in the use cases.
            this.settingsSubscriptionPresenterProvider = DoubleCheck.provider(SettingsSubscriptionPresenter_Factory.create(getActualTariffStatusUseCaseProvider, sigmaAppComponentImpl.sellPointPreferencesHelperProvider, createDepositUseCaseProvider, cancelDepositUseCaseProvider, (Provider) sigmaAppComponentImpl.buildInfoProvider, sigmaAppComponentImpl.printerPreferencesHelperProvider, updateTariffsUseCaseProvider, sigmaAppComponentImpl.resourceProvider, sigmaAppComponentImpl.settingsRepositoryProvider));
        }
    }
}

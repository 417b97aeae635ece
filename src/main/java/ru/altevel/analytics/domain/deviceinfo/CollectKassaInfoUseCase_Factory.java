/*
 * Builds CollectKassaInfoUseCase from fifteen dependencies drawn from several modules: workshop
 * settings and printers, the terminal, scales, scanners, feature and build info, and preference
 * helpers for terminal, printer, AlcoSettings, sell point, device and account. create and the
 * constructor only store the fifteen providers. get resolves them in declaration order and hands
 * the values to newInstance, which calls the use case constructor in the same order. Nothing is
 * cached, so each get produces a new use case.
 */
package ru.altevel.analytics.domain.deviceinfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.qasl_reader_lib.IScannersManager;
import ru.zenlalio.terminal.domain.manager.TerminalManager;
import ru.zenlalio.terminal.domain.prefs.TerminalPreferencesHelper;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.domain.helpers.IFeatureHelper;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.egais.data.prefs.AlcoSettingsPreferencesHelper;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.fiscal.domain.usecase.WorkshopPrinterManager;
import ru.altevel.scales.domain.IScaleManager;
import ru.altevel.settings.data.SettingsRepository;
import ru.altevel.settings.data.WorkshopRepository;

public final class CollectKassaInfoUseCase_Factory implements Factory<CollectKassaInfoUseCase> {
    /**
     * The fields below follow the parameter order of the constructor, create and newInstance;
     * keeping all four lists aligned is what routes each value to the right argument when a
     * dependency is added or removed.
     */
    private final Provider<WorkshopRepository> workshopRepositoryProvider;
    private final Provider<WorkshopPrinterManager> workshopPrinterManagerProvider;
    private final Provider<TerminalManager> terminalManagerProvider;
    private final Provider<IScaleManager> scaleManagerProvider;
    private final Provider<IScannersManager> scannersManagerProvider;
    private final Provider<IFeatureHelper> featureHelperProvider;
    /**
     * This field is the Provider itself; the IBuildInfoProvider it yields is a separate object,
     * which newInstance receives under the same name, buildInfoProvider.
     */
    private final Provider<IBuildInfoProvider> buildInfoProvider;
    private final Provider<TerminalPreferencesHelper> terminalPreferencesHelperProvider;
    private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;
    /**
     * Yields an AlcoSettingsPreferencesHelper, which newInstance receives as alcoSettingsHelper.
     */
    private final Provider<AlcoSettingsPreferencesHelper> alcoSettingsProvider;
    private final Provider<SubscriptionHelper> subscriptionHelperProvider;
    private final Provider<SellPointPreferencesHelper> sellPointPrefsProvider;
    private final Provider<SettingsRepository> settingsRepositoryProvider;
    /**
     * This provider and accountInfoProvider both yield preference helpers,
     * DeviceInfoPreferencesHelper and AccountInfoPreferencesHelper, which are passed on as
     * deviceInfoPrefs and accountInfoPrefs.
     */
    private final Provider<DeviceInfoPreferencesHelper> deviceInfoProvider;
    private final Provider<AccountInfoPreferencesHelper> accountInfoProvider;

    /**
     * Only stores the providers and calls none of them, so a dependency that cannot yet be built
     * does not stop this factory from being created.
     */
    public CollectKassaInfoUseCase_Factory(Provider<WorkshopRepository> workshopRepositoryProvider, Provider<WorkshopPrinterManager> workshopPrinterManagerProvider, Provider<TerminalManager> terminalManagerProvider, Provider<IScaleManager> scaleManagerProvider, Provider<IScannersManager> scannersManagerProvider, Provider<IFeatureHelper> featureHelperProvider, Provider<IBuildInfoProvider> buildInfoProvider, Provider<TerminalPreferencesHelper> terminalPreferencesHelperProvider, Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider, Provider<AlcoSettingsPreferencesHelper> alcoSettingsProvider, Provider<SubscriptionHelper> subscriptionHelperProvider, Provider<SellPointPreferencesHelper> sellPointPrefsProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<DeviceInfoPreferencesHelper> deviceInfoProvider, Provider<AccountInfoPreferencesHelper> accountInfoProvider) {
        this.workshopRepositoryProvider = workshopRepositoryProvider;
        this.workshopPrinterManagerProvider = workshopPrinterManagerProvider;
        this.terminalManagerProvider = terminalManagerProvider;
        this.scaleManagerProvider = scaleManagerProvider;
        this.scannersManagerProvider = scannersManagerProvider;
        this.featureHelperProvider = featureHelperProvider;
        this.buildInfoProvider = buildInfoProvider;
        this.terminalPreferencesHelperProvider = terminalPreferencesHelperProvider;
        this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
        this.alcoSettingsProvider = alcoSettingsProvider;
        this.subscriptionHelperProvider = subscriptionHelperProvider;
        this.sellPointPrefsProvider = sellPointPrefsProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.accountInfoProvider = accountInfoProvider;
    }

    @Override
    public CollectKassaInfoUseCase get() {
        // Resolves all fifteen providers left to right on each call; if any of them throws, those
        // after it are not asked and no use case is made. With fifteen lookups per call, the cost
        // of get depends on how each binding is scoped.
        return newInstance(workshopRepositoryProvider.get(), workshopPrinterManagerProvider.get(), terminalManagerProvider.get(), scaleManagerProvider.get(), scannersManagerProvider.get(), featureHelperProvider.get(), buildInfoProvider.get(), terminalPreferencesHelperProvider.get(), printerPreferencesHelperProvider.get(), alcoSettingsProvider.get(), subscriptionHelperProvider.get(), sellPointPrefsProvider.get(), settingsRepositoryProvider.get(), deviceInfoProvider.get(), accountInfoProvider.get());
    }

    /**
     * Static entry that does what the constructor does: it takes the same fifteen providers in the
     * same order and returns a new factory.
     */
    public static CollectKassaInfoUseCase_Factory create(Provider<WorkshopRepository> workshopRepositoryProvider, Provider<WorkshopPrinterManager> workshopPrinterManagerProvider, Provider<TerminalManager> terminalManagerProvider, Provider<IScaleManager> scaleManagerProvider, Provider<IScannersManager> scannersManagerProvider, Provider<IFeatureHelper> featureHelperProvider, Provider<IBuildInfoProvider> buildInfoProvider, Provider<TerminalPreferencesHelper> terminalPreferencesHelperProvider, Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider, Provider<AlcoSettingsPreferencesHelper> alcoSettingsProvider, Provider<SubscriptionHelper> subscriptionHelperProvider, Provider<SellPointPreferencesHelper> sellPointPrefsProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<DeviceInfoPreferencesHelper> deviceInfoProvider, Provider<AccountInfoPreferencesHelper> accountInfoProvider) {
        return new CollectKassaInfoUseCase_Factory(workshopRepositoryProvider, workshopPrinterManagerProvider, terminalManagerProvider, scaleManagerProvider, scannersManagerProvider, featureHelperProvider, buildInfoProvider, terminalPreferencesHelperProvider, printerPreferencesHelperProvider, alcoSettingsProvider, subscriptionHelperProvider, sellPointPrefsProvider, settingsRepositoryProvider, deviceInfoProvider, accountInfoProvider);
    }

    /**
     * Builds the use case from ready values with no Provider involved; each argument is passed
     * straight through, so a caller must supply them in the constructor's exact sequence,
     * workshopRepository first and accountInfoPrefs fifteenth.
     */
    public static CollectKassaInfoUseCase newInstance(WorkshopRepository workshopRepository, WorkshopPrinterManager workshopPrinterManager, TerminalManager terminalManager, IScaleManager scaleManager, IScannersManager scannersManager, IFeatureHelper featureHelper, IBuildInfoProvider buildInfoProvider, TerminalPreferencesHelper terminalPreferencesHelper, PrinterPreferencesHelper printerPreferencesHelper, AlcoSettingsPreferencesHelper alcoSettingsHelper, SubscriptionHelper subscriptionHelper, SellPointPreferencesHelper sellPointPrefs, SettingsRepository settingsRepository, DeviceInfoPreferencesHelper deviceInfoPrefs, AccountInfoPreferencesHelper accountInfoPrefs) {
        return new CollectKassaInfoUseCase(workshopRepository, workshopPrinterManager, terminalManager, scaleManager, scannersManager, featureHelper, buildInfoProvider, terminalPreferencesHelper, printerPreferencesHelper, alcoSettingsHelper, subscriptionHelper, sellPointPrefs, settingsRepository, deviceInfoPrefs, accountInfoPrefs);
    }
}

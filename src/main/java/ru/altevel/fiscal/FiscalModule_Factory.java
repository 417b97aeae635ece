/*
 * Constructs FiscalModule instances for Dagger from five collaborators: a SigmaRetrofit, a device
 * manager, a fiscal printer provider, a workshop printer manager and migration preferences. The
 * providers are stored at construction and are resolved only when get runs, in the order listed.
 * newInstance then passes the five values straight to the FiscalModule constructor. create mirrors
 * the constructor, and newInstance builds the module from values already in hand.
 */
package ru.altevel.fiscal;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.hardware.domain.usecase.IDeviceManager;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.MigrationPreferencesHelper;
import ru.altevel.fiscal.domain.provider.FiscalPrinterProvider;
import ru.altevel.fiscal.domain.usecase.WorkshopPrinterManager;

public final class FiscalModule_Factory implements Factory<FiscalModule> {
    private final Provider<SigmaRetrofit> sigmaRetrofitProvider;
    private final Provider<IDeviceManager> deviceManagerProvider;
    /**
     * The field name matches the type it supplies, but in newInstance the same name refers to the
     * resolved FiscalPrinterProvider value, not to this Provider wrapper.
     */
    private final Provider<FiscalPrinterProvider> fiscalPrinterProvider;
    private final Provider<WorkshopPrinterManager> workshopPrinterManagerProvider;
    private final Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider;

    public FiscalModule_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<IDeviceManager> deviceManagerProvider, Provider<FiscalPrinterProvider> fiscalPrinterProvider, Provider<WorkshopPrinterManager> workshopPrinterManagerProvider, Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
        this.sigmaRetrofitProvider = sigmaRetrofitProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.fiscalPrinterProvider = fiscalPrinterProvider;
        this.workshopPrinterManagerProvider = workshopPrinterManagerProvider;
        this.migrationPreferencesHelperProvider = migrationPreferencesHelperProvider;
    }

    /**
     * Each call yields a separate FiscalModule. If any of the five providers throws, no module is
     * created and the exception passes to the caller.
     */
    @Override
    public FiscalModule get() {
        return newInstance(sigmaRetrofitProvider.get(), deviceManagerProvider.get(), fiscalPrinterProvider.get(), workshopPrinterManagerProvider.get(), migrationPreferencesHelperProvider.get());
    }

    public static FiscalModule_Factory create(Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<IDeviceManager> deviceManagerProvider, Provider<FiscalPrinterProvider> fiscalPrinterProvider, Provider<WorkshopPrinterManager> workshopPrinterManagerProvider, Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
        return new FiscalModule_Factory(sigmaRetrofitProvider, deviceManagerProvider, fiscalPrinterProvider, workshopPrinterManagerProvider, migrationPreferencesHelperProvider);
    }

    public static FiscalModule newInstance(SigmaRetrofit sigmaRetrofit, IDeviceManager deviceManager, FiscalPrinterProvider fiscalPrinterProvider, WorkshopPrinterManager workshopPrinterManager, MigrationPreferencesHelper migrationPreferencesHelper) {
        return new FiscalModule(sigmaRetrofit, deviceManager, fiscalPrinterProvider, workshopPrinterManager, migrationPreferencesHelper);
    }
}

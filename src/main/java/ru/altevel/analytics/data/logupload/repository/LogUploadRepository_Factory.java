/*
 * Builds LogUploadRepository objects from a Context, a SigmaRetrofit, a LogPathsProviderFactory
 * and two preference helpers, device info and printer. Each dependency sits behind its own
 * Provider. get resolves all five in turn and passes them to newInstance, which holds the single
 * constructor call in this class.
 */
package ru.altevel.analytics.data.logupload.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.analytics.data.logupload.provider.LogPathsProviderFactory;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;

public final class LogUploadRepository_Factory implements Factory<LogUploadRepository> {
    private final Provider<Context> contextProvider;
    private final Provider<SigmaRetrofit> sigmaRetrofitProvider;
    private final Provider<LogPathsProviderFactory> providerFactoryProvider;
    private final Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider;
    private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

    public LogUploadRepository_Factory(Provider<Context> contextProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<LogPathsProviderFactory> providerFactoryProvider, Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider, Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider) {
        this.contextProvider = contextProvider;
        this.sigmaRetrofitProvider = sigmaRetrofitProvider;
        this.providerFactoryProvider = providerFactoryProvider;
        this.deviceInfoPrefsProvider = deviceInfoPrefsProvider;
        this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
    }

    @Override
    public LogUploadRepository get() {
        // Every get asks all five providers again, so a new repository comes back each time, while
        // its dependencies are shared or fresh depending on how each provider is bound. The values
        // go in the constructor's parameter order.
        return newInstance(contextProvider.get(), sigmaRetrofitProvider.get(), providerFactoryProvider.get(), deviceInfoPrefsProvider.get(), printerPreferencesHelperProvider.get());
    }

    public static LogUploadRepository_Factory create(Provider<Context> contextProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<LogPathsProviderFactory> providerFactoryProvider, Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider, Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider) {
        return new LogUploadRepository_Factory(contextProvider, sigmaRetrofitProvider, providerFactoryProvider, deviceInfoPrefsProvider, printerPreferencesHelperProvider);
    }

    /**
     * Takes the same five values in the same order as the constructor, so a caller can build the
     * repository straight from objects it already has, for example a particular Context and
     * SigmaRetrofit, without wrapping them in providers.
     */
    public static LogUploadRepository newInstance(Context context, SigmaRetrofit sigmaRetrofit, LogPathsProviderFactory providerFactory, DeviceInfoPreferencesHelper deviceInfoPrefs, PrinterPreferencesHelper printerPreferencesHelper) {
        return new LogUploadRepository(context, sigmaRetrofit, providerFactory, deviceInfoPrefs, printerPreferencesHelper);
    }
}

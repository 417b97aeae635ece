/*
 * Builds FiscalInfoProvider objects for Dagger: get pulls a PrinterPreferencesHelper from its
 * provider and passes it to newInstance, which calls the constructor.
 */
package ru.altevel.analytics.data.deviceinfo.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;

public final class FiscalInfoProvider_Factory implements Factory<FiscalInfoProvider> {
    private final Provider<PrinterPreferencesHelper> printerPrefsProvider;

    public FiscalInfoProvider_Factory(Provider<PrinterPreferencesHelper> printerPrefsProvider) {
        this.printerPrefsProvider = printerPrefsProvider;
    }

    @Override
    public FiscalInfoProvider get() {
        return newInstance(printerPrefsProvider.get());
    }

    public static FiscalInfoProvider_Factory create(Provider<PrinterPreferencesHelper> printerPrefsProvider) {
        return new FiscalInfoProvider_Factory(printerPrefsProvider);
    }

    /**
     * Can be used without any Provider when a PrinterPreferencesHelper is already at hand; each
     * call makes a new FiscalInfoProvider.
     */
    public static FiscalInfoProvider newInstance(PrinterPreferencesHelper printerPrefs) {
        return new FiscalInfoProvider(printerPrefs);
    }
}

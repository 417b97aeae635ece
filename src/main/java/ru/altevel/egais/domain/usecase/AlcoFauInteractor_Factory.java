/*
 * Builds an AlcoFauInteractor for Dagger. It takes a settings helper and two repositories, UTM and
 * FAU, from the injected providers and passes them in that order to the interactor's constructor.
 * get resolves the providers again on every call, so each call gives a new interactor, and
 * newInstance does the same construction with values the caller already holds.
 */
package ru.altevel.egais.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.egais.data.AlcoFauApiRepository;
import ru.altevel.egais.data.AlcoUtmApiRepository;
import ru.altevel.egais.data.prefs.AlcoSettingsPreferencesHelper;

public final class AlcoFauInteractor_Factory implements Factory<AlcoFauInteractor> {
    /**
     * The three providers are kept unresolved, so nothing is fetched until get runs. The fields
     * are final and are set only once, in the constructor.
     */
    private final Provider<AlcoSettingsPreferencesHelper> settingsSourceProvider;
    private final Provider<AlcoUtmApiRepository> utmProvider;
    private final Provider<AlcoFauApiRepository> fauProvider;

    public AlcoFauInteractor_Factory(Provider<AlcoSettingsPreferencesHelper> settingsSourceProvider, Provider<AlcoUtmApiRepository> utmProvider, Provider<AlcoFauApiRepository> fauProvider) {
        this.settingsSourceProvider = settingsSourceProvider;
        this.utmProvider = utmProvider;
        this.fauProvider = fauProvider;
    }

    @Override
    public AlcoFauInteractor get() {
        return newInstance(
                this.settingsSourceProvider.get(),
                this.utmProvider.get(),
                this.fauProvider.get());
    }

    public static AlcoFauInteractor_Factory create(Provider<AlcoSettingsPreferencesHelper> settingsSourceProvider, Provider<AlcoUtmApiRepository> utmProvider, Provider<AlcoFauApiRepository> fauProvider) {
        return new AlcoFauInteractor_Factory(settingsSourceProvider, utmProvider, fauProvider);
    }

    public static AlcoFauInteractor newInstance(AlcoSettingsPreferencesHelper settingsSource, AlcoUtmApiRepository utm, AlcoFauApiRepository fau) {
        return new AlcoFauInteractor(settingsSource, utm, fau);
    }
}

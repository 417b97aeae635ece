/*
 * Wires an AlcoInteractorProvider from a settings helper and the two interactors, FAU and hub,
 * each taken from its own provider when get runs. The interactors come ready-built from those
 * providers, so this factory only brings them together with the settings source for the
 * constructor.
 */
package ru.altevel.egais.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.egais.data.prefs.AlcoSettingsPreferencesHelper;

public final class AlcoInteractorProvider_Factory implements Factory<AlcoInteractorProvider> {

    private final Provider<AlcoSettingsPreferencesHelper> settingsSourceProvider;
    private final Provider<AlcoFauInteractor> fauProvider;
    private final Provider<AlcoHubInteractor> hubProvider;

    public AlcoInteractorProvider_Factory(Provider<AlcoSettingsPreferencesHelper> settingsSourceProvider, Provider<AlcoFauInteractor> fauProvider, Provider<AlcoHubInteractor> hubProvider) {
        this.settingsSourceProvider = settingsSourceProvider;
        this.fauProvider = fauProvider;
        this.hubProvider = hubProvider;
    }

    /**
     * Every call resolves all three providers and constructs a new AlcoInteractorProvider. Whether
     * the interactors passed in are shared between calls depends on how their providers are bound,
     * not on this method.
     */
    @Override
    public AlcoInteractorProvider get() {
        return newInstance(
                this.settingsSourceProvider.get(),
                this.fauProvider.get(),
                this.hubProvider.get());
    }

    public static AlcoInteractorProvider_Factory create(Provider<AlcoSettingsPreferencesHelper> settingsSourceProvider, Provider<AlcoFauInteractor> fauProvider, Provider<AlcoHubInteractor> hubProvider) {
        return new AlcoInteractorProvider_Factory(settingsSourceProvider, fauProvider, hubProvider);
    }

    public static AlcoInteractorProvider newInstance(AlcoSettingsPreferencesHelper settingsSource, AlcoFauInteractor fauInteractor, AlcoHubInteractor hubInteractor) {
        return new AlcoInteractorProvider(settingsSource, fauInteractor, hubInteractor);
    }
}

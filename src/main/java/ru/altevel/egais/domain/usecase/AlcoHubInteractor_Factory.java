/*
 * Supplies AlcoHubInteractor instances to Dagger. get resolves the settings helper provider and
 * the UTM repository provider and hands both values to newInstance, which calls the constructor,
 * so each get returns a new interactor.
 */
package ru.altevel.egais.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.egais.data.AlcoUtmApiRepository;
import ru.altevel.egais.data.prefs.AlcoSettingsPreferencesHelper;

public final class AlcoHubInteractor_Factory implements Factory<AlcoHubInteractor> {
    private final Provider<AlcoSettingsPreferencesHelper> settingsSourceProvider;
    private final Provider<AlcoUtmApiRepository> utmProvider;

    public AlcoHubInteractor_Factory(Provider<AlcoSettingsPreferencesHelper> settingsSourceProvider, Provider<AlcoUtmApiRepository> utmProvider) {
        this.settingsSourceProvider = settingsSourceProvider;
        this.utmProvider = utmProvider;
    }

    /**
     * Java evaluates arguments left to right, so the settings provider is resolved before the UTM
     * provider. If either throws, no interactor is created.
     */
    @Override
    public AlcoHubInteractor get() {
        return newInstance(
                this.settingsSourceProvider.get(),
                this.utmProvider.get());
    }

    public static AlcoHubInteractor_Factory create(Provider<AlcoSettingsPreferencesHelper> settingsSourceProvider, Provider<AlcoUtmApiRepository> utmProvider) {
        return new AlcoHubInteractor_Factory(settingsSourceProvider, utmProvider);
    }

    public static AlcoHubInteractor newInstance(AlcoSettingsPreferencesHelper settingsSource, AlcoUtmApiRepository utm) {
        return new AlcoHubInteractor(settingsSource, utm);
    }
}

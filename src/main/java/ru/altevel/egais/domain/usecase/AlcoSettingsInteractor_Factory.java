/*
 * Provides AlcoSettingsInteractor objects to Dagger. On each get it fetches the settings
 * repository from its provider and passes it to the constructor through newInstance.
 */
package ru.altevel.egais.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.egais.data.AlcoSettingsRepository;

public final class AlcoSettingsInteractor_Factory implements Factory<AlcoSettingsInteractor> {
    private final Provider<AlcoSettingsRepository> repoProvider;

    public AlcoSettingsInteractor_Factory(Provider<AlcoSettingsRepository> repoProvider) {
        this.repoProvider = repoProvider;
    }

    @Override
    public AlcoSettingsInteractor get() {
        return newInstance(
                this.repoProvider.get());
    }

    public static AlcoSettingsInteractor_Factory create(Provider<AlcoSettingsRepository> repoProvider) {
        return new AlcoSettingsInteractor_Factory(repoProvider);
    }

    /**
     * A direct construction path that skips the provider, for callers that already hold a
     * repository.
     */
    public static AlcoSettingsInteractor newInstance(AlcoSettingsRepository repo) {
        return new AlcoSettingsInteractor(repo);
    }
}

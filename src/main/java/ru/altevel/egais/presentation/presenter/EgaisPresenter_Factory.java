/*
 * Assembles an EgaisPresenter for Dagger from six dependencies: the interactor provider,
 * sell-point and alcohol settings preferences, a resource provider, the settings interactor and a
 * subscription helper. The constructor only stores the six providers. get resolves them in that
 * fixed order and forwards the values to newInstance, which calls the presenter constructor.
 * create is the static way to obtain a factory, and newInstance lets code build a presenter from
 * values it already has.
 */
package ru.altevel.egais.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.providers.IResourceProvider;
import ru.altevel.egais.data.prefs.AlcoSettingsPreferencesHelper;
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider;
import ru.altevel.egais.domain.usecase.AlcoSettingsInteractor;

public final class EgaisPresenter_Factory implements Factory<EgaisPresenter> {
    private final Provider<AlcoInteractorProvider> alcoInteractorProvider;
    private final Provider<SellPointPreferencesHelper> sellPointPrefsProvider;
    private final Provider<AlcoSettingsPreferencesHelper> alcoSettingsPreferencesHelperProvider;
    private final Provider<IResourceProvider> resourceProvider;
    private final Provider<AlcoSettingsInteractor> alcoSettingsInteractorProvider;
    private final Provider<SubscriptionHelper> subscriptionHelperProvider;

    /**
     * The parameter order here matches create and the field assignments. All six types are
     * distinct, so swapping two arguments fails to compile rather than wiring the wrong
     * dependency.
     */
    public EgaisPresenter_Factory(Provider<AlcoInteractorProvider> alcoInteractorProvider, Provider<SellPointPreferencesHelper> sellPointPrefsProvider, Provider<AlcoSettingsPreferencesHelper> alcoSettingsPreferencesHelperProvider, Provider<IResourceProvider> resourceProvider, Provider<AlcoSettingsInteractor> alcoSettingsInteractorProvider, Provider<SubscriptionHelper> subscriptionHelperProvider) {
        this.alcoInteractorProvider = alcoInteractorProvider;
        this.sellPointPrefsProvider = sellPointPrefsProvider;
        this.alcoSettingsPreferencesHelperProvider = alcoSettingsPreferencesHelperProvider;
        this.resourceProvider = resourceProvider;
        this.alcoSettingsInteractorProvider = alcoSettingsInteractorProvider;
        this.subscriptionHelperProvider = subscriptionHelperProvider;
    }

    /**
     * No caching happens here: each call resolves all six providers and constructs a new
     * presenter.
     */
    @Override
    public EgaisPresenter get() {
        return newInstance(
                this.alcoInteractorProvider.get(),
                this.sellPointPrefsProvider.get(),
                this.alcoSettingsPreferencesHelperProvider.get(),
                this.resourceProvider.get(),
                this.alcoSettingsInteractorProvider.get(),
                this.subscriptionHelperProvider.get());
    }

    public static EgaisPresenter_Factory create(Provider<AlcoInteractorProvider> alcoInteractorProvider, Provider<SellPointPreferencesHelper> sellPointPrefsProvider, Provider<AlcoSettingsPreferencesHelper> alcoSettingsPreferencesHelperProvider, Provider<IResourceProvider> resourceProvider, Provider<AlcoSettingsInteractor> alcoSettingsInteractorProvider, Provider<SubscriptionHelper> subscriptionHelperProvider) {
        return new EgaisPresenter_Factory(alcoInteractorProvider, sellPointPrefsProvider, alcoSettingsPreferencesHelperProvider, resourceProvider, alcoSettingsInteractorProvider, subscriptionHelperProvider);
    }

    /**
     * Arguments reach the presenter constructor in parameter order. Any change to that
     * constructor's signature must be mirrored here, in get and in create, or the factory no
     * longer compiles.
     */
    public static EgaisPresenter newInstance(AlcoInteractorProvider alcoInteractorProvider, SellPointPreferencesHelper sellPointPrefs, AlcoSettingsPreferencesHelper alcoSettingsPreferencesHelper, IResourceProvider resourceProvider, AlcoSettingsInteractor alcoSettingsInteractor, SubscriptionHelper subscriptionHelper) {
        return new EgaisPresenter(alcoInteractorProvider, sellPointPrefs, alcoSettingsPreferencesHelper, resourceProvider, alcoSettingsInteractor, subscriptionHelper);
    }
}

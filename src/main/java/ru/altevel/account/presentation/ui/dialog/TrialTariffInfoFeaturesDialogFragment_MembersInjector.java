/*
 * Fills the presenter field of an already created TrialTariffInfoFeaturesDialogFragment under
 * Dagger's MembersInjector contract. injectMembers asks the provider for a presenter and hands it
 * to the static injectPresenter, which writes the field.
 */
package ru.altevel.account.presentation.ui.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.account.presentation.presenter.TrialTariffInfoFeaturesPresenter;

public final class TrialTariffInfoFeaturesDialogFragment_MembersInjector implements MembersInjector<TrialTariffInfoFeaturesDialogFragment> {
    private final Provider<TrialTariffInfoFeaturesPresenter> presenterProvider;

    public TrialTariffInfoFeaturesDialogFragment_MembersInjector(Provider<TrialTariffInfoFeaturesPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TrialTariffInfoFeaturesDialogFragment> create(Provider<TrialTariffInfoFeaturesPresenter> presenterProvider) {
        return new TrialTariffInfoFeaturesDialogFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TrialTariffInfoFeaturesDialogFragment instance) {
        // The provider is asked again on every call, so each injected fragment gets whatever that
        // binding returns, whether a shared presenter or a new one.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(TrialTariffInfoFeaturesDialogFragment instance, TrialTariffInfoFeaturesPresenter presenter) {
        instance.presenter = presenter;
    }
}

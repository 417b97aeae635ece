/*
 * Fills the injectable fields of an EgaisFragment. injectMembers first applies the base fragment's
 * UI provider through BaseFragment_MembersInjector and then sets the presenter, taking each value
 * from its provider at injection time.
 */
package ru.altevel.egais.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.egais.presentation.presenter.EgaisPresenter;

public final class EgaisFragment_MembersInjector implements MembersInjector<EgaisFragment> {

    private final Provider<IBaseUIProvider> uiProvider;
    private final Provider<EgaisPresenter> presenterProvider;

    public EgaisFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider, Provider<EgaisPresenter> presenterProvider) {
        this.uiProvider = uiProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EgaisFragment> create(Provider<IBaseUIProvider> uiProvider, Provider<EgaisPresenter> presenterProvider) {
        return new EgaisFragment_MembersInjector(uiProvider, presenterProvider);
    }

    @Override
    public void injectMembers(EgaisFragment instance) {
        BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field directly, so the field must be visible within this package. Any presenter
     * already set is replaced, and calling this again on the same fragment swaps in the new one.
     */
    public static void injectPresenter(EgaisFragment instance, EgaisPresenter presenter) {
        instance.presenter = presenter;
    }
}

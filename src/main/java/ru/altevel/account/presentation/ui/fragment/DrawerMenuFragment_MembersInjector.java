/*
 * Fills two fields of an existing DrawerMenuFragment: the UI provider through the shared helper in
 * BaseFragment_MembersInjector, and the presenter through this class's own injectPresenter.
 * Nothing here constructs the fragment, so it must exist before injectMembers is called.
 */
package ru.altevel.account.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.account.presentation.presenter.DrawerMenuPresenter;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;

public final class DrawerMenuFragment_MembersInjector implements MembersInjector<DrawerMenuFragment> {
    private final Provider<IBaseUIProvider> uiProvider;
    private final Provider<DrawerMenuPresenter> presenterProvider;

    public DrawerMenuFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider, Provider<DrawerMenuPresenter> presenterProvider) {
        this.uiProvider = uiProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DrawerMenuFragment> create(Provider<IBaseUIProvider> uiProvider, Provider<DrawerMenuPresenter> presenterProvider) {
        return new DrawerMenuFragment_MembersInjector(uiProvider, presenterProvider);
    }

    @Override
    public void injectMembers(DrawerMenuFragment instance) {
        // The uiProvider field is assigned by BaseFragment_MembersInjector rather than here, and
        // before the presenter, so both fields hold their values only once this method returns.
        BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(DrawerMenuFragment instance, DrawerMenuPresenter presenter) {
        instance.presenter = presenter;
    }
}

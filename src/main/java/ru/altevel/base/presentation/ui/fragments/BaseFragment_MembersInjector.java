/*
 * Dagger members injector for BaseFragment: injectMembers asks the provider for an IBaseUIProvider
 * on each call and passes it to injectUiProvider, which writes the fragment's uiProvider field
 * directly.
 */
package ru.altevel.base.presentation.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.providers.IBaseUIProvider;

@SuppressWarnings({
    "unchecked",
        "rawtypes"
})
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
    private final Provider<IBaseUIProvider> uiProviderProvider;

    public BaseFragment_MembersInjector(Provider<IBaseUIProvider> uiProviderProvider) {
        this.uiProviderProvider = uiProviderProvider;
    }

    public static MembersInjector<BaseFragment> create(
            Provider<IBaseUIProvider> uiProviderProvider) {
        return new BaseFragment_MembersInjector(uiProviderProvider);
    }

    public void injectMembers(BaseFragment instance) {
        injectUiProvider(instance, uiProviderProvider.get());
    }

    // Also callable by itself when the value is already at hand; a second call overwrites the
    // earlier value.
    public static void injectUiProvider(BaseFragment instance, IBaseUIProvider uiProvider) {
        instance.uiProvider = uiProvider;
    }
}

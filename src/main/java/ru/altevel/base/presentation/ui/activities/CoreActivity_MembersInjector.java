/*
 * Dagger members injector that fills the uiProvider field of a CoreActivity that already exists;
 * injectMembers asks the provider for a value on every call and passes it to injectUiProvider,
 * which assigns the field directly, so that field must be reachable from this package.
 */
package ru.altevel.base.presentation.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.providers.IBaseUIProvider;

@SuppressWarnings({
    "unchecked",
        "rawtypes"
})
public final class CoreActivity_MembersInjector implements MembersInjector<CoreActivity> {
    private final Provider<IBaseUIProvider> uiProviderProvider;

    public CoreActivity_MembersInjector(Provider<IBaseUIProvider> uiProviderProvider) {
        this.uiProviderProvider = uiProviderProvider;
    }

    public static MembersInjector<CoreActivity> create(Provider<IBaseUIProvider> uiProviderProvider) {
        return new CoreActivity_MembersInjector(uiProviderProvider);
    }

    public void injectMembers(CoreActivity instance) {
        injectUiProvider(instance, uiProviderProvider.get());
    }

    // Usable on its own when the IBaseUIProvider is already resolved; calling it again replaces
    // the earlier value.
    public static void injectUiProvider(CoreActivity instance, IBaseUIProvider uiProvider) {
        instance.uiProvider = uiProvider;
    }
}

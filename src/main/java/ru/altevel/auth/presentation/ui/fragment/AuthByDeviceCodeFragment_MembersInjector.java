/*
 * Populates an AuthByDeviceCodeFragment from two providers held since construction. injectMembers
 * pulls one value from each provider per call. It writes the UI provider through the base fragment
 * helper first, then the presenter through this class's static setter.
 */
package ru.altevel.auth.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.auth.presentation.presenter.AuthByDeviceCodePresenter;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;

public final class AuthByDeviceCodeFragment_MembersInjector implements MembersInjector<AuthByDeviceCodeFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<AuthByDeviceCodePresenter> presenterProvider;

  public AuthByDeviceCodeFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<AuthByDeviceCodePresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthByDeviceCodeFragment> create(
      Provider<IBaseUIProvider> uiProvider,
      Provider<AuthByDeviceCodePresenter> presenterProvider) {
    // Returns a new injector holding the given providers; no provider is asked for a value until
    // injectMembers runs.
    return new AuthByDeviceCodeFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AuthByDeviceCodeFragment instance) {
    // If this get() throws, the presenter field below is never written.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AuthByDeviceCodeFragment instance,
      AuthByDeviceCodePresenter presenter) {
    // Direct field write with no null check. It can also be called on its own to assign a
    // presenter without a Provider.
    instance.presenter = presenter;
  }
}

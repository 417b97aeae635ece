/*
 * Populates an ActivationLoadFragment from a UI provider and a presenter provider kept since
 * construction. injectMembers fetches one value from each and writes the UI provider first, then
 * the presenter. Unlike the other fragment injectors here, the UI provider field is set by this
 * class's own static setter rather than the base fragment helper.
 */
package ru.altevel.auth.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.auth.presentation.presenter.ActivationLoadPresenter;
import ru.altevel.base.providers.IBaseUIProvider;

public final class ActivationLoadFragment_MembersInjector implements MembersInjector<ActivationLoadFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<ActivationLoadPresenter> presenterProvider;

  public ActivationLoadFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<ActivationLoadPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivationLoadFragment> create(
      Provider<IBaseUIProvider> uiProvider, Provider<ActivationLoadPresenter> presenterProvider) {
    return new ActivationLoadFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ActivationLoadFragment instance) {
    // If uiProvider.get() throws, the presenter field is never written.
    injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectUiProvider(ActivationLoadFragment instance,
      IBaseUIProvider uiProvider) {
    // Plain field write reachable from this package; no check is made, so null passes through.
    instance.uiProvider = uiProvider;
  }

  public static void injectPresenter(ActivationLoadFragment instance,
      ActivationLoadPresenter presenter) {
    // Static, so a caller that already holds a presenter can assign it without going through a
    // Provider.
    instance.presenter = presenter;
  }
}

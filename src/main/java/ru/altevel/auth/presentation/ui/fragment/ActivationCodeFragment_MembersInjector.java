/*
 * Fills an ActivationCodeFragment's injected fields from two providers kept since construction.
 * injectMembers asks each provider for one value and writes the UI provider through the base
 * fragment's shared helper, then the presenter. The providers are asked again on every call.
 */
package ru.altevel.auth.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.auth.presentation.presenter.ActivationCodePresenter;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;

public final class ActivationCodeFragment_MembersInjector implements MembersInjector<ActivationCodeFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<ActivationCodePresenter> presenterProvider;

  public ActivationCodeFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<ActivationCodePresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivationCodeFragment> create(
      Provider<IBaseUIProvider> uiProvider, Provider<ActivationCodePresenter> presenterProvider) {
    // Builds a new injector around the two providers, in the same argument order as the
    // constructor.
    return new ActivationCodeFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ActivationCodeFragment instance) {
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ActivationCodeFragment instance,
      ActivationCodePresenter presenter) {
    // Writes the field directly with no null check, so a null presenter is stored as given.
    instance.presenter = presenter;
  }
}

/*
 * Dagger members injector for OpenShiftFragment that fills one field declared on a base fragment
 * and one declared on the fragment itself. On each call, injectMembers resolves a UI provider and
 * a presenter from its two providers.
 */
package ru.zenlalio.shift.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenlalio.shift.presentation.presenter.OpenShiftPresenter;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;

public final class OpenShiftFragment_MembersInjector implements MembersInjector<OpenShiftFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<OpenShiftPresenter> openShiftPresenterProvider;

  public OpenShiftFragment_MembersInjector(
      Provider<IBaseUIProvider> uiProvider,
      Provider<OpenShiftPresenter> openShiftPresenterProvider) {
    this.uiProvider = uiProvider;
    this.openShiftPresenterProvider = openShiftPresenterProvider;
  }

  public static MembersInjector<OpenShiftFragment> create(
      Provider<IBaseUIProvider> uiProvider,
      Provider<OpenShiftPresenter> openShiftPresenterProvider) {
    return new OpenShiftFragment_MembersInjector(uiProvider, openShiftPresenterProvider);
  }

  @Override
  public void injectMembers(OpenShiftFragment instance) {
    // The base-class field is set through BaseFragment_MembersInjector's static method, so it is
    // filled before the fragment's own presenter.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectOpenShiftPresenter(instance, openShiftPresenterProvider.get());
  }

  public static void injectOpenShiftPresenter(
      OpenShiftFragment instance, OpenShiftPresenter openShiftPresenter) {
    instance.openShiftPresenter = openShiftPresenter;
  }
}

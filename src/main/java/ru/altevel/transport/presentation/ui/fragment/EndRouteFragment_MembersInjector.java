/*
 * Fills the injectable fields of an existing EndRouteFragment. injectMembers first sets the UI
 * provider through the base fragment's injector, then sets presenter through injectPresenter, with
 * each value taken from its provider at call time.
 */
package ru.altevel.transport.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.transport.presentation.presenter.EndRoutePresenter;

public final class EndRouteFragment_MembersInjector implements MembersInjector<EndRouteFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<EndRoutePresenter> presenterProvider;

  public EndRouteFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<EndRoutePresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EndRouteFragment> create(Provider<IBaseUIProvider> uiProvider,
      Provider<EndRoutePresenter> presenterProvider) {
    return new EndRouteFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EndRouteFragment instance) {
    // The base fragment's field is set before the subclass's own, superclass first; both are set
    // before injectMembers returns.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EndRouteFragment instance, EndRoutePresenter presenter) {
    // A plain field assignment that overwrites any presenter already held, so the presenter field
    // must be visible from this package.
    instance.presenter = presenter;
  }
}

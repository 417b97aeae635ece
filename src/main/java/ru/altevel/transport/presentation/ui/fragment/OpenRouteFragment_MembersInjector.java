/*
 * Injects an OpenRouteFragment after it has been created. injectMembers pulls a UI provider and an
 * OpenRoutePresenter from its two providers and stores them in that order: the UI provider through
 * the base fragment injector, then the presenter through injectPresenter.
 */
package ru.altevel.transport.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.transport.presentation.presenter.OpenRoutePresenter;

public final class OpenRouteFragment_MembersInjector implements MembersInjector<OpenRouteFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<OpenRoutePresenter> presenterProvider;

  public OpenRouteFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<OpenRoutePresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returned as the MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<OpenRouteFragment> create(Provider<IBaseUIProvider> uiProvider,
      Provider<OpenRoutePresenter> presenterProvider) {
    return new OpenRouteFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OpenRouteFragment instance) {
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OpenRouteFragment instance, OpenRoutePresenter presenter) {
    // Writes the field directly, replacing any earlier presenter; calling it twice keeps only the
    // second.
    instance.presenter = presenter;
  }
}

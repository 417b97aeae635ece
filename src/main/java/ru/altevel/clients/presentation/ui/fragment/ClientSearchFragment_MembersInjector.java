/*
 * Sets the UI provider and the ClientSearchPresenter on a ClientSearchFragment, implementing
 * Dagger's MembersInjector. The constructor only keeps the two providers. injectMembers fetches a
 * value from each, writing the UI provider through the BaseFragment injector and the presenter
 * through injectPresenter, which can also be called directly.
 */
package ru.altevel.clients.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.clients.presentation.presenter.ClientSearchPresenter;

public final class ClientSearchFragment_MembersInjector implements MembersInjector<ClientSearchFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<ClientSearchPresenter> presenterProvider;

  public ClientSearchFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<ClientSearchPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClientSearchFragment> create(Provider<IBaseUIProvider> uiProvider,
      Provider<ClientSearchPresenter> presenterProvider) {
    return new ClientSearchFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ClientSearchFragment instance) {
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the package-visible presenter field with no check, so a null presenter is stored as
   * is.
   */
  public static void injectPresenter(ClientSearchFragment instance,
      ClientSearchPresenter presenter) {
    instance.presenter = presenter;
  }
}

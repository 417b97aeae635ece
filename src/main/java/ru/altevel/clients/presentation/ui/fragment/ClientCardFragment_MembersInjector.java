/*
 * Sets the three injectable fields of a ClientCardFragment through Dagger's MembersInjector
 * contract. Providers are held from construction, and each injectMembers call pulls one value from
 * every provider and assigns it. The UI provider goes through the BaseFragment injector, while the
 * ClientCardPresenter and the build info provider go through the static setters below, which can
 * also be used on their own.
 */
package ru.altevel.clients.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.clients.presentation.presenter.ClientCardPresenter;

public final class ClientCardFragment_MembersInjector implements MembersInjector<ClientCardFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<ClientCardPresenter> presenterProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  public ClientCardFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<ClientCardPresenter> presenterProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  public static MembersInjector<ClientCardFragment> create(Provider<IBaseUIProvider> uiProvider,
      Provider<ClientCardPresenter> presenterProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new ClientCardFragment_MembersInjector(uiProvider, presenterProvider, buildInfoProvider);
  }

  @Override
  public void injectMembers(ClientCardFragment instance) {
    // get() runs at injection time, so a provider bound without a scope hands each injected
    // fragment its own presenter instance.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectBuildInfoProvider(instance, buildInfoProvider.get());
  }

  public static void injectPresenter(ClientCardFragment instance, ClientCardPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Stores the argument as given, including null.
   */
  public static void injectBuildInfoProvider(ClientCardFragment instance,
      IBuildInfoProvider buildInfoProvider) {
    instance.buildInfoProvider = buildInfoProvider;
  }
}

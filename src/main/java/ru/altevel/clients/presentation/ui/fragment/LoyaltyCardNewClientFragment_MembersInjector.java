/*
 * Sets the UI provider, a ClientCardPresenter and the build info provider on a
 * LoyaltyCardNewClientFragment, implementing Dagger's MembersInjector. It takes the same three
 * provider types as the ClientCardFragment injector and follows the same steps. injectMembers
 * fetches one value per provider and hands it to a setter: the first goes through the BaseFragment
 * injector, and the other two go through the static methods here.
 */
package ru.altevel.clients.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.clients.presentation.presenter.ClientCardPresenter;

public final class LoyaltyCardNewClientFragment_MembersInjector implements MembersInjector<LoyaltyCardNewClientFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<ClientCardPresenter> presenterProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  public LoyaltyCardNewClientFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<ClientCardPresenter> presenterProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  public static MembersInjector<LoyaltyCardNewClientFragment> create(
      Provider<IBaseUIProvider> uiProvider, Provider<ClientCardPresenter> presenterProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new LoyaltyCardNewClientFragment_MembersInjector(uiProvider, presenterProvider, buildInfoProvider);
  }

  @Override
  public void injectMembers(LoyaltyCardNewClientFragment instance) {
    // Each get() is called once per injectMembers call, in field order, so a provider that throws
    // stops the injection with the earlier fields already set.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectBuildInfoProvider(instance, buildInfoProvider.get());
  }

  public static void injectPresenter(LoyaltyCardNewClientFragment instance,
      ClientCardPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Plain field assignment with no null check.
   */
  public static void injectBuildInfoProvider(LoyaltyCardNewClientFragment instance,
      IBuildInfoProvider buildInfoProvider) {
    instance.buildInfoProvider = buildInfoProvider;
  }
}

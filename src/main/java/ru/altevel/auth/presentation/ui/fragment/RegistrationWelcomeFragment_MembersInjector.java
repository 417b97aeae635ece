/*
 * Fills a RegistrationWelcomeFragment's four injected fields: UI provider, presenter, build info
 * provider and network config repository. The four providers are stored at construction, and each
 * injectMembers call asks every one of them for a value. The values are assigned in that order:
 * the UI provider through the base fragment helper, the rest through this class's static setters.
 * The setters can also be called alone to set a single field.
 */
package ru.altevel.auth.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.auth.presentation.presenter.RegistrationWelcomePresenter;
import ru.altevel.base.data.repository.INetConfigRepository;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.base.providers.IBuildInfoProvider;

public final class RegistrationWelcomeFragment_MembersInjector implements MembersInjector<RegistrationWelcomeFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<RegistrationWelcomePresenter> presenterProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  /**
   * Only this fragment's injector among these carries a network config repository provider.
   */
  private final Provider<INetConfigRepository> netConfigRepositoryProvider;

  public RegistrationWelcomeFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<RegistrationWelcomePresenter> presenterProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.netConfigRepositoryProvider = netConfigRepositoryProvider;
  }

  public static MembersInjector<RegistrationWelcomeFragment> create(
      Provider<IBaseUIProvider> uiProvider,
      Provider<RegistrationWelcomePresenter> presenterProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider) {
    // Argument order is UI provider, presenter, build info, network config, the same as the
    // constructor.
    return new RegistrationWelcomeFragment_MembersInjector(uiProvider, presenterProvider, buildInfoProvider, netConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(RegistrationWelcomeFragment instance) {
    // Fields are written one by one, so if any get() throws, the ones before it stay set and the
    // ones after it stay unassigned.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectBuildInfoProvider(instance, buildInfoProvider.get());
    // Repository is assigned last, after the presenter and build info are in place.
    injectNetConfigRepository(instance, netConfigRepositoryProvider.get());
  }

  public static void injectPresenter(RegistrationWelcomeFragment instance,
      RegistrationWelcomePresenter presenter) {
    // Plain field write with no null check.
    instance.presenter = presenter;
  }

  public static void injectBuildInfoProvider(RegistrationWelcomeFragment instance,
      IBuildInfoProvider buildInfoProvider) {
    // Direct assignment; null passes through unchanged.
    instance.buildInfoProvider = buildInfoProvider;
  }

  public static void injectNetConfigRepository(RegistrationWelcomeFragment instance,
      INetConfigRepository netConfigRepository) {
    // Writes the repository field directly; this is the only setter here for that field.
    instance.netConfigRepository = netConfigRepository;
  }
}

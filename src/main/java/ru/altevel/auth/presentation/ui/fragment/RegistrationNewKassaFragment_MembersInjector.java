/*
 * Populates a RegistrationNewKassaFragment with a UI provider, a presenter and a build info
 * provider, each taken from a Provider kept since construction. injectMembers asks every provider
 * for one value per call. It writes the UI provider through the base fragment helper, then the
 * presenter and build info through this class's static setters.
 */
package ru.altevel.auth.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.auth.presentation.presenter.RegistrationNewKassaPresenter;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.base.providers.IBuildInfoProvider;

public final class RegistrationNewKassaFragment_MembersInjector implements MembersInjector<RegistrationNewKassaFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<RegistrationNewKassaPresenter> presenterProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  public RegistrationNewKassaFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<RegistrationNewKassaPresenter> presenterProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  public static MembersInjector<RegistrationNewKassaFragment> create(
      Provider<IBaseUIProvider> uiProvider,
      Provider<RegistrationNewKassaPresenter> presenterProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    // Wraps the three providers in a new injector without asking any of them for a value.
    return new RegistrationNewKassaFragment_MembersInjector(uiProvider, presenterProvider, buildInfoProvider);
  }

  @Override
  public void injectMembers(RegistrationNewKassaFragment instance) {
    // Order is fixed: base-class field, then presenter, then build info. A throwing get() leaves
    // the later fields unset.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectBuildInfoProvider(instance, buildInfoProvider.get());
  }

  public static void injectPresenter(RegistrationNewKassaFragment instance,
      RegistrationNewKassaPresenter presenter) {
    // Assigns without a null check, so null is stored as given.
    instance.presenter = presenter;
  }

  public static void injectBuildInfoProvider(RegistrationNewKassaFragment instance,
      IBuildInfoProvider buildInfoProvider) {
    // Static so tests or other code in the package can set just this field without a Provider.
    instance.buildInfoProvider = buildInfoProvider;
  }
}

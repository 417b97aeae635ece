/*
 * Fills a RegistrationFormFragment's injected fields from three providers: UI provider, presenter
 * and build info. Each injectMembers call fetches one value from every provider and assigns them
 * in that order. The first goes through the base fragment helper and the other two through this
 * class's static setters. The static setters can also be used alone to set one field.
 */
package ru.altevel.auth.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.auth.presentation.presenter.RegistrationFormPresenter;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.base.providers.IBuildInfoProvider;

public final class RegistrationFormFragment_MembersInjector implements MembersInjector<RegistrationFormFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<RegistrationFormPresenter> presenterProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  public RegistrationFormFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<RegistrationFormPresenter> presenterProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  public static MembersInjector<RegistrationFormFragment> create(
      Provider<IBaseUIProvider> uiProvider,
      Provider<RegistrationFormPresenter> presenterProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    // Argument order matches the constructor: UI provider, presenter, build info.
    return new RegistrationFormFragment_MembersInjector(uiProvider, presenterProvider, buildInfoProvider);
  }

  @Override
  public void injectMembers(RegistrationFormFragment instance) {
    // Base-class field is written first; a failure in any get() leaves the fields after it
    // unassigned.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectBuildInfoProvider(instance, buildInfoProvider.get());
  }

  public static void injectPresenter(RegistrationFormFragment instance,
      RegistrationFormPresenter presenter) {
    // Plain assignment; a null presenter is stored without complaint.
    instance.presenter = presenter;
  }

  public static void injectBuildInfoProvider(RegistrationFormFragment instance,
      IBuildInfoProvider buildInfoProvider) {
    // Direct write to the fragment's build info field, done last in injectMembers.
    instance.buildInfoProvider = buildInfoProvider;
  }
}

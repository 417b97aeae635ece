/*
 * Sets the presenter of an existing MigrationDoneSplashFragment. injectMembers gets one
 * MigrationDoneSplashPresenter from the held provider and stores it via the static setter, which
 * assigns the field directly.
 */
package ru.zenlalio.core.splash.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenlalio.core.splash.presentation.presenter.MigrationDoneSplashPresenter;

public final class MigrationDoneSplashFragment_MembersInjector implements MembersInjector<MigrationDoneSplashFragment> {
  private final Provider<MigrationDoneSplashPresenter> presenterProvider;

  public MigrationDoneSplashFragment_MembersInjector(
      Provider<MigrationDoneSplashPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MigrationDoneSplashFragment> create(
      Provider<MigrationDoneSplashPresenter> presenterProvider) {
    return new MigrationDoneSplashFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MigrationDoneSplashFragment instance) {
    // If the provider wraps MigrationDoneSplashPresenter_Factory, each call builds a new presenter
    // and replaces any earlier one on the fragment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MigrationDoneSplashFragment instance,
      MigrationDoneSplashPresenter presenter) {
    instance.presenter = presenter;
  }
}

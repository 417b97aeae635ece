/*
 * Gives an existing MigrationFragment its presenter. injectMembers takes one MigrationPresenter
 * from the held provider and hands it to the static setter, which assigns the field directly.
 */
package ru.zenlalio.core.splash.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenlalio.core.splash.presentation.presenter.MigrationPresenter;

public final class MigrationFragment_MembersInjector implements MembersInjector<MigrationFragment> {
  private final Provider<MigrationPresenter> presenterProvider;

  public MigrationFragment_MembersInjector(Provider<MigrationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MigrationFragment> create(
      Provider<MigrationPresenter> presenterProvider) {
    return new MigrationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MigrationFragment instance) {
    // This must run before the fragment uses presenter, and calling it again swaps in another
    // presenter from the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MigrationFragment instance, MigrationPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Sets the single presenter field of an UpdInitialFragment from a provider. No base-class field is
 * injected.
 */
package ru.altevel.upd.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.upd.presentation.presenter.UpdInitialPresenter;

public final class UpdInitialFragment_MembersInjector implements MembersInjector<UpdInitialFragment> {
  private final Provider<UpdInitialPresenter> presenterProvider;

  public UpdInitialFragment_MembersInjector(Provider<UpdInitialPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpdInitialFragment> create(
      Provider<UpdInitialPresenter> presenterProvider) {
    return new UpdInitialFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpdInitialFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UpdInitialFragment instance, UpdInitialPresenter presenter) {
    // This is a plain field assignment with no check, so passing null leaves the fragment without
    // a presenter.
    instance.presenter = presenter;
  }
}

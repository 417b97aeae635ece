/*
 * Fills the injected fields of a ChooseTapFragment after the fragment exists: first the base UI
 * provider through the base fragment injector, then the presenter. Both values are taken from
 * their providers at the moment injectMembers runs, so one injector can serve many fragment
 * instances.
 */
package com.altevel.beertap.presentation.choose_tap.ui.fragment;

import com.altevel.beertap.presentation.choose_tap.presenter.ChooseTapPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;

public final class ChooseTapFragment_MembersInjector implements MembersInjector<ChooseTapFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<ChooseTapPresenter> presenterProvider;

  public ChooseTapFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<ChooseTapPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseTapFragment> create(Provider<IBaseUIProvider> uiProvider,
      Provider<ChooseTapPresenter> presenterProvider) {
    return new ChooseTapFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChooseTapFragment instance) {
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the presenter field directly with no null check, so a null presenter leaves the field
   * null.
   */
  public static void injectPresenter(ChooseTapFragment instance,
      ChooseTapPresenter presenter) {
    instance.presenter = presenter;
  }
}

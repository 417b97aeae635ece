/*
 * Fills the injected fields of a SelectTapVolumeFragment once the fragment has been created.
 * injectMembers first sets the UI provider declared on the base fragment through the base
 * injector, then sets this fragment's presenter. Both values come from their providers at call
 * time.
 */
package com.altevel.beertap.presentation.tapstab.ui.fragment;

import com.altevel.beertap.presentation.tapstab.presenter.SelectTapVolumePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;

public final class SelectTapVolumeFragment_MembersInjector implements MembersInjector<SelectTapVolumeFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<SelectTapVolumePresenter> presenterProvider;

  public SelectTapVolumeFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<SelectTapVolumePresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectTapVolumeFragment> create(
      Provider<IBaseUIProvider> uiProvider,
      Provider<SelectTapVolumePresenter> presenterProvider) {
    return new SelectTapVolumeFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SelectTapVolumeFragment instance) {
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so other injection code can set the presenter without this injector's providers. It
   * assigns the field as given, null included.
   */
  public static void injectPresenter(SelectTapVolumeFragment instance,
      SelectTapVolumePresenter presenter) {
    instance.presenter = presenter;
  }
}

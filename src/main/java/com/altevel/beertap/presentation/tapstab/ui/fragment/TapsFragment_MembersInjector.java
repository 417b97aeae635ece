/*
 * Sets the injected fields of a TapsFragment: injectMembers pulls an IBaseUIProvider and a
 * TapsPresenter from the stored providers and assigns them. The base-class field is set first
 * through the base fragment injector, then the presenter.
 */
package com.altevel.beertap.presentation.tapstab.ui.fragment;

import com.altevel.beertap.presentation.tapstab.presenter.TapsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;

public final class TapsFragment_MembersInjector implements MembersInjector<TapsFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<TapsPresenter> presenterProvider;

  public TapsFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<TapsPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TapsFragment> create(Provider<IBaseUIProvider> uiProvider,
      Provider<TapsPresenter> presenterProvider) {
    return new TapsFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TapsFragment instance) {
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field assignment with no checks. Calling it again replaces any presenter set before, and
   * it can be used without the injector's providers.
   */
  public static void injectPresenter(TapsFragment instance, TapsPresenter presenter) {
    instance.presenter = presenter;
  }
}

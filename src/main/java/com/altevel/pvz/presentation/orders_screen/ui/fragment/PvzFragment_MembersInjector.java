/*
 * Injects a PvzFragment's dependencies: injectMembers sets the UI provider through
 * BaseFragment_MembersInjector and then assigns the PvzPresenter field, reading each provider once
 * per call. It follows the same steps as PvzOrderFragment_MembersInjector but targets the
 * orders-screen fragment and presenter.
 */
package com.altevel.pvz.presentation.orders_screen.ui.fragment;

import com.altevel.pvz.presentation.orders_screen.presenter.PvzPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;

public final class PvzFragment_MembersInjector implements MembersInjector<PvzFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<PvzPresenter> presenterProvider;

  public PvzFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<PvzPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PvzFragment> create(Provider<IBaseUIProvider> uiProvider,
      Provider<PvzPresenter> presenterProvider) {
    return new PvzFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PvzFragment instance) {
    // The base part is filled first, so the UI provider field is already in place by the time the
    // presenter field is set.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PvzFragment instance, PvzPresenter presenter) {
    instance.presenter = presenter;
  }
}

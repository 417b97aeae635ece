/*
 * Fills the injectable fields of a PvzOrderFragment that already exists. injectMembers first
 * passes a UI provider to BaseFragment_MembersInjector for the base-fragment part, then sets the
 * presenter field on the fragment itself. Each injectMembers call takes a fresh value from each
 * provider.
 */
package com.altevel.pvz.presentation.current_order.ui.fragment;

import com.altevel.pvz.presentation.current_order.presenter.PvzOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;

public final class PvzOrderFragment_MembersInjector implements MembersInjector<PvzOrderFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<PvzOrderPresenter> presenterProvider;

  public PvzOrderFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<PvzOrderPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PvzOrderFragment> create(Provider<IBaseUIProvider> uiProvider,
      Provider<PvzOrderPresenter> presenterProvider) {
    return new PvzOrderFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PvzOrderFragment instance) {
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter cannot be private in PvzOrderFragment. Because the
   * method is static, callers can also inject a presenter without building this injector.
   */
  public static void injectPresenter(PvzOrderFragment instance, PvzOrderPresenter presenter) {
    instance.presenter = presenter;
  }
}

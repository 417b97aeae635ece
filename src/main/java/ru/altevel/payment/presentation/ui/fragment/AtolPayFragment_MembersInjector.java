/*
 * Fills an AtolPayFragment's injected fields from two providers. injectMembers takes one value
 * from each, passes the UI provider to the base fragment's injector and then writes the presenter
 * straight into the fragment's own field.
 */
package ru.altevel.payment.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.payment.presentation.presenter.AtolPayPresenter;

public final class AtolPayFragment_MembersInjector implements MembersInjector<AtolPayFragment> {
  /**
   * Its value is handed to the base fragment's injector rather than assigned in this class.
   */
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<AtolPayPresenter> presenterProvider;

  public AtolPayFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<AtolPayPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AtolPayFragment> create(Provider<IBaseUIProvider> uiProvider,
      Provider<AtolPayPresenter> presenterProvider) {
    return new AtolPayFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AtolPayFragment instance) {
    // The base-class field is set before the presenter. Each provider's get() runs once per
    // injectMembers call.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the presenter can be set without a Provider when one is already at hand. A null
   * instance throws NullPointerException on the assignment.
   */
  public static void injectPresenter(AtolPayFragment instance, AtolPayPresenter presenter) {
    instance.presenter = presenter;
  }
}

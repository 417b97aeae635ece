/*
 * Injects a DividedBySnoOrdersDialogFragment with a UI provider for its base fragment and a
 * DividedBySnoOrdersPresenter. Both providers are stored by create. Each injectMembers call
 * fetches one value from each and assigns them in a fixed order: first the base-class field
 * through BaseFragment_MembersInjector, then the presenter field through the static
 * injectPresenter.
 */
package ru.altevel.order.presentation.sno.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.order.presentation.sno.presenter.DividedBySnoOrdersPresenter;

public final class DividedBySnoOrdersDialogFragment_MembersInjector implements MembersInjector<DividedBySnoOrdersDialogFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<DividedBySnoOrdersPresenter> presenterProvider;

  public DividedBySnoOrdersDialogFragment_MembersInjector(
      Provider<IBaseUIProvider> uiProvider, Provider<DividedBySnoOrdersPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DividedBySnoOrdersDialogFragment> create(
      Provider<IBaseUIProvider> uiProvider, Provider<DividedBySnoOrdersPresenter> presenterProvider) {
    return new DividedBySnoOrdersDialogFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DividedBySnoOrdersDialogFragment instance) {
    // Base-class field first, so the subclass field is the last one set.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the presenter can be set alone; it assigns a field that must be visible from this
   * package.
   */
  public static void injectPresenter(DividedBySnoOrdersDialogFragment instance,
      DividedBySnoOrdersPresenter presenter) {
    instance.presenter = presenter;
  }
}

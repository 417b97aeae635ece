/*
 * Sets injected fields on a DeferredOrdersDialogFragment after it has been constructed.
 * injectMembers first sets the UI provider declared on the base fragment, through the base class's
 * injector, and then sets the deferred-orders presenter.
 */
package ru.altevel.order.presentation.deffered.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.order.presentation.deffered.presenter.DeferredOrdersPresenter;

public final class DeferredOrdersDialogFragment_MembersInjector implements MembersInjector<DeferredOrdersDialogFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<DeferredOrdersPresenter> deferredOrdersPresenterProvider;

  public DeferredOrdersDialogFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<DeferredOrdersPresenter> deferredOrdersPresenterProvider) {
    this.uiProvider = uiProvider;
    this.deferredOrdersPresenterProvider = deferredOrdersPresenterProvider;
  }

  public static MembersInjector<DeferredOrdersDialogFragment> create(
      Provider<IBaseUIProvider> uiProvider,
      Provider<DeferredOrdersPresenter> deferredOrdersPresenterProvider) {
    return new DeferredOrdersDialogFragment_MembersInjector(uiProvider, deferredOrdersPresenterProvider);
  }

  @Override
  public void injectMembers(DeferredOrdersDialogFragment instance) {
    // The inherited field is filled first, so the uiProvider field is already set by the time the
    // presenter is assigned.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectDeferredOrdersPresenter(instance, deferredOrdersPresenterProvider.get());
  }

  /**
   * This is a static method, so it can set the presenter alone. The direct assignment below needs
   * the field to be non-private and visible from this package.
   */
  public static void injectDeferredOrdersPresenter(DeferredOrdersDialogFragment instance,
      DeferredOrdersPresenter deferredOrdersPresenter) {
    instance.deferredOrdersPresenter = deferredOrdersPresenter;
  }
}

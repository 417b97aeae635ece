/*
 * Fills the dependencies of an already constructed OrderCancelWithdrawFragment for Dagger: the UI
 * provider declared on the base fragment, and the fragment's own presenter. The providers are
 * stored when the injector is built and are only queried when injectMembers runs, so every
 * injection asks them again.
 */
package ru.altevel.order.presentation.order.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.order.presentation.order.presenter.OrderCancelWithdrawPresenter;

public final class OrderCancelWithdrawFragment_MembersInjector implements MembersInjector<OrderCancelWithdrawFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<OrderCancelWithdrawPresenter> presenterProvider;

  public OrderCancelWithdrawFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<OrderCancelWithdrawPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderCancelWithdrawFragment> create(
      Provider<IBaseUIProvider> uiProvider,
      Provider<OrderCancelWithdrawPresenter> presenterProvider) {
    return new OrderCancelWithdrawFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OrderCancelWithdrawFragment instance) {
    // The base-class member is set first, so the UI provider is in place before the subclass's
    // presenter field is assigned.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OrderCancelWithdrawFragment instance,
      OrderCancelWithdrawPresenter presenter) {
    // This is a plain field write from another class, so the fragment's presenter field must stay
    // non-private; no null check is made.
    instance.presenter = presenter;
  }
}

/*
 * Injects an existing OrderCommentFragment with two members taken from Dagger providers: the base
 * fragment's UI provider and an OrderCommentPresenter. The providers are stored at construction
 * and queried on each injectMembers call.
 */
package ru.altevel.order.presentation.order.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.order.presentation.order.presenter.OrderCommentPresenter;

public final class OrderCommentFragment_MembersInjector implements MembersInjector<OrderCommentFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<OrderCommentPresenter> presenterProvider;

  public OrderCommentFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<OrderCommentPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The component uses this static entry point; it only wraps the two providers and resolves
   * nothing yet.
   */
  public static MembersInjector<OrderCommentFragment> create(Provider<IBaseUIProvider> uiProvider,
      Provider<OrderCommentPresenter> presenterProvider) {
    return new OrderCommentFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OrderCommentFragment instance) {
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OrderCommentFragment instance,
      OrderCommentPresenter presenter) {
    // Because this injector assigns the field directly, the fragment's presenter field cannot be
    // private; a repeated injection overwrites it.
    instance.presenter = presenter;
  }
}

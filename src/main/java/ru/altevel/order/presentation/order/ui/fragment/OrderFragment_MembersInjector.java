/*
 * Supplies an OrderFragment with its UI provider and a NewOrderPresenter after the fragment has
 * been created. The presenter type does not follow the fragment's name, so a change to the
 * fragment's field type must be matched here.
 */
package ru.altevel.order.presentation.order.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.order.presentation.order.presenter.NewOrderPresenter;

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<NewOrderPresenter> presenterProvider;

  public OrderFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<NewOrderPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderFragment> create(Provider<IBaseUIProvider> uiProvider,
      Provider<NewOrderPresenter> presenterProvider) {
    return new OrderFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OrderFragment instance) {
    // Both providers are resolved at injection time rather than when the injector is built, in
    // base-then-subclass order.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * It is static, so the component can set the presenter without building this injector.
   */
  public static void injectPresenter(OrderFragment instance, NewOrderPresenter presenter) {
    instance.presenter = presenter;
  }
}

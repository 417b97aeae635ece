/*
 * Completes an AdvanceSumInputFragment by setting the UI provider inherited from the base fragment
 * and the AdvanceSumInputPresenter it works with. The injection order is fixed: the base-class
 * member first, then this fragment's presenter.
 */
package ru.altevel.order.presentation.payment.advance.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.order.presentation.payment.advance.presenter.AdvanceSumInputPresenter;

public final class AdvanceSumInputFragment_MembersInjector implements MembersInjector<AdvanceSumInputFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  /**
   * This provider is read lazily: get() is called only inside injectMembers, not when the injector
   * is built.
   */
  private final Provider<AdvanceSumInputPresenter> presenterProvider;

  public AdvanceSumInputFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<AdvanceSumInputPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdvanceSumInputFragment> create(
      Provider<IBaseUIProvider> uiProvider,
      Provider<AdvanceSumInputPresenter> presenterProvider) {
    return new AdvanceSumInputFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AdvanceSumInputFragment instance) {
    // The shared base injector sets the inherited member, so changes to the base fragment's fields
    // are handled there rather than here.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AdvanceSumInputFragment instance,
      AdvanceSumInputPresenter presenter) {
    // This writes the field directly; if the fragment's presenter field became private, this
    // assignment would no longer compile.
    instance.presenter = presenter;
  }
}

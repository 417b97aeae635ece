/*
 * Injects a PayFlowQrCodeFragment. The UI provider goes through the base fragment's injector, and
 * the presenter is written directly into this fragment's field. Both values are taken from their
 * providers once per injectMembers call.
 */
package ru.altevel.payment.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.payment.presentation.presenter.PayFlowQrCodePresenter;

public final class PayFlowQrCodeFragment_MembersInjector implements MembersInjector<PayFlowQrCodeFragment> {
  /**
   * Its value is passed to BaseFragment_MembersInjector.injectUiProvider rather than assigned in
   * this class.
   */
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<PayFlowQrCodePresenter> presenterProvider;

  public PayFlowQrCodeFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<PayFlowQrCodePresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The same as calling the constructor. Neither provider is queried until injection.
   */
  public static MembersInjector<PayFlowQrCodeFragment> create(Provider<IBaseUIProvider> uiProvider,
      Provider<PayFlowQrCodePresenter> presenterProvider) {
    return new PayFlowQrCodeFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PayFlowQrCodeFragment instance) {
    // The base-class field is set first, then the presenter, the same order as in
    // AtolPayFragment_MembersInjector.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so it can be used without Provider objects. The assignment fails with
   * NullPointerException if instance is null.
   */
  public static void injectPresenter(PayFlowQrCodeFragment instance,
      PayFlowQrCodePresenter presenter) {
    instance.presenter = presenter;
  }
}

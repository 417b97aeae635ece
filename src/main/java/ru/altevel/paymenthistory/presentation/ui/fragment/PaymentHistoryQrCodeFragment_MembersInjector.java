/*
 * Populates the QR-code payment-history fragment. Two Providers are stored, one for the base UI
 * provider and one for the presenter, and they are queried only inside injectMembers. The UI
 * provider is handed to the base-fragment injector first, then the presenter is assigned. The
 * static create and injectPresenter offer construction and presenter-only assignment without
 * needing an instance of this class.
 */
package ru.altevel.paymenthistory.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryQrCodePresenter;

public final class PaymentHistoryQrCodeFragment_MembersInjector implements MembersInjector<PaymentHistoryQrCodeFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<PaymentHistoryQrCodePresenter> presenterProvider;

  public PaymentHistoryQrCodeFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<PaymentHistoryQrCodePresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentHistoryQrCodeFragment> create(
      Provider<IBaseUIProvider> uiProvider,
      Provider<PaymentHistoryQrCodePresenter> presenterProvider) {
    return new PaymentHistoryQrCodeFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PaymentHistoryQrCodeFragment instance) {
    // The base-fragment step comes before the presenter, keeping supertype fields populated before
    // subtype ones.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PaymentHistoryQrCodeFragment instance, PaymentHistoryQrCodePresenter presenter) {
    instance.presenter = presenter;
  }
}

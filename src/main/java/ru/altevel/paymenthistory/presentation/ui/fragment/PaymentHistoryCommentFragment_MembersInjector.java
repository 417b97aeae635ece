/*
 * Fills two fields on the comment payment-history fragment, the presenter and a build-info
 * provider, each from its own Provider stored at construction. injectMembers reads both providers
 * on every call, presenter first, and assigns them directly with no base-fragment step. The two
 * static inject methods each set one field independently, so a caller can supply either value
 * without a Provider.
 */
package ru.altevel.paymenthistory.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryCommentPresenter;

public final class PaymentHistoryCommentFragment_MembersInjector implements MembersInjector<PaymentHistoryCommentFragment> {
  private final Provider<PaymentHistoryCommentPresenter> presenterProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  public PaymentHistoryCommentFragment_MembersInjector(
      Provider<PaymentHistoryCommentPresenter> presenterProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.presenterProvider = presenterProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  public static MembersInjector<PaymentHistoryCommentFragment> create(
      Provider<PaymentHistoryCommentPresenter> presenterProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new PaymentHistoryCommentFragment_MembersInjector(presenterProvider, buildInfoProvider);
  }

  @Override
  public void injectMembers(PaymentHistoryCommentFragment instance) {
    instance.presenter = presenterProvider.get();
    // Each get() result is stored exactly as returned. A null from either Provider is assigned
    // without any check here.
    instance.buildInfoProvider = buildInfoProvider.get();
  }

  public static void injectPresenter(
      PaymentHistoryCommentFragment instance, PaymentHistoryCommentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectBuildInfoProvider(
      PaymentHistoryCommentFragment instance, IBuildInfoProvider buildInfoProvider) {
    instance.buildInfoProvider = buildInfoProvider;
  }
}

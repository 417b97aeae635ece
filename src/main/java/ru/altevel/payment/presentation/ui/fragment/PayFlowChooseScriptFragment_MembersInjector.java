/*
 * Fills a PayFlowChooseScriptFragment's presenter and build-info provider fields. Each value comes
 * from its own Provider when injectMembers runs and is written by a matching static setter, so
 * each setter can also be called on its own.
 */
package ru.altevel.payment.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.payment.presentation.presenter.PayFlowChooseScriptPresenter;

public final class PayFlowChooseScriptFragment_MembersInjector implements MembersInjector<PayFlowChooseScriptFragment> {
  private final Provider<PayFlowChooseScriptPresenter> presenterProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  /**
   * The parameters are ordered presenter first and build info second, which differs from
   * DigitalReceiptFragment_MembersInjector. Arguments passed in the wrong order will not compile
   * because the Provider types differ.
   */
  public PayFlowChooseScriptFragment_MembersInjector(
      Provider<PayFlowChooseScriptPresenter> presenterProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.presenterProvider = presenterProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  public static MembersInjector<PayFlowChooseScriptFragment> create(
      Provider<PayFlowChooseScriptPresenter> presenterProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new PayFlowChooseScriptFragment_MembersInjector(presenterProvider, buildInfoProvider);
  }

  @Override
  public void injectMembers(PayFlowChooseScriptFragment instance) {
    // Here the presenter is written before build info. Both get() calls happen once per injection,
    // and a repeat call replaces both fields.
    injectPresenter(instance, presenterProvider.get());
    injectBuildInfoProvider(instance, buildInfoProvider.get());
  }

  public static void injectPresenter(PayFlowChooseScriptFragment instance,
      PayFlowChooseScriptPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * A plain assignment with no null check, so a null value stays stored.
   */
  public static void injectBuildInfoProvider(PayFlowChooseScriptFragment instance,
      IBuildInfoProvider buildInfoProvider) {
    instance.buildInfoProvider = buildInfoProvider;
  }
}

/*
 * Sets a DigitalReceiptFragment's build-info provider and presenter fields, each from its own
 * Provider, whenever injectMembers runs. Both fields are assigned directly, so they must be
 * visible from this package.
 */
package ru.altevel.payment.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.payment.presentation.presenter.DigitalReceiptPresenter;

public final class DigitalReceiptFragment_MembersInjector implements MembersInjector<DigitalReceiptFragment> {
  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<DigitalReceiptPresenter> presenterProvider;

  public DigitalReceiptFragment_MembersInjector(Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<DigitalReceiptPresenter> presenterProvider) {
    this.buildInfoProvider = buildInfoProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same as calling the constructor. The providers are only stored here and are not queried until
   * injection.
   */
  public static MembersInjector<DigitalReceiptFragment> create(
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<DigitalReceiptPresenter> presenterProvider) {
    return new DigitalReceiptFragment_MembersInjector(buildInfoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DigitalReceiptFragment instance) {
    // Build info is written before the presenter. Each get() runs once per call, so injecting the
    // same fragment again replaces both fields with whatever the providers return at that moment.
    injectBuildInfoProvider(instance, buildInfoProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A plain field write with no null check, so a null argument is stored as is.
   */
  public static void injectBuildInfoProvider(DigitalReceiptFragment instance,
      IBuildInfoProvider buildInfoProvider) {
    instance.buildInfoProvider = buildInfoProvider;
  }

  public static void injectPresenter(DigitalReceiptFragment instance,
      DigitalReceiptPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Builds RegistrationNewKassaPresenter objects from providers for hardware information, the kassa
 * activation use case and build information. The factory keeps only these three providers. Each
 * get() resolves them in that order and hands the results to newInstance(), so every call yields a
 * new presenter.
 */
package ru.altevel.auth.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.auth.domain.usecase.ActivationKassaUseCase;
import ru.altevel.base.providers.IAndroidHardwareProvider;
import ru.altevel.base.providers.IBuildInfoProvider;

public final class RegistrationNewKassaPresenter_Factory implements Factory<RegistrationNewKassaPresenter> {
  private final Provider<IAndroidHardwareProvider> hardwareProvider;

  /**
   * Resolved into the activationKassaUseCase parameter of newInstance(). The generic name
   * useCaseProvider does not appear in the presenter's signature.
   */
  private final Provider<ActivationKassaUseCase> useCaseProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  public RegistrationNewKassaPresenter_Factory(
      Provider<IAndroidHardwareProvider> hardwareProvider,
      Provider<ActivationKassaUseCase> useCaseProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.hardwareProvider = hardwareProvider;
    this.useCaseProvider = useCaseProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  /**
   * Calls the hardware provider first, then the use case and build-info providers. A throw in one
   * skips the later calls and no presenter is built.
   */
  @Override
  public RegistrationNewKassaPresenter get() {
    return newInstance(hardwareProvider.get(), useCaseProvider.get(), buildInfoProvider.get());
  }

  public static RegistrationNewKassaPresenter_Factory create(
      Provider<IAndroidHardwareProvider> hardwareProvider,
      Provider<ActivationKassaUseCase> useCaseProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new RegistrationNewKassaPresenter_Factory(
        hardwareProvider, useCaseProvider, buildInfoProvider);
  }

  /**
   * Constructs the presenter directly from ready dependencies, bypassing all three providers.
   */
  public static RegistrationNewKassaPresenter newInstance(
      IAndroidHardwareProvider hardwareProvider,
      ActivationKassaUseCase activationKassaUseCase,
      IBuildInfoProvider buildInfoProvider) {
    return new RegistrationNewKassaPresenter(
        hardwareProvider, activationKassaUseCase, buildInfoProvider);
  }
}

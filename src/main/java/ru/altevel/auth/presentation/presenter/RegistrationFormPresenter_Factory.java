/*
 * Creates RegistrationFormPresenter objects from providers for the registration use case and build
 * information. Each get() resolves both providers and constructs a new presenter through
 * newInstance(). create() is a static equivalent of the constructor.
 */
package ru.altevel.auth.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.auth.domain.usecase.RegistrationUseCase;
import ru.altevel.base.providers.IBuildInfoProvider;

public final class RegistrationFormPresenter_Factory implements Factory<RegistrationFormPresenter> {
  /**
   * Named useCaseProvider, but resolved into the registrationUseCase argument of newInstance().
   */
  private final Provider<RegistrationUseCase> useCaseProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  public RegistrationFormPresenter_Factory(
      Provider<RegistrationUseCase> useCaseProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.useCaseProvider = useCaseProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  /**
   * Resolves the use case before build info. If the first provider throws, the second is never
   * called.
   */
  @Override
  public RegistrationFormPresenter get() {
    return newInstance(useCaseProvider.get(), buildInfoProvider.get());
  }

  public static RegistrationFormPresenter_Factory create(
      Provider<RegistrationUseCase> useCaseProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new RegistrationFormPresenter_Factory(useCaseProvider, buildInfoProvider);
  }

  public static RegistrationFormPresenter newInstance(
      RegistrationUseCase registrationUseCase, IBuildInfoProvider buildInfoProvider) {
    return new RegistrationFormPresenter(registrationUseCase, buildInfoProvider);
  }
}

/*
 * Supplies RegistrationUseCase objects. It stores providers for the validation repository, network
 * configuration, build info, endpoint updates and an SMTP-based email validator. get() draws one
 * value from each provider and passes them to newInstance, which calls the use case constructor.
 * Four of these provider types also feed ActivationKassaUseCase_Factory; whether the two use cases
 * share those objects depends on how the bindings are scoped.
 */
package ru.altevel.auth.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.auth.data.repository.EmailSMTPValidator;
import ru.altevel.auth.data.repository.ValidationRepository;
import ru.altevel.base.data.repository.INetConfigRepository;
import ru.altevel.base.domain.usecase.IUpdateEndpointsUseCase;
import ru.altevel.base.providers.IBuildInfoProvider;

public final class RegistrationUseCase_Factory implements Factory<RegistrationUseCase> {
  private final Provider<ValidationRepository> validationRepositoryProvider;

  private final Provider<INetConfigRepository> netConfigRepositoryProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<IUpdateEndpointsUseCase> updateEndpointsUseCaseProvider;

  /**
   * This is the only dependency with no counterpart in ActivationKassaUseCase_Factory, and it
   * takes the last constructor position.
   */
  private final Provider<EmailSMTPValidator> emailSMTPValidatorProvider;

  public RegistrationUseCase_Factory(Provider<ValidationRepository> validationRepositoryProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IUpdateEndpointsUseCase> updateEndpointsUseCaseProvider,
      Provider<EmailSMTPValidator> emailSMTPValidatorProvider) {
    this.validationRepositoryProvider = validationRepositoryProvider;
    this.netConfigRepositoryProvider = netConfigRepositoryProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.updateEndpointsUseCaseProvider = updateEndpointsUseCaseProvider;
    this.emailSMTPValidatorProvider = emailSMTPValidatorProvider;
  }

  @Override
  public RegistrationUseCase get() {
    // Providers are queried in field order, ending with the email validator. Every call returns a
    // new RegistrationUseCase. An exception from any provider stops the sequence before later
    // providers run, and nothing is constructed.
    return newInstance(validationRepositoryProvider.get(), netConfigRepositoryProvider.get(), buildInfoProvider.get(), updateEndpointsUseCaseProvider.get(), emailSMTPValidatorProvider.get());
  }

  public static RegistrationUseCase_Factory create(
      Provider<ValidationRepository> validationRepositoryProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IUpdateEndpointsUseCase> updateEndpointsUseCaseProvider,
      Provider<EmailSMTPValidator> emailSMTPValidatorProvider) {
    return new RegistrationUseCase_Factory(validationRepositoryProvider, netConfigRepositoryProvider, buildInfoProvider, updateEndpointsUseCaseProvider, emailSMTPValidatorProvider);
  }

  /**
   * The order of the five parameters mirrors the RegistrationUseCase constructor. Because every
   * type is distinct, adding or reordering a dependency here, in create() and in get() is checked
   * at compile time.
   */
  public static RegistrationUseCase newInstance(ValidationRepository validationRepository,
      INetConfigRepository netConfigRepository, IBuildInfoProvider buildInfoProvider,
      IUpdateEndpointsUseCase updateEndpointsUseCase, EmailSMTPValidator emailSMTPValidator) {
    return new RegistrationUseCase(validationRepository, netConfigRepository, buildInfoProvider, updateEndpointsUseCase, emailSMTPValidator);
  }
}

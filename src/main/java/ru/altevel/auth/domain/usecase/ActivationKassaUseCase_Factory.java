/*
 * Supplies ActivationKassaUseCase objects to the dependency graph. The constructor stores five
 * providers, and each get() takes one value from every provider and passes them to newInstance,
 * which calls the use case constructor. create() builds the same factory as the public
 * constructor, and newInstance lets a caller skip the providers and pass ready-made dependencies.
 */
package ru.altevel.auth.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.auth.data.repository.RootRepository;
import ru.altevel.auth.data.repository.ValidationRepository;
import ru.altevel.base.data.repository.INetConfigRepository;
import ru.altevel.base.domain.usecase.IUpdateEndpointsUseCase;
import ru.altevel.base.providers.IBuildInfoProvider;

/**
 * Implementing dagger.internal.Factory makes this object itself a Provider of
 * ActivationKassaUseCase, so it can be passed anywhere such a provider is expected.
 */
public final class ActivationKassaUseCase_Factory implements Factory<ActivationKassaUseCase> {
  private final Provider<ValidationRepository> validationRepositoryProvider;

  private final Provider<INetConfigRepository> netConfigRepositoryProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<RootRepository> rootRepositoryProvider;

  private final Provider<IUpdateEndpointsUseCase> updateEndpointsUseCaseProvider;

  public ActivationKassaUseCase_Factory(Provider<ValidationRepository> validationRepositoryProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<RootRepository> rootRepositoryProvider,
      Provider<IUpdateEndpointsUseCase> updateEndpointsUseCaseProvider) {
    this.validationRepositoryProvider = validationRepositoryProvider;
    this.netConfigRepositoryProvider = netConfigRepositoryProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.rootRepositoryProvider = rootRepositoryProvider;
    this.updateEndpointsUseCaseProvider = updateEndpointsUseCaseProvider;
  }

  @Override
  public ActivationKassaUseCase get() {
    // Nothing is cached here. Each call queries the five providers left to right in constructor
    // order and builds a new use case, so two calls give two distinct objects. If a provider
    // throws, the later providers are not queried and no use case is built.
    return newInstance(validationRepositoryProvider.get(), netConfigRepositoryProvider.get(), buildInfoProvider.get(), rootRepositoryProvider.get(), updateEndpointsUseCaseProvider.get());
  }

  public static ActivationKassaUseCase_Factory create(
      Provider<ValidationRepository> validationRepositoryProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<RootRepository> rootRepositoryProvider,
      Provider<IUpdateEndpointsUseCase> updateEndpointsUseCaseProvider) {
    return new ActivationKassaUseCase_Factory(validationRepositoryProvider, netConfigRepositoryProvider, buildInfoProvider, rootRepositoryProvider, updateEndpointsUseCaseProvider);
  }

  /**
   * The argument order must match the ActivationKassaUseCase constructor. Because all five
   * parameter types differ, a call with the arguments out of order fails to compile instead of
   * passing the wrong object.
   */
  public static ActivationKassaUseCase newInstance(ValidationRepository validationRepository,
      INetConfigRepository netConfigRepository, IBuildInfoProvider buildInfoProvider,
      RootRepository rootRepository, IUpdateEndpointsUseCase updateEndpointsUseCase) {
    return new ActivationKassaUseCase(validationRepository, netConfigRepository, buildInfoProvider, rootRepository, updateEndpointsUseCase);
  }
}

/*
 * Supplies AuthorizationUseCase objects by collecting fifteen dependencies from separate
 * providers: Android context, preference helpers, credential and subscription helpers,
 * repositories and other use cases. The constructor and create() only store the providers. get()
 * resolves every provider in one fixed order and forwards the values to newInstance, which runs
 * the use case constructor. One of those dependencies, RegistrationInteractor, is itself built by
 * RegistrationInteractor_Factory, so building an AuthorizationUseCase also builds an interactor
 * through whatever provider is wired in for it.
 */
package ru.altevel.auth.domain.usecase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.data.repository.EmployeeRepository;
import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.account.domain.usecase.RefreshTokenUseCase;
import ru.altevel.auth.data.repository.RegistrationRepository;
import ru.altevel.auth.data.repository.RootRepository;
import ru.altevel.auth.data.repository.ValidationRepository;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.CloneDebugPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.domain.usecase.ISendKassaInfoUseCase;
import ru.altevel.base.domain.usecase.IUpdateEndpointsUseCase;
import ru.altevel.base.providers.IBuildInfoProvider;

/**
 * As a Factory, this class is also a Provider<AuthorizationUseCase>. Each of the fifteen final
 * fields is assigned once in the constructor and never reassigned.
 */
public final class AuthorizationUseCase_Factory implements Factory<AuthorizationUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider;

  private final Provider<ICredentialsManager> credentialManagerProvider;

  /**
   * The field name says authorization, but it supplies an EmployeeRepository. newInstance receives
   * that object in its fourth parameter, also named authorizationRepository.
   */
  private final Provider<EmployeeRepository> authorizationRepositoryProvider;

  /**
   * The RegistrationInteractor supplied here also needs a RefreshTokenUseCase, and this factory
   * asks for one more through refreshTokenUseCaseProvider. Whether the two are the same object
   * depends on how that binding is scoped, not on this class.
   */
  private final Provider<RegistrationInteractor> registrationInteractorProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider;

  private final Provider<CloneDebugPreferencesHelper> cloneDebugPreferencesHelperProvider;

  private final Provider<SubscriptionHelper> subsHelperProvider;

  private final Provider<ValidationRepository> validationRepositoryProvider;

  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  private final Provider<RootRepository> rootRepositoryProvider;

  private final Provider<IUpdateEndpointsUseCase> updateEndpointsUseCaseProvider;

  private final Provider<ISendKassaInfoUseCase> sendKassaInfoUseCaseProvider;

  /**
   * Parameters are positional and stored as given. To add a dependency, the constructor, create(),
   * get() and newInstance must all change together and stay in the same order.
   */
  public AuthorizationUseCase_Factory(Provider<Context> contextProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<ICredentialsManager> credentialManagerProvider,
      Provider<EmployeeRepository> authorizationRepositoryProvider,
      Provider<RegistrationInteractor> registrationInteractorProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider,
      Provider<CloneDebugPreferencesHelper> cloneDebugPreferencesHelperProvider,
      Provider<SubscriptionHelper> subsHelperProvider,
      Provider<ValidationRepository> validationRepositoryProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<RootRepository> rootRepositoryProvider,
      Provider<IUpdateEndpointsUseCase> updateEndpointsUseCaseProvider,
      Provider<ISendKassaInfoUseCase> sendKassaInfoUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.accountInfoPrefsProvider = accountInfoPrefsProvider;
    this.credentialManagerProvider = credentialManagerProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.registrationInteractorProvider = registrationInteractorProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.deviceInfoPrefsProvider = deviceInfoPrefsProvider;
    this.cloneDebugPreferencesHelperProvider = cloneDebugPreferencesHelperProvider;
    this.subsHelperProvider = subsHelperProvider;
    this.validationRepositoryProvider = validationRepositoryProvider;
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.rootRepositoryProvider = rootRepositoryProvider;
    this.updateEndpointsUseCaseProvider = updateEndpointsUseCaseProvider;
    this.sendKassaInfoUseCaseProvider = sendKassaInfoUseCaseProvider;
  }

  @Override
  public AuthorizationUseCase get() {
    // Each call resolves all fifteen providers in declaration order, from context to
    // sendKassaInfoUseCase, then builds a new AuthorizationUseCase. If any provider throws, the
    // providers after it are never called and no use case is returned. Providers that build new
    // objects therefore do that work every time this method runs.
    return newInstance(contextProvider.get(), accountInfoPrefsProvider.get(), credentialManagerProvider.get(), authorizationRepositoryProvider.get(), registrationInteractorProvider.get(), refreshTokenUseCaseProvider.get(), buildInfoProvider.get(), deviceInfoPrefsProvider.get(), cloneDebugPreferencesHelperProvider.get(), subsHelperProvider.get(), validationRepositoryProvider.get(), registrationRepositoryProvider.get(), rootRepositoryProvider.get(), updateEndpointsUseCaseProvider.get(), sendKassaInfoUseCaseProvider.get());
  }

  /**
   * Returns a new factory on every call. It does exactly what the public constructor does, with
   * the parameters in the same order.
   */
  public static AuthorizationUseCase_Factory create(Provider<Context> contextProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<ICredentialsManager> credentialManagerProvider,
      Provider<EmployeeRepository> authorizationRepositoryProvider,
      Provider<RegistrationInteractor> registrationInteractorProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider,
      Provider<CloneDebugPreferencesHelper> cloneDebugPreferencesHelperProvider,
      Provider<SubscriptionHelper> subsHelperProvider,
      Provider<ValidationRepository> validationRepositoryProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<RootRepository> rootRepositoryProvider,
      Provider<IUpdateEndpointsUseCase> updateEndpointsUseCaseProvider,
      Provider<ISendKassaInfoUseCase> sendKassaInfoUseCaseProvider) {
    return new AuthorizationUseCase_Factory(contextProvider, accountInfoPrefsProvider, credentialManagerProvider, authorizationRepositoryProvider, registrationInteractorProvider, refreshTokenUseCaseProvider, buildInfoProvider, deviceInfoPrefsProvider, cloneDebugPreferencesHelperProvider, subsHelperProvider, validationRepositoryProvider, registrationRepositoryProvider, rootRepositoryProvider, updateEndpointsUseCaseProvider, sendKassaInfoUseCaseProvider);
  }

  /**
   * All fifteen parameter types are distinct. Passing arguments in the wrong order is therefore a
   * compile error, not a silent swap, and that holds only while no two parameters share a type.
   */
  public static AuthorizationUseCase newInstance(Context context,
      AccountInfoPreferencesHelper accountInfoPrefs, ICredentialsManager credentialManager,
      EmployeeRepository authorizationRepository, RegistrationInteractor registrationInteractor,
      RefreshTokenUseCase refreshTokenUseCase, IBuildInfoProvider buildInfoProvider,
      DeviceInfoPreferencesHelper deviceInfoPrefs,
      CloneDebugPreferencesHelper cloneDebugPreferencesHelper, SubscriptionHelper subsHelper,
      ValidationRepository validationRepository, RegistrationRepository registrationRepository,
      RootRepository rootRepository, IUpdateEndpointsUseCase updateEndpointsUseCase,
      ISendKassaInfoUseCase sendKassaInfoUseCase) {
    // The arguments are forwarded unchanged and in the same order as the AuthorizationUseCase
    // constructor parameters. This method does no checks of its own, null checks included.
    return new AuthorizationUseCase(context, accountInfoPrefs, credentialManager, authorizationRepository, registrationInteractor, refreshTokenUseCase, buildInfoProvider, deviceInfoPrefs, cloneDebugPreferencesHelper, subsHelper, validationRepository, registrationRepository, rootRepository, updateEndpointsUseCase, sendKassaInfoUseCase);
  }
}

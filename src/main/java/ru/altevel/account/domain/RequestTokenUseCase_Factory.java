/*
 * Builds RequestTokenUseCase objects for dependency injection. The six Provider fields are fixed
 * when the factory is constructed. Each get() call asks every provider for its current value and
 * hands the six results to newInstance, which calls the RequestTokenUseCase constructor. create is
 * a static shortcut to the constructor, and newInstance builds the use case straight from ready
 * objects with no providers involved. The factory keeps no instance of its own, so each get()
 * yields a new RequestTokenUseCase.
 */
package ru.altevel.account.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.data.repository.EmployeeRepository;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.providers.IAndroidHardwareProvider;

public final class RequestTokenUseCase_Factory implements Factory<RequestTokenUseCase> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<ICredentialsManager> credentialManagerProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider;

  private final Provider<IAndroidHardwareProvider> hardwareProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<EmployeeRepository> employeeRepositoryProvider;

  /**
   * No provider is checked here, so a null one fails with a NullPointerException only when get()
   * reaches it.
   */
  public RequestTokenUseCase_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ICredentialsManager> credentialManagerProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<IAndroidHardwareProvider> hardwareProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.credentialManagerProvider = credentialManagerProvider;
    this.accountInfoPrefsProvider = accountInfoPrefsProvider;
    this.hardwareProvider = hardwareProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.employeeRepositoryProvider = employeeRepositoryProvider;
  }

  @Override
  public RequestTokenUseCase get() {
    // Java evaluates arguments left to right, so the providers are resolved in parameter order,
    // from sigmaRetrofitProvider to employeeRepositoryProvider. If one throws, the later ones are
    // never asked and no use case is built.
    return newInstance(sigmaRetrofitProvider.get(), credentialManagerProvider.get(), accountInfoPrefsProvider.get(), hardwareProvider.get(), subscriptionHelperProvider.get(), employeeRepositoryProvider.get());
  }

  public static RequestTokenUseCase_Factory create(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ICredentialsManager> credentialManagerProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<IAndroidHardwareProvider> hardwareProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider) {
    return new RequestTokenUseCase_Factory(sigmaRetrofitProvider, credentialManagerProvider, accountInfoPrefsProvider, hardwareProvider, subscriptionHelperProvider, employeeRepositoryProvider);
  }

  /**
   * The arguments go to the RequestTokenUseCase constructor unchanged and in this same order,
   * which is also the order get() passes them in.
   */
  public static RequestTokenUseCase newInstance(SigmaRetrofit sigmaRetrofit,
      ICredentialsManager credentialManager, AccountInfoPreferencesHelper accountInfoPrefs,
      IAndroidHardwareProvider hardwareProvider, SubscriptionHelper subscriptionHelper,
      EmployeeRepository employeeRepository) {
    return new RequestTokenUseCase(sigmaRetrofit, credentialManager, accountInfoPrefs, hardwareProvider, subscriptionHelper, employeeRepository);
  }
}

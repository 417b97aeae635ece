/*
 * Builds RetrofitFactory objects for Dagger from four providers: account preferences, the
 * unauthorized-alert use case, hardware info and build info. The providers are only stored at
 * construction and are resolved when get() runs, so each dependency is obtained at that moment
 * rather than when the factory is wired. create() produces the factory itself, while newInstance()
 * builds a RetrofitFactory straight from objects the caller already holds.
 */
package ru.altevel.base.data.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.domain.usecase.UnauthorizedAlertUseCase;
import ru.altevel.base.providers.IAndroidHardwareProvider;
import ru.altevel.base.providers.IBuildInfoProvider;

public final class RetrofitFactory_Factory implements Factory<RetrofitFactory> {
  private final Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider;

  private final Provider<UnauthorizedAlertUseCase> unauthorizedAlertUseCaseProvider;

  private final Provider<IAndroidHardwareProvider> androidHardwareProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  public RetrofitFactory_Factory(Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<UnauthorizedAlertUseCase> unauthorizedAlertUseCaseProvider,
      Provider<IAndroidHardwareProvider> androidHardwareProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.accountInfoPrefsProvider = accountInfoPrefsProvider;
    this.unauthorizedAlertUseCaseProvider = unauthorizedAlertUseCaseProvider;
    this.androidHardwareProvider = androidHardwareProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  /**
   * Resolves all four providers in parameter order on every call and returns a new
   * RetrofitFactory; this class keeps no instance between calls.
   */
  @Override
  public RetrofitFactory get() {
    return newInstance(accountInfoPrefsProvider.get(), unauthorizedAlertUseCaseProvider.get(), androidHardwareProvider.get(), buildInfoProvider.get());
  }

  public static RetrofitFactory_Factory create(
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<UnauthorizedAlertUseCase> unauthorizedAlertUseCaseProvider,
      Provider<IAndroidHardwareProvider> androidHardwareProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new RetrofitFactory_Factory(accountInfoPrefsProvider, unauthorizedAlertUseCaseProvider, androidHardwareProvider, buildInfoProvider);
  }

  /**
   * Passes the arguments in the same order as the RetrofitFactory constructor, so any change to
   * that constructor's signature must be mirrored here and in get().
   */
  public static RetrofitFactory newInstance(AccountInfoPreferencesHelper accountInfoPrefs,
      UnauthorizedAlertUseCase unauthorizedAlertUseCase,
      IAndroidHardwareProvider androidHardwareProvider, IBuildInfoProvider buildInfoProvider) {
    return new RetrofitFactory(accountInfoPrefs, unauthorizedAlertUseCase, androidHardwareProvider, buildInfoProvider);
  }
}

/*
 * Dagger factory for AppInfoInterceptor, which takes build info and hardware info. Both come from
 * providers that are stored at construction and read only when get() runs.
 */
package ru.altevel.base.data.network.interceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.providers.IAndroidHardwareProvider;
import ru.altevel.base.providers.IBuildInfoProvider;

public final class AppInfoInterceptor_Factory implements Factory<AppInfoInterceptor> {
  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<IAndroidHardwareProvider> androidHardwareProvider;

  public AppInfoInterceptor_Factory(Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IAndroidHardwareProvider> androidHardwareProvider) {
    this.buildInfoProvider = buildInfoProvider;
    this.androidHardwareProvider = androidHardwareProvider;
  }

  /**
   * Resolves build info before hardware info, matching the constructor order, and returns a new
   * interceptor on every call.
   */
  @Override
  public AppInfoInterceptor get() {
    return newInstance(buildInfoProvider.get(), androidHardwareProvider.get());
  }

  public static AppInfoInterceptor_Factory create(
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IAndroidHardwareProvider> androidHardwareProvider) {
    return new AppInfoInterceptor_Factory(buildInfoProvider, androidHardwareProvider);
  }

  /**
   * Build info comes first here, the reverse of the order in RetrofitFactory_Factory, so argument
   * lists cannot be copied between the two unchanged.
   */
  public static AppInfoInterceptor newInstance(IBuildInfoProvider buildInfoProvider,
      IAndroidHardwareProvider androidHardwareProvider) {
    return new AppInfoInterceptor(buildInfoProvider, androidHardwareProvider);
  }
}

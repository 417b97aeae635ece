/*
 * Builds RemoteConfigProvider objects for Dagger from a FirebaseRemoteConfig and an
 * IBuildInfoProvider. The factory stores two javax.inject Providers and resolves both only when
 * get is called. It then passes the results to newInstance, which can also be called directly with
 * ready values.
 */
package ru.altevel.base.domain.remoteconfig.provider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.providers.IBuildInfoProvider;

public final class RemoteConfigProvider_Factory implements Factory<RemoteConfigProvider> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  public RemoteConfigProvider_Factory(Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public RemoteConfigProvider get() {
    // Java evaluates arguments left to right, so the remote config Provider is asked before the
    // build info Provider, and any side effect of the first happens earlier.
    return newInstance(remoteConfigProvider.get(), buildInfoProvider.get());
  }

  public static RemoteConfigProvider_Factory create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new RemoteConfigProvider_Factory(remoteConfigProvider, buildInfoProvider);
  }

  public static RemoteConfigProvider newInstance(FirebaseRemoteConfig remoteConfig,
      IBuildInfoProvider buildInfo) {
    return new RemoteConfigProvider(remoteConfig, buildInfo);
  }
}

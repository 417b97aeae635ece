/*
 * Supplies UpdateApkSubscriber objects to Dagger from two providers, one for PreferencesManager
 * and one for IBuildInfoProvider. get resolves both in that order, and newInstance passes them to
 * the constructor in the same order. create just stores the two providers.
 */
package ru.zenlalio.core.websocket.di.upload.apk;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.PreferencesManager;
import ru.altevel.base.providers.IBuildInfoProvider;

public final class UpdateApkSubscriber_Factory implements Factory<UpdateApkSubscriber> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  public UpdateApkSubscriber_Factory(Provider<PreferencesManager> preferencesManagerProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public UpdateApkSubscriber get() {
    // Both providers are asked again on every call, so each subscriber is a new object even if its
    // providers share the dependencies it receives.
    return newInstance(preferencesManagerProvider.get(), buildInfoProvider.get());
  }

  public static UpdateApkSubscriber_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new UpdateApkSubscriber_Factory(preferencesManagerProvider, buildInfoProvider);
  }

  public static UpdateApkSubscriber newInstance(PreferencesManager preferencesManager,
      IBuildInfoProvider buildInfoProvider) {
    return new UpdateApkSubscriber(preferencesManager, buildInfoProvider);
  }
}

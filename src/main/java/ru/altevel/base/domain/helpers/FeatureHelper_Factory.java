/*
 * A Dagger Factory that builds a FeatureHelper from feature toggle prefs, an IFeatureEventManager
 * and a RemoteConfigProvider. The constructor and create() only store the three Providers. They
 * are read in get(), in that order, and the values go to newInstance. Callers that already hold
 * the three instances can call newInstance directly without any Provider.
 */
package ru.altevel.base.domain.helpers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.IFeatureTogglePrefs;
import ru.altevel.base.domain.remoteconfig.provider.RemoteConfigProvider;

public final class FeatureHelper_Factory implements Factory<FeatureHelper> {
  private final Provider<IFeatureTogglePrefs> featurePrefsProvider;

  private final Provider<IFeatureEventManager> featureEventManagerProvider;

  private final Provider<RemoteConfigProvider> remoteConfigProvider;

  public FeatureHelper_Factory(Provider<IFeatureTogglePrefs> featurePrefsProvider,
      Provider<IFeatureEventManager> featureEventManagerProvider,
      Provider<RemoteConfigProvider> remoteConfigProvider) {
    this.featurePrefsProvider = featurePrefsProvider;
    this.featureEventManagerProvider = featureEventManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public FeatureHelper get() {
    // Each call resolves all three Providers again, so whether FeatureHelpers share their
    // dependencies is decided by the Providers' own bindings, not here.
    return newInstance(featurePrefsProvider.get(), featureEventManagerProvider.get(), remoteConfigProvider.get());
  }

  public static FeatureHelper_Factory create(Provider<IFeatureTogglePrefs> featurePrefsProvider,
      Provider<IFeatureEventManager> featureEventManagerProvider,
      Provider<RemoteConfigProvider> remoteConfigProvider) {
    return new FeatureHelper_Factory(featurePrefsProvider, featureEventManagerProvider, remoteConfigProvider);
  }

  public static FeatureHelper newInstance(IFeatureTogglePrefs featurePrefs,
      IFeatureEventManager featureEventManager, RemoteConfigProvider remoteConfigProvider) {
    return new FeatureHelper(featurePrefs, featureEventManager, remoteConfigProvider);
  }
}

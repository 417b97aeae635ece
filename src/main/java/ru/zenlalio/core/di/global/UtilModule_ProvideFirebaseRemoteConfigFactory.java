/*
 * Hands out the FirebaseRemoteConfig returned by UtilModule.provideFirebaseRemoteConfig. The
 * module method takes no arguments, so the factory holds only the module. Every get() calls it
 * again and checks the result for null.
 */
package ru.zenlalio.core.di.global;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilModule_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final UtilModule module;

  public UtilModule_ProvideFirebaseRemoteConfigFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideFirebaseRemoteConfig(module);
  }

  public static UtilModule_ProvideFirebaseRemoteConfigFactory create(UtilModule module) {
    return new UtilModule_ProvideFirebaseRemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig(UtilModule instance) {
    // Throws a NullPointerException if the module returns null rather than a FirebaseRemoteConfig.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseRemoteConfig());
  }
}

/*
 * Supplies a PreferencesManager by handing an Android Context to
 * DataModule.providePreferencesManager and refusing a null result. The context is taken from its
 * provider only when get() runs, so every get() makes a new call into the module.
 */
package ru.zenlalio.core.di.global;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.PreferencesManager;

public final class DataModule_ProvidePreferencesManagerFactory implements Factory<PreferencesManager> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvidePreferencesManagerFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call reads the context provider again and calls the module again; this class caches
   * nothing.
   */
  @Override
  public PreferencesManager get() {
    return providePreferencesManager(module, contextProvider.get());
  }

  public static DataModule_ProvidePreferencesManagerFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvidePreferencesManagerFactory(module, contextProvider);
  }

  public static PreferencesManager providePreferencesManager(DataModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesManager(context));
  }
}

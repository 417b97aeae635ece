/*
 * Dagger factory producing ExternalStorageHelper from an injected Android Context that is looked
 * up only when get() is called.
 */
package ru.altevel.base.data.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalStorageHelper_Factory implements Factory<ExternalStorageHelper> {
  private final Provider<Context> contextProvider;

  public ExternalStorageHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Returns a new helper per call, built around whatever Context the provider yields at that
   * moment.
   */
  @Override
  public ExternalStorageHelper get() {
    return newInstance(contextProvider.get());
  }

  public static ExternalStorageHelper_Factory create(Provider<Context> contextProvider) {
    return new ExternalStorageHelper_Factory(contextProvider);
  }

  public static ExternalStorageHelper newInstance(Context context) {
    return new ExternalStorageHelper(context);
  }
}

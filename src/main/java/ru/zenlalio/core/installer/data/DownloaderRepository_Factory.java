/*
 * Creates a new DownloaderRepository for each request and hands it the Android Context that the
 * injected provider returns at that moment.
 */
package ru.zenlalio.core.installer.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloaderRepository_Factory implements Factory<DownloaderRepository> {
  private final Provider<Context> contextProvider;

  public DownloaderRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloaderRepository get() {
    // The Context is looked up on each call rather than captured when the factory is built.
    return newInstance(contextProvider.get());
  }

  public static DownloaderRepository_Factory create(Provider<Context> contextProvider) {
    return new DownloaderRepository_Factory(contextProvider);
  }

  public static DownloaderRepository newInstance(Context context) {
    return new DownloaderRepository(context);
  }
}

/*
 * Creates a new ApplicationManager for each request and hands it the Android Context that the
 * injected provider returns at that moment.
 */
package ru.zenlalio.core.installer.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationManager_Factory implements Factory<ApplicationManager> {
  private final Provider<Context> contextProvider;

  public ApplicationManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplicationManager get() {
    // The Context is looked up on each call rather than captured when the factory is built.
    return newInstance(contextProvider.get());
  }

  public static ApplicationManager_Factory create(Provider<Context> contextProvider) {
    return new ApplicationManager_Factory(contextProvider);
  }

  public static ApplicationManager newInstance(Context context) {
    return new ApplicationManager(context);
  }
}

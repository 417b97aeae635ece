/*
 * Dagger factory that turns a Context provider into SigmaUIProvider objects: get() pulls a Context
 * and passes it to newInstance, which calls the constructor. Nothing is cached, so each get()
 * returns a new SigmaUIProvider.
 */
package ru.zenlalio.core.base.providers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class SigmaUIProvider_Factory implements Factory<SigmaUIProvider> {
  private final Provider<Context> contextProvider;

  public SigmaUIProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SigmaUIProvider get() {
    return newInstance(contextProvider.get());
  }

  public static SigmaUIProvider_Factory create(Provider<Context> contextProvider) {
    return new SigmaUIProvider_Factory(contextProvider);
  }

  public static SigmaUIProvider newInstance(Context context) {
    return new SigmaUIProvider(context);
  }
}

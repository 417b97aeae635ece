/*
 * Dagger factory for WebFeatureTogglePrefs. Each get() asks the Context provider for a context and
 * hands it to newInstance, which builds a new prefs object per call.
 */
package ru.altevel.base.data.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebFeatureTogglePrefs_Factory implements Factory<WebFeatureTogglePrefs> {
  private final Provider<Context> contextProvider;

  public WebFeatureTogglePrefs_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WebFeatureTogglePrefs get() {
    return newInstance(contextProvider.get());
  }

  public static WebFeatureTogglePrefs_Factory create(Provider<Context> contextProvider) {
    return new WebFeatureTogglePrefs_Factory(contextProvider);
  }

  /**
   * Takes a resolved Context, so it can be used without a Provider.
   */
  public static WebFeatureTogglePrefs newInstance(Context context) {
    return new WebFeatureTogglePrefs(context);
  }
}

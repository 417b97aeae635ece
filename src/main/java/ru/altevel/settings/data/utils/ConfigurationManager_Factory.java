/*
 * Supplies ConfigurationManager objects built from an Android Context and a PermissionsProvider.
 * Both come from providers stored at construction. get resolves them in that order and passes them
 * to newInstance, which calls the ConfigurationManager constructor.
 */
package ru.altevel.settings.data.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.domain.permissions.PermissionsProvider;

public final class ConfigurationManager_Factory implements Factory<ConfigurationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PermissionsProvider> permissionsProvider;

  public ConfigurationManager_Factory(Provider<Context> contextProvider,
      Provider<PermissionsProvider> permissionsProvider) {
    this.contextProvider = contextProvider;
    this.permissionsProvider = permissionsProvider;
  }

  @Override
  public ConfigurationManager get() {
    // The Context is whatever the injected provider returns; this factory neither chooses which
    // kind of Context is used nor keeps a reference to the result.
    return newInstance(contextProvider.get(), permissionsProvider.get());
  }

  public static ConfigurationManager_Factory create(Provider<Context> contextProvider,
      Provider<PermissionsProvider> permissionsProvider) {
    return new ConfigurationManager_Factory(contextProvider, permissionsProvider);
  }

  public static ConfigurationManager newInstance(Context context,
      PermissionsProvider permissionsProvider) {
    return new ConfigurationManager(context, permissionsProvider);
  }
}

/*
 * Builds SingleAppMigrator for Dagger from seven dependencies: the Android Context, the
 * QaslDatabase, build info, a permissions provider, device info preferences, a
 * SharedPreferencesProvider and a PreferencesManager. Each dependency is held as a javax.inject
 * Provider and resolved only inside get, so none of the seven is created when the factory itself
 * is built. get passes the seven values to newInstance in one fixed order, which matches the
 * SingleAppMigrator constructor.
 */
package ru.altevel.base.domain.usecase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.PreferencesManager;
import ru.altevel.base.data.prefs.SharedPreferencesProvider;
import ru.altevel.base.domain.permissions.PermissionsProvider;
import ru.altevel.base.providers.IBuildInfoProvider;

public final class SingleAppMigrator_Factory implements Factory<SingleAppMigrator> {
  private final Provider<Context> contextProvider;

  private final Provider<QaslDatabase> qaslDatabaseProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<PermissionsProvider> permissionsProvider;

  /**
   * Supplies the DeviceInfoPreferencesHelper despite the general field name; it is the fifth
   * constructor argument, separate from the SharedPreferencesProvider and PreferencesManager that
   * follow it.
   */
  private final Provider<DeviceInfoPreferencesHelper> preferencesProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public SingleAppMigrator_Factory(Provider<Context> contextProvider,
      Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<PermissionsProvider> permissionsProvider,
      Provider<DeviceInfoPreferencesHelper> preferencesProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.qaslDatabaseProvider = qaslDatabaseProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.permissionsProvider = permissionsProvider;
    this.preferencesProvider = preferencesProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public SingleAppMigrator get() {
    // The seven get calls run left to right in constructor order; if one throws, no migrator is
    // built and the later Providers are never asked.
    return newInstance(contextProvider.get(), qaslDatabaseProvider.get(), buildInfoProvider.get(), permissionsProvider.get(), preferencesProvider.get(), sharedPreferencesProvider.get(), preferencesManagerProvider.get());
  }

  public static SingleAppMigrator_Factory create(Provider<Context> contextProvider,
      Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<PermissionsProvider> permissionsProvider,
      Provider<DeviceInfoPreferencesHelper> preferencesProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new SingleAppMigrator_Factory(contextProvider, qaslDatabaseProvider, buildInfoProvider, permissionsProvider, preferencesProvider, sharedPreferencesProvider, preferencesManagerProvider);
  }

  /**
   * Lets callers build the migrator directly from ready values, skipping the Providers. The
   * Context and database come first, then build info and permissions, then the three preference
   * objects.
   */
  public static SingleAppMigrator newInstance(Context context, QaslDatabase qaslDatabase,
      IBuildInfoProvider buildInfo, PermissionsProvider permissions,
      DeviceInfoPreferencesHelper preferences, SharedPreferencesProvider sharedPreferences,
      PreferencesManager preferencesManager) {
    return new SingleAppMigrator(context, qaslDatabase, buildInfo, permissions, preferences, sharedPreferences, preferencesManager);
  }
}

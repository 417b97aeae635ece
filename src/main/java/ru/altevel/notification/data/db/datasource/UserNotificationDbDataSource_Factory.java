/*
 * Supplies UserNotificationDbDataSource objects built from the QaslDatabase and the account info
 * preferences, either through get on stored providers or through newInstance with ready values.
 */
package ru.altevel.notification.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;

public final class UserNotificationDbDataSource_Factory implements Factory<UserNotificationDbDataSource> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

  public UserNotificationDbDataSource_Factory(Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
    this.accountInfoPreferencesHelperProvider = accountInfoPreferencesHelperProvider;
  }

  @Override
  public UserNotificationDbDataSource get() {
    // Resolves the database provider before the preferences provider and builds a new data source
    // on each call.
    return newInstance(qaslDatabaseProvider.get(), accountInfoPreferencesHelperProvider.get());
  }

  public static UserNotificationDbDataSource_Factory create(
      Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider) {
    return new UserNotificationDbDataSource_Factory(qaslDatabaseProvider, accountInfoPreferencesHelperProvider);
  }

  /**
   * The preferences helper arrives here as prefs and goes in as the second constructor argument.
   * Both get and create route through this method, so the constructor call exists in one place.
   */
  public static UserNotificationDbDataSource newInstance(QaslDatabase qaslDatabase,
      AccountInfoPreferencesHelper prefs) {
    return new UserNotificationDbDataSource(qaslDatabase, prefs);
  }
}

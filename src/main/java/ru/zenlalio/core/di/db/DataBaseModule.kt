/*
 * Supplies the app's database helpers. The same application call backs both the qualified
 * BaseDatabaseHelper and the plain SQLiteOpenHelper, and QaslDatabase wraps the qualified helper
 * together with the sell-point preferences.
 */
package ru.zenlalio.core.di.db

import android.database.sqlite.SQLiteOpenHelper

import dagger.Module
import dagger.Provides

import ru.zenlalio.core.CashRegisterApplication
import ru.zenlalio.core.data.db.BaseDatabaseHelper
import ru.zenlalio.core.data.db.QDatabaseHelper
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.utils.IDatabaseHelper
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.di.PerApp
import ru.altevel.loyalty.data.prefs.LoyaltyPreferencesHelper

@Module
class DataBaseModule {

    @PerApp
    @QDatabaseHelper
    @Provides
    fun provideDatabaseHelper(
            application: CashRegisterApplication<*>,
            loyaltyPreferencesHelper: LoyaltyPreferencesHelper?,
            syncPreferences: SyncPreferences?
    ): BaseDatabaseHelper {
        return application.getBaseDatabaseHelper(loyaltyPreferencesHelper, syncPreferences)
    }

    @PerApp
    @Provides
    fun provideSQLiteOpenHelper(
            application: CashRegisterApplication<*>,
            loyaltyPreferencesHelper: LoyaltyPreferencesHelper?,
            syncPreferences: SyncPreferences?
    ): SQLiteOpenHelper {
        // Calls getBaseDatabaseHelper separately from the qualified provider, so the two bindings
        // share one object only if the application returns the same helper each time. The cast
        // requires that helper to extend SQLiteOpenHelper.
        return application.getBaseDatabaseHelper(loyaltyPreferencesHelper, syncPreferences) as SQLiteOpenHelper
    }

    @PerApp
    @Provides
    fun provideQaslDatabaseHelper(@QDatabaseHelper mainDbHelper: BaseDatabaseHelper?,
        sellPointPrefs: SellPointPreferencesHelper?): QaslDatabase {
        // The cast needs the helper to implement IDatabaseHelper; because the cast is nullable, a
        // null helper passes through unchanged.
        return QaslDatabase(mainDbHelper as IDatabaseHelper?, sellPointPrefs)
    }
}

/*
 * SQLite helper for the cash register's own database file. A single shared instance is created on
 * first request, and constructing it opens the database for writing, which runs any pending schema
 * upgrade at once. An upgrade hands the old version, this helper and a read-write connection to
 * Migration.
 */
package ru.altevel.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.support.DatabaseConnection;

import java.sql.SQLException;

import ru.zenlalio.core.data.db.BaseDatabaseHelper;
import ru.zenlalio.core.data.db.migration.Migration;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.loyalty.data.prefs.LoyaltyPreferencesHelper;

import timber.log.Timber;

/**
 * Database helper class used to manage the creation and upgrading of the database.
 */
public class DatabaseHelper extends BaseDatabaseHelper {

    // name of the database file
    private static final String DATABASE_NAME = "cashregister_sigma.db";
    // current database schema version
    private static final int DATABASE_VERSION = 90;
    /**
     * Shared by both getInstance overloads: whichever is called first picks the constructor, and
     * later calls return that object and ignore their arguments.
     */
    private static DatabaseHelper INSTANCE = null;

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new DatabaseHelper(context);
        }
        return INSTANCE;
    }

    /**
     * Public, so it can also build a helper that is separate from INSTANCE.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, DATABASE_VERSION);
        // Opening the database here means creation or upgrade to DATABASE_VERSION happens inside
        // the constructor, not on the first query.
        getWritableDatabase();
    }

    public static synchronized DatabaseHelper getInstance(
            Context context,
            LoyaltyPreferencesHelper loyaltyPreferencesHelper,
            SyncPreferences syncPreferences
    ) {
        if (INSTANCE == null) {
            INSTANCE = new DatabaseHelper(context, loyaltyPreferencesHelper, syncPreferences);
        }
        return INSTANCE;
    }

    private DatabaseHelper(
            Context context,
            LoyaltyPreferencesHelper loyaltyPreferencesHelper,
            SyncPreferences syncPreferences
    ) {
        super(context, DATABASE_NAME, DATABASE_VERSION, loyaltyPreferencesHelper, syncPreferences);
        getWritableDatabase();
    }

    /**
     * Migration starts from oldVersion; newVersion is not used. SQL errors are logged and
     * rethrown, so a failed migration is rolled back and the new version is not stored.
     */
    @Override
    public void onUpgrade(final SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {

        DatabaseConnection conn = null;
        try {
            conn = connectionSource.getReadWriteConnection("");
            // The Migration object is not kept, so all upgrade work tied to this call happens
            // while it is constructed.
            new Migration(oldVersion, this, conn);
        } catch (SQLException e) {
            Timber.tag(getClass().getSimpleName()).e(e, "error upgrading table");
            // Wrapping the checked SQLException lets it leave onUpgrade, whose signature declares
            // no checked exceptions.
            throw new RuntimeException(e);
        } finally {
            // A failure to release is only logged, so it cannot replace an exception already
            // thrown from the try block.
            try {
                connectionSource.releaseConnection(conn);
            } catch (SQLException e) {
                Timber.tag(getClass().getSimpleName()).e(e, "error upgrading table");
            }
        }

    }

}

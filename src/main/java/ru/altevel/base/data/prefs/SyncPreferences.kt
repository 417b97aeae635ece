/*
 * Stores per-entity sync state in one shared preferences file: last sync times as longs, sync
 * sessions as Gson JSON, and migration flags as booleans. Keys come from the caller's name
 * strings, so times, sessions and flags all share one key space. The setters that call commit
 * block until the write finishes. Migration flags use keys built from a version and an entity
 * name, and isMigrationDone scans every key to judge a whole version.
 */
package ru.altevel.base.data.prefs

import androidx.core.content.edit
import com.google.gson.Gson
import javax.inject.Inject
import ru.altevel.base.data.network.model.SyncSession
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.set
import ru.altevel.base.utils.extensions.underscoreToUppercase
import timber.log.Timber

private const val CASH_BOX_CLIENT_MIGRATION_44 = "CASH_BOX_CLIENT_MIGRATION_44"
private const val LOYALTY_CARD_MIGRATION_44 = "LOYALTY_CARD_MIGRATION_44"
private const val MIGRATION_CONSTANT = "MIGRATION"

/**
 * getLastSyncTime returns this when no time is stored under the name.
 */
const val EMPTY_VALUE = 0L

/**
 * Sync Shared Preferences
 */
@PerApp
class SyncPreferences @Inject constructor(
    private val prefsProvider: SharedPreferencesProvider
) {

    private val gson: Gson by lazy { Gson() }

    fun getLastSyncTime(name: String): Long {
        return prefsProvider.syncCssPreferences.getLong(name, EMPTY_VALUE)
    }

    /**
     * commit writes synchronously on the calling thread, and its boolean result is dropped.
     */
    fun setLastSyncTime(time: Long, name: String) {
        prefsProvider.syncCssPreferences
            .edit()
            .putLong(name, time)
            .commit()
    }

    fun cleanPrefs(name: String) {
        prefsProvider.syncCssPreferences.edit(commit = true) {
            remove(name)
        }
    }

    /**
     * Returns null when nothing is stored under name. If the stored value is not a String,
     * getString throws instead of returning null.
     */
    fun getSession(name: String): SyncSession? {
        val json = prefsProvider.syncCssPreferences.getString(name, null)

        return if (json != null) {
            Gson().fromJson(json, SyncSession::class.java)
        } else {
            null
        }
    }

    fun setSession(session: SyncSession, name: String) {
        val sessionString = gson.toJson(session)
        prefsProvider.syncCssPreferences
            .edit()
            .putString(name, sessionString)
            .commit()
    }

    /**
     * Maps each key containing "session" to the lastTS of the session stored there.
     */
    fun getSyncronizedEntitiesTime(): Map<String, Long> {
        val entitiesTime = HashMap<String, Long>()
        prefsProvider.syncCssPreferences.all
            .filterKeys { it.contains("session") }
            .forEach { (key, _) ->
                try {
                    // Every "_session" occurrence is removed before underscoreToUppercase is
                    // applied to what remains.
                    val name = key.replace("_session", "").underscoreToUppercase()
                    val session: SyncSession =
                        Gson().fromJson<SyncSession>(
                            prefsProvider.syncCssPreferences.getString(key, null),
                            SyncSession::class.java
                        )
                    // A session without lastTS is reported as 0.
                    entitiesTime[name] = session.params.lastTS ?: 0L
                } catch (e: Exception) {
                    Timber.tag(this::class.java.simpleName).e(e)
                }
            }
        return entitiesTime
    }

    /**
     * Defaults to false, so an unset flag reads as not done.
     */
    fun getCASH_BOX_CLIENTMigration44(): Boolean =
        prefsProvider.syncCssPreferences.getBoolean(CASH_BOX_CLIENT_MIGRATION_44, false)

    fun setCASH_BOX_CLIENTMigration44() =
        prefsProvider.syncCssPreferences.set(CASH_BOX_CLIENT_MIGRATION_44, true)

    fun getLOYALTY_CARDMigration44(): Boolean =
        prefsProvider.syncCssPreferences.getBoolean(LOYALTY_CARD_MIGRATION_44, false)

    fun setLOYALTY_CARDMigration44() =
        prefsProvider.syncCssPreferences.set(LOYALTY_CARD_MIGRATION_44, true)

    /**
     * Migration keys have the form MIGRATION_<version>_<entityName>; for version 45 and entity X
     * the key is MIGRATION_45_X.
     */
    fun isMigrationKeyExists(entityName: String, version: Int): Boolean =
        prefsProvider.syncCssPreferences.contains("MIGRATION_${version}_$entityName")

    /**
     * An absent key reads as true, the same as a finished migration. isMigrationKeyExists tells
     * the two cases apart.
     */
    fun getMigrationDone(entityName: String, version: Int): Boolean =
        prefsProvider.syncCssPreferences.getBoolean("MIGRATION_${version}_$entityName", true)

    fun setMigrationDone(entityName: String, version: Int) {
        prefsProvider.syncCssPreferences.set("MIGRATION_${version}_$entityName", true)
    }

    /**
     * Storing false marks the migration as pending; setMigrationDone later sets the same key to
     * true.
     */
    fun setNeedToMakeMigration(entityName: String, version: Int) {
        prefsProvider.syncCssPreferences.set("MIGRATION_${version}_$entityName", false)
    }

    /**
     * Keys are matched by substring, so CASH_BOX_CLIENT_MIGRATION_44 and LOYALTY_CARD_MIGRATION_44
     * also count for version 44.
     */
    fun isMigrationDone(version: Int): Boolean {
        val migrations = prefsProvider.syncCssPreferences.all
            .filterKeys {
                it.contains("MIGRATION_$version")
            }

        // If no key matches, the result is false. Otherwise it is true only when every Boolean
        // among the matches is true, and non-Boolean values are ignored.
        return if (migrations.isNotEmpty()) {
            migrations.values.filterIsInstance<Boolean>().all { it }
        } else false
    }
}

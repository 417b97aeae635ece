/*
 * Keeps a separate preferences file whose keys are the names of unsupported CCS entities and whose
 * values are their sync times. Each change is committed synchronously and logged. Callers can ask
 * whether any entity is stored and can read back the names, but the stored times are never read
 * here.
 */
package ru.altevel.base.data.prefs

import androidx.core.content.edit
import javax.inject.Inject
import ru.altevel.base.utils.extensions.timber

/**
 * Stores names and sync times of CCS entities that are not supported.
 */
class UnsupportedCCSSyncHelper @Inject constructor(
    private val sharedPreferencesProvider: SharedPreferencesProvider,
) {

    fun saveEntity(entityName: String, syncTime: Long) {
        timber().i("[UNSUPPORTED_ENTITY] saveEntity $entityName $syncTime")
        // Saving a name that already exists overwrites its earlier sync time.
        sharedPreferencesProvider.unsupportedCCSEntitiesPreferences.edit(commit = true) {
            putLong(entityName, syncTime)
        }
    }

    fun deleteEntity(entityName: String) {
        timber().i("[UNSUPPORTED_ENTITY] deleteEntity $entityName")
        sharedPreferencesProvider.unsupportedCCSEntitiesPreferences.edit(commit = true) {
            remove(entityName)
        }
    }

    /**
     * True when the file holds any key at all, whatever the type of its value.
     */
    fun isHasEntities(): Boolean {
        val entities = sharedPreferencesProvider.unsupportedCCSEntitiesPreferences.all
        return entities.isNotEmpty()
    }

    fun getAllEntitiesNames(): List<String> {
        val allEntities = sharedPreferencesProvider
            .unsupportedCCSEntitiesPreferences.all.keys.toList()
        timber().i("[UNSUPPORTED_ENTITY] getAllEntitiesNames $allEntities")
        return allEntities
    }
}

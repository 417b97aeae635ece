package ru.altevel.base.data.prefs

import javax.inject.Inject
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.set

private const val MIGRATION_NUMBER = "MIGRATION_NUMBER"

@PerApp
class MigrationPreferencesHelper @Inject constructor(
    private val provider: SharedPreferencesProvider
) {

    fun saveMigrationNumber(number: Int) =
        provider.mainPreferences.set(MIGRATION_NUMBER, number)

    /**
     * Returns 0 when no migration number has been saved yet.
     */
    fun getMigrationNumber(): Int =
        provider.mainPreferences.getInt(MIGRATION_NUMBER, 0)

    // The same values in the other call form (property or getter) that callers use.
    @get:JvmName("migrationNumberProperty")
    val migrationNumber: Int
        get() = getMigrationNumber()
}

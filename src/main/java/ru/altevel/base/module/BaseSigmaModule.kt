package ru.altevel.base.module

import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.prefs.MigrationPreferencesHelper

/**
 * Raise this when a module gains a migration step.
 */
const val currentMigrationNumber = 1

const val unknownMigrationNumber = 0

/**
 *  Base class for extensions for common library
 */
abstract class BaseSigmaModule(
    protected val sigmaRetrofit: SigmaRetrofit,
    protected val migrationPreferencesHelper: MigrationPreferencesHelper
) {
    /**
     * Initializes module with [prevMigrationNumber], running migrations from it up to the current one
     */
    open fun init(prevMigrationNumber: Int) {
        doMigrationIfNeeded(prevMigrationNumber)
    }

    private fun doMigrationIfNeeded(prevMigrationNumber: Int) {
        // The range includes both ends, so a previous number of 0 calls doMigration(0) and then
        // doMigration(1). Nothing runs when the previous number is already current or higher.
        if (currentMigrationNumber > prevMigrationNumber) {
            (prevMigrationNumber..currentMigrationNumber).forEach { migration ->
                doMigration(migration)
            }
        }
    }

    /**
     *  executes migration by number
     */
    open fun doMigration(current: Int) {
    }
}

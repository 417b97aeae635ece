/*
 * Stores one flag in the loyalty shared preferences that records whether the loyalty migration has
 * been processed.
 */
package ru.altevel.loyalty.data.prefs

import android.content.SharedPreferences

import javax.inject.Inject

import ru.altevel.base.data.prefs.SharedPreferencesProvider
import ru.altevel.base.di.PerApp

private const val IS_LOYALTY_MIGRATION_PROCESSED = "IS_LOYALTY_MIGRATION_PROCESSED"

@PerApp
class LoyaltyPreferencesHelper @Inject constructor(
    sharedPreferencesProvider: SharedPreferencesProvider
) {

    private val preferences: SharedPreferences = sharedPreferencesProvider.loyaltyPreferences

    fun setLoyaltyMigrationProcessed(processed: Boolean) {
        preferences.edit().apply {
            putBoolean(IS_LOYALTY_MIGRATION_PROCESSED, processed)
            // commit writes synchronously, so the flag is stored before the setter returns.
            commit()
        }
    }

    fun isLoyaltyMigrationProcessed(): Boolean {
        // When no value has been stored, the flag reads as true.
        return preferences.getBoolean(IS_LOYALTY_MIGRATION_PROCESSED, true)
    }
}

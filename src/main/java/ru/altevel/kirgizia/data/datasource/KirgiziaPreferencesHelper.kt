/*
 * Stores three Long timestamps, for VATs, STs and positions, in the SharedPreferences instance
 * that the provider exposes. Each one is read and written through the get and set extension
 * operators. A key that has never been written reads as 0L.
 */
package ru.altevel.kirgizia.data.datasource

import android.content.SharedPreferences

import javax.inject.Inject

import ru.altevel.base.data.prefs.SharedPreferencesProvider
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.get
import ru.altevel.base.utils.extensions.set

/**
 * Each timestamp gets its own distinct key, so writing one never overwrites another.
 */
private const val POSITIONS_UPDATE_TIME = "POSITIONS_UPDATE_TIME"
private const val STS_UPDATE_TIME = "STS_UPDATE_TIME"
private const val VATS_UPDATE_TIME = "VATS_UPDATE_TIME"

@PerApp
class KirgiziaPreferencesHelper @Inject constructor(provider: SharedPreferencesProvider) {

    private val kirgiziaPreferences: SharedPreferences

    var vatsUpdateTime: Long
        get() = kirgiziaPreferences[VATS_UPDATE_TIME, 0L]
        set(value) {
            kirgiziaPreferences[VATS_UPDATE_TIME] = value
        }

    var stsUpdateTime: Long
        get() = kirgiziaPreferences[STS_UPDATE_TIME, 0L]
        set(value) {
            kirgiziaPreferences[STS_UPDATE_TIME] = value
        }

    var positionsUpdateTime: Long
        get() = kirgiziaPreferences[POSITIONS_UPDATE_TIME, 0L]
        set(value) {
            kirgiziaPreferences[POSITIONS_UPDATE_TIME] = value
        }

    /**
     * This is assigned once, during construction, so it is already set before any of the three
     * property accessors can run against it.
     */
    init {
        kirgiziaPreferences = provider.kirgiziaSharedPreferences
    }
}

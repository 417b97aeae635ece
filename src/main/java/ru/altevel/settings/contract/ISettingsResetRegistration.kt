/*
 * Declares two registration resets, one keeping saved data and one discarding it.
 */
package ru.altevel.settings.contract

import io.reactivex.Completable

interface ISettingsResetRegistration {

    fun resetRegistrationWithSaveData(): Completable

    fun resetRegistrationWithoutSaveData(): Completable

}

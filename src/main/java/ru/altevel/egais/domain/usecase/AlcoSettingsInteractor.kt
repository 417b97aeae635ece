/*
 * Exposes settings save and read as Completables, passing each one straight to the repository with
 * no extra logic.
 */
package ru.altevel.egais.domain.usecase

import io.reactivex.Completable
import javax.inject.Inject
import ru.altevel.base.di.PerApp
import ru.altevel.egais.data.AlcoSettingsRepository

/**
 * Class to get/set egais settings actions.
 */
@PerApp
class AlcoSettingsInteractor @Inject constructor(private val repo: AlcoSettingsRepository) {

    fun save(): Completable = repo.save()

    fun read(): Completable = repo.read()
}

/*
 * Saves a new service to the local database, first giving it the default expertise when none is
 * set, and writes a not-yet-synced expertise alongside it in the same session.
 */
package ru.altevel.mainmenu.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import ru.altevel.base.data.db.model.SyncStatusObject
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.mainmenu.data.db.model.Expertise
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.repository.ExpertiseRepository

class CreateServiceUseCase @Inject constructor(
        private val createProductRepository: ExpertiseRepository,
        private val transactionSessionFactory: ITransactionSessionFactory,
        private val prefs: SellPointPreferencesHelper
) {
    fun getAllExpertises(): Single<List<Expertise>> {
        return createProductRepository.getAll()
    }

    /**
     * saveServiceIntoDatabase is called right away, but its fromAction body runs later, so it sees
     * the expertise assigned by the lookup; with no default, expertise stays null.
     */
    fun saveService(service: Service): Completable {
        return if (service.expertise == null) {
            getAllExpertises().map { expertises ->
                service.expertise = expertises.firstOrNull { it.isDefault == true }
            }
                    .ignoreElement()
        } else {
            Completable.complete()
        }
                .andThen(saveServiceIntoDatabase(service))
    }

    private fun saveServiceIntoDatabase(service: Service): Completable {
        return Completable.fromAction {
            // use closes the session even if createEntity throws.
            transactionSessionFactory.create().use { session ->
                with(service) {
                    menuId = prefs.sellPointMenuId
                    session.createEntity(this)
                }
                with(service.expertise) {
                    // Identity check: an expertise that is already synced is not created again;
                    // otherwise its menuId is set to the sell point's menu, like the service's.
                    if (this != null && syncStatusObject === SyncStatusObject.NOT_SYNC) {
                        this.menuId = prefs.sellPointMenuId
                        session.createEntity(this)
                    }
                }
            }
        }
    }
}

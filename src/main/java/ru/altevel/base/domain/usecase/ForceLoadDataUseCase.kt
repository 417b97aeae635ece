/*
 * Forces a reload of selected entities from the server, one after another in the app's sync order.
 * For each requested name whose repository is an ISyncRepositoryV2, the sync session is reset. The
 * entity is then synchronized by blocking inside the Completable, and the repository's success
 * post-action runs after it. Other repositories are skipped. Names absent from the ordering are
 * never loaded, and a failed synchronization ends the whole chain with that error.
 */
package ru.altevel.base.domain.usecase

import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject
import ru.altevel.base.data.network.model.EntityType
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.base.di.PerApp
import ru.altevel.base.domain.provider.IRestSyncRepoProvider
import ru.altevel.base.domain.provider.SyncOrderingProvider
import ru.altevel.base.utils.extensions.timber

@PerApp
class ForceLoadDataUseCase @Inject constructor(
    private val repoProvider: IRestSyncRepoProvider,
    private val restSyncUseCase: IRestSyncUseCase,
    private val syncOrderingProvider: SyncOrderingProvider
) {

    fun loadPeriodItems(entities: List<String>): Completable {
        return Observable.fromIterable(syncOrderingProvider.entityNamesOrdering).concatMapCompletable { type ->
            if (entities.contains(type)) {
                Completable.fromCallable {
                    when (val repo = repoProvider.provideByEntityName(type)) {
                        is ISyncRepositoryV2<*> -> {
                            when (type) {
                                EntityType.ProductVariationRemainders.entityName -> repo.resetSyncSession(true)
                                else -> repo.resetSyncSession(false)
                            }

                            when {
                                // MenuProduct is skipped when ProductVariation is not in the same
                                // request, even though its session was already reset above.
                                type == EntityType.MenuProduct.entityName && !entities.contains(EntityType.ProductVariation.entityName) -> {
                                    timber().i("Will ignore MenuProduct because there is no ProductVariation")
                                }
                                else -> {
                                    restSyncUseCase.synchronizeEntity(repo, System.currentTimeMillis(), type, false).doOnSuccess {
                                        repo.executeSuccessPostAction()
                                    }.blockingGet()
                                }
                            }

                        }
                        else -> {
                        }
                    }
                }
            } else Completable.complete()
        }

    }
}
